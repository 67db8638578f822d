package com.umeng.socialize.shareboard;

/** Stand-in for the Umeng share board's button: its label and the keyword the app gave it. */
public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
}
