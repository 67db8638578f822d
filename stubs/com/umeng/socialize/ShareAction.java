/*
 * Shares nothing: share() records the action and, on the main thread, reports success to each
 * listener, never onError or onCancel, where the Umeng SDK hands the content to the platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Umeng share action, a share service that is not rebuilt here. open() shows the
 * share board (the platforms, then the app's own buttons) and hands a tap to the board callback,
 * or shares to the platform tapped; share() hands the content over and reports success. The last
 * content shared is kept (getLastShared), as what the platform would have received.
 */
public class ShareAction {

    private static ShareAction lastShared;

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private final List<UMShareListener> listeners = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public static ShareAction getLastShared() {
        return lastShared;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.addAll(Arrays.asList(platforms));
        return this;
    }

    /**
     * The icon names are ignored, so the board lists only text, where the SDK shows each button
     * with its icon.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showWord;
        button.mKeyword = keyword;
        buttons.add(button);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        listeners.add(listener);
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listeners.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UMImage getMedia() {
        return media;
    }

    public void open() {
        final int platforms = displayList.size();
        String[] items = new String[platforms + buttons.size()];
        // Platforms are labelled by their enum names, such as WEIXIN, not by the SDK's localized
        // names and icons.
        for (int i = 0; i < platforms; i++) items[i] = displayList.get(i).name();
        for (int i = 0; i < buttons.size(); i++) items[platforms + i] = buttons.get(i).mShowWord;
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHARE_MEDIA chosen = which < platforms ? displayList.get(which) : null;
                if (boardListener != null) {
                    SnsPlatform sns = chosen == null ? buttons.get(which - platforms) : new SnsPlatform();
                    if (chosen != null) sns.mKeyword = sns.mShowWord = chosen.name();
                    boardListener.onclick(sns, chosen);
                } else if (chosen != null) {
                    setPlatform(chosen).share();
                }
            }
        }).show();
    }

    public void share() {
        lastShared = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener l : listeners) l.onResult(platform);
            }
        });
    }
}
