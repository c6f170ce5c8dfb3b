// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): a chat user.
package com.sendbird.android;

/**
 * This stub keeps only id, nickname and profile URL, while SendBird's User also has metadata and
 * connection status.
 */
public class User {
    private final String userId;
    private String nickname;
    private String profileUrl;

    public User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }
}
