// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): a message from the service, with no sender.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    AdminMessage(long messageId, String message, String customType, String data) {
        super(messageId, message, null, customType, data);
    }
}
