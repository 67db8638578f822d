package com.altenex.propertymanagementhelper.neighborhood.community;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Pins a chat to the top of the conversation list and mutes or unmutes its notifications.
 */
public class OperationRong {

    public static void setConversationTop(Context context, Conversation.ConversationType type, String targetId, boolean top) {
        if (RongIM.getInstance() != null && targetId != null) {
            RongIM.getInstance().setConversationToTop(type, targetId, top, null);
        }
    }

    /** true mutes the chat (do not disturb), false lets it notify again. */
    public static void setConverstionNotif(Context context, Conversation.ConversationType type, String targetId, boolean mute) {
        if (RongIM.getInstance() != null && targetId != null) {
            RongIM.getInstance().setConversationNotificationStatus(type, targetId, mute
                    ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                    : Conversation.ConversationNotificationStatus.NOTIFY, null);
        }
    }
}
