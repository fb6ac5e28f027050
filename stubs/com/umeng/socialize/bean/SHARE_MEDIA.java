// Stand-in for Umeng share (com.umeng.socialize, not served): the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    WEIXIN_FAVORITE("微信收藏", "com.tencent.mm"),
    SINA("新浪微博", "com.sina.weibo"),
    QQ("QQ", "com.tencent.mobileqq"),
    MORE("更多", null),
    SMS("短信", null),
    EMAIL("邮件", null),
    FLICKR("FLICKR", null),
    FOURSQUARE("FOURSQUARE", null),
    TUMBLR("TUMBLR", null),
    POCKET("POCKET", null),
    PINTEREST("PINTEREST", null),
    INSTAGRAM("INSTAGRAM", null),
    GOOGLEPLUS("GOOGLEPLUS", null),
    YNOTE("YNOTE", null),
    EVERNOTE("EVERNOTE", null);

    private final String showWord;
    private final String clientPackage;

    SHARE_MEDIA(String showWord, String clientPackage) {
        this.showWord = showWord;
        this.clientPackage = clientPackage;
    }

    /** 分享面板上显示的名字 */
    public String getShowWord() {
        return showWord;
    }

    /** 需要安装的客户端包名，不需要客户端时为 null */
    public String getClientPackage() {
        return clientPackage;
    }
}
