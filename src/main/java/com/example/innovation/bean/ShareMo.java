package com.example.innovation.bean;

/**
 * What a news page asks to share: the page link with its id and share flag, title, description
 * and thumbnail.
 */
public class ShareMo {
    public String id;
    public String link;
    /**
     * A text flag, kept as the page sends it; nothing here parses it.
     */
    public String isShara;
    public String title;
    public String desc;
    public String imgUrl;
}
