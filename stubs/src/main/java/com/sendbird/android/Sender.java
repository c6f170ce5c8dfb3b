// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): the user who sent a message.
package com.sendbird.android;

public class Sender extends User {
    public Sender(User user) {
        super(user.getUserId(), user.getNickname(), user.getProfileUrl());
    }
}
