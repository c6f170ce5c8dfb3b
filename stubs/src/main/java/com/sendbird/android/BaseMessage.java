// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): a channel message.
package com.sendbird.android;

/**
 * Holds only these five values; the SDK's message also carries its channel URL and creation time.
 */
public abstract class BaseMessage {
    private final long messageId;
    private final String message;
    private final Sender sender;
    private final String customType;
    private final String data;

    protected BaseMessage(long messageId, String message, Sender sender, String customType, String data) {
        this.messageId = messageId;
        this.message = message;
        this.sender = sender;
        this.customType = customType;
        this.data = data;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public Sender getSender() {
        return sender;
    }

    public String getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }
}
