// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): what a user message carries.
package com.sendbird.android;

public class UserMessageParams {
    String message;
    String customType;
    String data;

    public UserMessageParams setMessage(String message) {
        this.message = message;
        return this;
    }

    public UserMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public UserMessageParams setData(String data) {
        this.data = data;
        return this;
    }
}
