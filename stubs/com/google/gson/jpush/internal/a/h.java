package com.google.gson.jpush.internal.a;

/**
 * Stand-in for the JPush SDK's internal Gson tree reader (not served by any registry): only the
 * member that com.google.gson.jpush.b.b calls, so that the file compiles.
 */
public class h extends com.google.gson.jpush.b.a {
    public void o() {
    }
}
