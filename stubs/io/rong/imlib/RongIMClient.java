package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for RongCloud's IMLib client (not served by any registry): a chat kept in memory.
 * connect takes the token that the app's server hands out, which carries the user id Base64-encoded;
 * conversations keep their messages, pin and notification state; a sent message lands in its
 * conversation, a received one (receiveMessage, what the chat server would push) also counts as
 * unread and reaches the listeners. Callbacks arrive on the main thread, as with the real SDK.
 */
public class RongIMClient {

    /**
     * Only two codes exist here. The SDK's ErrorCode has many more, so app code that switches over
     * it sees far fewer cases in this stub.
     */
    public enum ErrorCode {
        NOT_CONNECTED, PARAMETER_ERROR
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told the new unread total whenever a message arrives or a conversation is read or cleared. */
    public interface UnreadCountListener {
        void onUnreadCountChanged();
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private String currentUserId;
    private int nextMessageId = 1;
    /**
     * Conversations live only in this map, so they are lost when the process ends and on init. The
     * SDK keeps them in a local database.
     */
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private final List<UnreadCountListener> unreadListeners = new ArrayList<>();
    private ConnectionStatusListener connectionStatusListener;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** A new start of the app's process: nothing connected, no listeners, no messages. */
    public static void init() {
        instance.currentUserId = null;
        instance.conversations.clear();
        instance.receiveListeners.clear();
        instance.unreadListeners.clear();
        instance.connectionStatusListener = null;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        // The user id is read from the token locally. The SDK instead sends the token to
        // RongCloud's server, which checks it and names the user.
        final String userId = userIdOf(token);
        main.post(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener.ConnectionStatus status;
                if (userId == null) {
                    status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
                    if (callback != null) callback.onTokenIncorrect();
                } else {
                    if (!userId.equals(instance.currentUserId)) {
                        instance.conversations.clear();
                    }
                    instance.currentUserId = userId;
                    status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
                    if (callback != null) callback.onSuccess(userId);
                }
                if (instance.connectionStatusListener != null) {
                    instance.connectionStatusListener.onChanged(status);
                }
            }
        });
    }

    /** The user id a token carries, or null when it carries none. */
    static String userIdOf(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        try {
            String id = new String(Base64.decode(token, Base64.URL_SAFE | Base64.NO_WRAP), "UTF-8");
            return id.matches("[0-9A-Za-z_-]+") ? id : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        instance.connectionStatusListener = listener;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    public void addUnreadCountListener(UnreadCountListener listener) {
        unreadListeners.add(listener);
    }

    public void removeUnreadCountListener(UnreadCountListener listener) {
        unreadListeners.remove(listener);
    }

    /** The conversation, made when first asked for. */
    public Conversation obtainConversation(Conversation.ConversationType type, String targetId) {
        String key = type.getName() + "/" + targetId;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Conversations that hold messages, pinned ones first, then the latest first. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (c.getLatestMessage() != null) list.add(c);
        }
        java.util.Collections.sort(list, new java.util.Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getLatestMessage().getSentTime(), a.getLatestMessage().getSentTime());
            }
        });
        return list;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        deliver(callback, obtainConversation(type, targetId));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, ResultCallback<Boolean> callback) {
        obtainConversation(type, targetId).setTop(top);
        deliver(callback, true);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        deliver(callback, obtainConversation(type, targetId).getNotificationStatus());
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        obtainConversation(type, targetId).setNotificationStatus(status);
        deliver(callback, status);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = obtainConversation(type, targetId);
        conversation.getMessages().clear();
        conversation.setUnreadMessageCount(0);
        notifyUnread();
        deliver(callback, true);
    }

    /** Marks every message of the conversation read; the listeners hear of it when any was unread. */
    public void clearUnread(Conversation.ConversationType type, String targetId) {
        Conversation conversation = obtainConversation(type, targetId);
        for (Message m : conversation.getMessages()) m.setReceivedStatus(true);
        if (conversation.getUnreadMessageCount() == 0) return;
        conversation.setUnreadMessageCount(0);
        notifyUnread();
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Conversation c : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) count += c.getUnreadMessageCount();
        }
        return count;
    }

    /**
     * Nothing goes over the network. Once connected, a send always succeeds on the next
     * main-thread turn, whereas the SDK can still fail with network or server errors.
     */
    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        if (currentUserId == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(message, ErrorCode.NOT_CONNECTED);
                }
            });
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        store(message);
        if (callback != null) callback.onAttached(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                message.setSentStatus(Message.SentStatus.SENT);
                if (callback != null) callback.onSuccess(message);
            }
        });
    }

    /** A message from another user arriving in a conversation, as the chat server would push it. */
    public void receiveMessage(final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setReceivedTime(System.currentTimeMillis());
        Conversation conversation = store(message);
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        main.post(new Runnable() {
            @Override
            public void run() {
                // The count of messages still to come is always 0 here, because the stub delivers
                // one message at a time. The SDK passes the number left in a batch, so that
                // listeners can tell which message is the last.
                for (OnReceiveMessageListener l : new ArrayList<>(receiveListeners)) l.onReceived(message, 0);
                notifyUnread();
            }
        });
    }

    private Conversation store(Message message) {
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        Conversation conversation = obtainConversation(message.getConversationType(), message.getTargetId());
        conversation.getMessages().add(message);
        return conversation;
    }

    private void notifyUnread() {
        for (UnreadCountListener l : new ArrayList<>(unreadListeners)) l.onUnreadCountChanged();
    }

    private static <T> void deliver(final ResultCallback<T> callback, final T value) {
        if (callback == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }
}
