package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's message envelope: the content with its conversation, sender,
 * direction, state and times, filled in by the chat stand-in when it is sent or received.
 */
public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * Only three states here; RongCloud's SentStatus also has RECEIVED, READ and further values.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private int messageId;
    private String uId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private boolean read;
    private long sentTime;
    private long receivedTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    /**
     * Taken from the content here, whereas RongCloud's Message keeps its own extra, set with
     * setExtra.
     */
    public String getExtra() {
        return content == null ? null : content.getExtra();
    }

    public String getObjectName() {
        return content == null ? null : content.getObjectName();
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    /** Whether the current user has seen a received message. */
    public boolean getReceivedStatus() {
        // A plain read flag here, whereas RongCloud's getReceivedStatus returns a ReceivedStatus
        // object.
        return read;
    }

    public void setReceivedStatus(boolean read) {
        this.read = read;
    }

    /** This stand-in sends no read receipts. */
    public Object getReadReceiptInfo() {
        return null;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }
}
