// Stand-in for the Umeng share SDK (not served), written from this app's calls: the platforms a
// share goes to, with the app each needs.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("朋友圈", "com.tencent.mm");

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    /** The name the share board shows. */
    public String getShowWord() {
        return showWord;
    }

    /** The package of the app that carries the share out. */
    public String getPackageName() {
        return packageName;
    }
}
