// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): an open channel with its
// operators, participants and bans, kept by the in-memory service of SendBirdPlatform.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OpenChannel extends BaseChannel {
    public interface OpenChannelGetHandler {
        void onResult(OpenChannel openChannel, SendBirdException e);
    }

    public interface OpenChannelEnterHandler {
        void onResult(SendBirdException e);
    }

    public interface OpenChannelExitHandler {
        void onResult(SendBirdException e);
    }

    public interface OpenChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    public interface OpenChannelDeleteHandler {
        void onResult(SendBirdException e);
    }

    public interface OpenChannelBanHandler {
        void onResult(SendBirdException e);
    }

    private interface Action {
        SendBirdException run();
    }

    final String name;
    final List<User> operators;
    final Set<String> participantIds = new LinkedHashSet<>();
    /** Banned user id to the end of the ban in epoch millis, or -1 for a ban without end. */
    final Map<String, Long> bannedUntil = new HashMap<>();
    boolean deleted;

    OpenChannel(String url, String name, List<User> operators) {
        super(url);
        this.name = name;
        this.operators = operators;
    }

    /**
     * Reads the channel from SendBirdPlatform's in-memory map under its lock, where the SDK asks
     * the SendBird server; the result still reaches the handler later, through SendBird.post.
     */
    public static void getChannel(String channelUrl, OpenChannelGetHandler handler) {
        OpenChannel channel;
        SendBirdException error = null;
        synchronized (SendBirdPlatform.LOCK) {
            channel = SendBirdPlatform.channels.get(channelUrl);
            if (SendBird.getCurrentUser() == null) error = SendBird.connectionRequired();
            else if (channel == null) error = channelNotFound();
        }
        final OpenChannel result = error == null ? channel : null;
        final SendBirdException e = error;
        SendBird.post(() -> handler.onResult(result, e));
    }

    public List<User> getOperators() {
        synchronized (SendBirdPlatform.LOCK) {
            return new ArrayList<>(operators);
        }
    }

    public boolean isOperator(User user) {
        return user != null && isOperatorWithUserId(user.getUserId());
    }

    public boolean isOperatorWithUserId(String userId) {
        synchronized (SendBirdPlatform.LOCK) {
            for (User operator : operators) {
                if (operator.getUserId().equals(userId)) return true;
            }
            return false;
        }
    }

    public int getParticipantCount() {
        synchronized (SendBirdPlatform.LOCK) {
            return participantIds.size();
        }
    }

    /** A banned user can't enter until the ban ends. */
    public void enter(OpenChannelEnterHandler handler) {
        run(() -> {
            SendBirdException e = checkChannel();
            if (e != null) return e;
            String userId = SendBird.getCurrentUser().getUserId();
            if (isBanned(userId)) return new SendBirdException("User is banned from this channel.", SendBirdException.BANNED_USER);
            participantIds.add(userId);
            return null;
        }, handler::onResult);
    }

    public void exit(OpenChannelExitHandler handler) {
        run(() -> {
            SendBirdException e = checkChannel();
            if (e == null) participantIds.remove(SendBird.getCurrentUser().getUserId());
            return e;
        }, handler::onResult);
    }

    /** The channel's state is the service's own, so this only finds out whether it still exists. */
    public void refresh(OpenChannelRefreshHandler handler) {
        run(this::checkChannel, handler::onResult);
    }

    /** Only an operator may delete the channel; those in it are told. */
    public void delete(OpenChannelDeleteHandler handler) {
        run(() -> {
            SendBirdException e = checkOperator();
            if (e == null) SendBirdPlatform.removeChannel(this);
            return e;
        }, handler::onResult);
    }

    /** Only an operator may ban; the user leaves the channel. {@code seconds} -1 bans without end. */
    public void banUserWithUserId(String userId, int seconds, OpenChannelBanHandler handler) {
        run(() -> {
            SendBirdException e = checkOperator();
            if (e != null) return e;
            return ban(userId, seconds);
        }, handler::onResult);
    }

    /** Bans the user, who leaves the channel (call under the lock). */
    SendBirdException ban(String userId, int seconds) {
        if (isBanned(userId)) return new SendBirdException("User is already banned.", SendBirdException.ALREADY_BANNED);
        bannedUntil.put(userId, seconds < 0 ? -1L : System.currentTimeMillis() + seconds * 1000L);
        User user = SendBirdPlatform.userOf(userId);
        notifyIfEntered(h -> h.onUserBanned(this, user));
        participantIds.remove(userId);
        return null;
    }

    @Override
    SendBirdException checkAccess() {
        SendBirdException e = checkChannel();
        if (e != null) return e;
        if (!participantIds.contains(SendBird.getCurrentUser().getUserId())) {
            return new SendBirdException("User must be a participant of this channel.", SendBirdException.NOT_PARTICIPANT);
        }
        return null;
    }

    @Override
    void notifyIfEntered(SendBird.Event event) {
        SendBird.notifyIfEntered(this, event);
    }

    boolean isBanned(String userId) {
        Long until = bannedUntil.get(userId);
        if (until == null) return false;
        if (until == -1L || until > System.currentTimeMillis()) return true;
        bannedUntil.remove(userId);
        return false;
    }

    private SendBirdException checkChannel() {
        if (SendBird.getCurrentUser() == null) return SendBird.connectionRequired();
        if (deleted) return channelNotFound();
        return null;
    }

    private SendBirdException checkOperator() {
        SendBirdException e = checkChannel();
        if (e != null) return e;
        if (!isOperator(SendBird.getCurrentUser())) return new SendBirdException("Not authorized: operators only.", SendBirdException.NOT_AUTHORIZED);
        return null;
    }

    private static SendBirdException channelNotFound() {
        return new SendBirdException("Channel not found.", SendBirdException.CHANNEL_NOT_FOUND);
    }

    private static void run(Action action, OpenChannelEnterHandler result) {
        SendBirdException error;
        synchronized (SendBirdPlatform.LOCK) {
            error = action.run();
        }
        final SendBirdException e = error;
        SendBird.post(() -> result.onResult(e));
    }
}
