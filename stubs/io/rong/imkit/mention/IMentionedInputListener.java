package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

/** Stand-in for RongCloud IMKit's "@" listener: told when the user types "@" in a group chat. */
public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
