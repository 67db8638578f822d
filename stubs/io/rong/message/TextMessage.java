/*
 * Unlike RongCloud's, this stub has no JSON encoding.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's text message: what the chat input sends. */
public class TextMessage extends MessageContent {

    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getObjectName() {
        return "RC:TxtMsg";
    }

    @Override
    public String toString() {
        return content;
    }
}
