// Stand-in for the Umeng share SDK (not served), written from this app's calls: a web page to
// share, with its title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Platform apps here receive text only, so the thumbnail isn't kept. */
    public void setThumb(UMImage thumb) {
    }

    /** The text a platform app receives: title, description and address. */
    public String toText() {
        return (title == null ? "" : title + "\n") + (description == null ? "" : description + "\n") + url;
    }
}
