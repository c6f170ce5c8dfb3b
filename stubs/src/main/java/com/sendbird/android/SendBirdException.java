// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): an error with its code.
package com.sendbird.android;

public class SendBirdException extends Exception {
    static final int CONNECTION_REQUIRED = 800101;
    static final int NOT_INITIALIZED = 800100;
    static final int INVALID_ACCESS_TOKEN = 400302;
    static final int NOT_AUTHORIZED = 400108;
    static final int CHANNEL_NOT_FOUND = 400201;
    static final int ALREADY_BANNED = 400202;
    static final int NOT_PARTICIPANT = 900020;
    static final int BANNED_USER = 900100;

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
