/*
 * Unlike RongCloud's, this stub has no JSON encoding; fields are set only through obtain.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's rich content message: a title, a text, an image URL and a link. */
public class RichContentMessage extends MessageContent {

    private String title;
    private String content;
    private String imgUrl;
    private String url;

    public static RichContentMessage obtain(String title, String content, String imgUrl, String url) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        message.url = url;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getObjectName() {
        return "RC:ImgTextMsg";
    }
}
