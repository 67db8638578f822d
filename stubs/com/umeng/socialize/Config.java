package com.umeng.socialize;

/** Stand-in for the Umeng share settings: whether shared links are loaded; kept, not used. */
public class Config {
    public static boolean isloadUrl;
}
