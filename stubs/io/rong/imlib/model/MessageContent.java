package io.rong.imlib.model;

import java.io.Serializable;

/**
 * Stand-in for RongCloud IMLib's message body (the SDK is not served by any registry): the base of
 * every message kind the app sends or checks for. Serializable so that a screen can pass one on as
 * an Intent extra.
 */
public abstract class MessageContent implements Serializable {

    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The object name the chat keeps with each message, such as "RC:TxtMsg". */
    public abstract String getObjectName();
}
