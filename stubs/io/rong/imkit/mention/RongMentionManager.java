package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's mention manager: asks the app's listener whom to mention when "@"
 * is typed, and keeps the members picked for the message being written.
 */
public class RongMentionManager {

    private static final RongMentionManager instance = new RongMentionManager();
    private IMentionedInputListener listener;
    private final List<UserInfo> mentioned = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return instance;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /** Called by the chat input when "@" is typed; true when the app took over the picking. */
    public boolean onMentionedInput(Conversation.ConversationType type, String targetId) {
        return listener != null && listener.onMentionedInput(type, targetId);
    }

    public void mentionMember(UserInfo userInfo) {
        mentioned.add(userInfo);
    }

    /** The members mentioned since the last call, which then starts a new message. */
    public List<UserInfo> takeMentioned() {
        List<UserInfo> list = new ArrayList<>(mentioned);
        mentioned.clear();
        return list;
    }
}
