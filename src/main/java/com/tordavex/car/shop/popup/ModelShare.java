package com.tordavex.car.shop.popup;

/**
 * 分享的内容：shareID 1 为邀请好友(链接后拼上当前用户)，url 可为站内相对路径
 */
public class ModelShare {
    private int shareID;
    private String url;
    private String title;
    private String content;

    public int getShareID() {
        return shareID;
    }

    public void setShareID(int shareID) {
        this.shareID = shareID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
