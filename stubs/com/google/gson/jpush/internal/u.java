package com.google.gson.jpush.internal;

/**
 * Stand-in for the JPush SDK's internal copy of Gson (not served by any registry): only the base
 * that com.google.gson.jpush.b.b extends, so that the file compiles.
 */
public abstract class u {
    public abstract void a(com.google.gson.jpush.b.a reader);
}
