// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): a message sent by a user.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    UserMessage(long messageId, String message, Sender sender, String customType, String data) {
        super(messageId, message, sender, customType, data);
    }
}
