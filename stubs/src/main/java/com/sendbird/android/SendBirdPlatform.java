// Stand-in for the SendBird service and its Platform API (server side, not served): users with their
// access tokens, and open channels, all kept in memory. An app server stand-in issues tokens and opens
// channels here; what other users do in a channel reaches the connected client's handlers.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SendBirdPlatform {
    static final Object LOCK = new Object();
    static final Map<String, User> users = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, OpenChannel> channels = new HashMap<>();
    private static long lastMessageId;

    private SendBirdPlatform() {
    }

    /** Creates the user if new (or updates its profile) and returns a fresh token for connect. */
    public static String issueSessionToken(String userId, String nickname, String profileUrl) {
        synchronized (LOCK) {
            User user = userOf(userId);
            user.setNickname(nickname);
            user.setProfileUrl(profileUrl);
            // This token never expires, while a session token issued through SendBird's Platform
            // API carries an expiry time (expires_at).
            String token = UUID.randomUUID().toString();
            tokens.put(userId, token);
            return token;
        }
    }

    public static OpenChannel createOpenChannel(String channelUrl, String name, List<String> operatorUserIds) {
        synchronized (LOCK) {
            if (channels.containsKey(channelUrl)) throw new IllegalArgumentException("Channel exists: " + channelUrl);
            List<User> operators = new ArrayList<>();
            for (String id : operatorUserIds) operators.add(userOf(id));
            OpenChannel channel = new OpenChannel(channelUrl, name, operators);
            channels.put(channelUrl, channel);
            return channel;
        }
    }

    public static void deleteOpenChannel(String channelUrl) {
        synchronized (LOCK) {
            OpenChannel channel = channels.get(channelUrl);
            if (channel != null) removeChannel(channel);
        }
    }

    /** Another user enters; a banned one is refused. */
    public static void enterOpenChannel(String channelUrl, String userId) {
        synchronized (LOCK) {
            OpenChannel channel = existing(channelUrl);
            if (channel.isBanned(userId)) throw new IllegalStateException(userId + " is banned from " + channelUrl);
            if (channel.participantIds.add(userId)) {
                User user = userOf(userId);
                channel.notifyIfEntered(h -> h.onUserEntered(channel, user));
            }
        }
    }

    public static void exitOpenChannel(String channelUrl, String userId) {
        synchronized (LOCK) {
            OpenChannel channel = existing(channelUrl);
            if (channel.participantIds.remove(userId)) {
                User user = userOf(userId);
                channel.notifyIfEntered(h -> h.onUserExited(channel, user));
            }
        }
    }

    /** A message from another participant of the channel. */
    public static UserMessage sendUserMessage(String channelUrl, String userId, String message, String customType, String data) {
        synchronized (LOCK) {
            OpenChannel channel = existing(channelUrl);
            if (!channel.participantIds.contains(userId)) throw new IllegalStateException(userId + " is not in " + channelUrl);
            UserMessage sent = new UserMessage(nextMessageId(), message, new Sender(userOf(userId)), customType, data);
            deliver(channel, sent);
            return sent;
        }
    }

    public static AdminMessage sendAdminMessage(String channelUrl, String message) {
        synchronized (LOCK) {
            OpenChannel channel = existing(channelUrl);
            // Custom type and data are always null here, while SendBird's Platform API lets an
            // admin message carry both.
            AdminMessage sent = new AdminMessage(nextMessageId(), message, null, null);
            deliver(channel, sent);
            return sent;
        }
    }

    /** The operator sets channel metadata; the participants are told. */
    public static void updateMetaData(String channelUrl, Map<String, String> values) {
        synchronized (LOCK) {
            existing(channelUrl).storeMetaData(values);
        }
    }

    /** The operator bans a user for good; the user leaves the channel. */
    public static void banUser(String channelUrl, String userId) {
        synchronized (LOCK) {
            SendBirdException e = existing(channelUrl).ban(userId, -1);
            if (e != null) throw new IllegalStateException(e.getMessage());
        }
    }

    /** The messages of the channel, oldest first. */
    public static List<BaseMessage> getMessages(String channelUrl) {
        synchronized (LOCK) {
            return new ArrayList<>(existing(channelUrl).messages);
        }
    }

    public static List<String> getParticipantIds(String channelUrl) {
        synchronized (LOCK) {
            return new ArrayList<>(existing(channelUrl).participantIds);
        }
    }

    public static List<BaseChannel.Report> getReports(String channelUrl) {
        synchronized (LOCK) {
            return new ArrayList<>(existing(channelUrl).reports);
        }
    }

    /** Forgets every user, token and channel, and disconnects the client. */
    public static void reset() {
        synchronized (LOCK) {
            users.clear();
            tokens.clear();
            channels.clear();
            SendBird.reset();
        }
    }

    static User authenticate(String userId, String accessToken) {
        String token = tokens.get(userId);
        return token != null && token.equals(accessToken) ? users.get(userId) : null;
    }

    static User userOf(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User(userId, "", null);
            users.put(userId, user);
        }
        return user;
    }

    static long nextMessageId() {
        return ++lastMessageId;
    }

    static void removeChannel(OpenChannel channel) {
        channel.notifyIfEntered(h -> h.onChannelDeleted(channel.url, BaseChannel.ChannelType.OPEN));
        channel.deleted = true;
        channel.participantIds.clear();
        channels.remove(channel.url);
    }

    static void leaveAll(String userId) {
        for (OpenChannel channel : channels.values()) channel.participantIds.remove(userId);
    }

    private static void deliver(OpenChannel channel, BaseMessage message) {
        channel.messages.add(message);
        channel.notifyIfEntered(h -> h.onMessageReceived(channel, message));
    }

    private static OpenChannel existing(String channelUrl) {
        OpenChannel channel = channels.get(channelUrl);
        if (channel == null) throw new IllegalArgumentException("No channel " + channelUrl);
        return channel;
    }
}
