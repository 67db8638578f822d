package com.google.gson.jpush.b;

/**
 * Stand-in for the JPush SDK's internal Gson reader (not served by any registry): only the members
 * that com.google.gson.jpush.b.b reads, so that the file compiles.
 */
public class a {
    public int i;

    public String f() {
        return "";
    }

    public int q() {
        return 0;
    }

    public int u() {
        return 0;
    }

    static int access$6700(a reader) {
        return reader.i;
    }

    static String access$6800(a reader) {
        return "";
    }
}
