package com.example.innovation.bean;

/**
 * A home banner: its picture path, title and the kind of article it opens (articletype 1 article,
 * 2 linked page, 3 advert, which needs a link).
 */
public class NewBannerBean {
    private String id;
    private String imgs;
    private String title;
    /**
     * articletype is text, so compare with "3" rather than the number. For "3", check link before
     * opening it.
     */
    private String articletype;
    private String link;

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTitle() {
        return title;
    }

    public String getArticletype() {
        return articletype;
    }

    public String getLink() {
        return link;
    }
}
