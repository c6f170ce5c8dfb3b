// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): the client, connected as
// one user to the in-memory service of SendBirdPlatform. Results come back on the main thread.
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SendBird {
    private static String appId;
    private static User currentUser;
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();

    private SendBird() {
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    /** Events of the channels that the connected user has entered. */
    public abstract static class ChannelHandler {
        /**
         * This stub's handler has only these seven callbacks, while SendBird's v3 ChannelHandler
         * also declares others, such as onMessageUpdated, onMessageDeleted and onChannelChanged,
         * which nothing here ever raises.
         */
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) {
        }

        public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) {
        }

        public void onUserEntered(OpenChannel channel, User user) {
        }

        public void onUserExited(OpenChannel channel, User user) {
        }

        public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType) {
        }

        public void onUserBanned(BaseChannel channel, User user) {
        }
    }

    interface Event {
        void deliver(ChannelHandler handler);
    }

    public static boolean init(String appId, Context context) {
        synchronized (SendBirdPlatform.LOCK) {
            SendBird.appId = appId;
        }
        return true;
    }

    /** Succeeds only with the token that the service issued for this user. */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        User user = null;
        SendBirdException error = null;
        synchronized (SendBirdPlatform.LOCK) {
            if (appId == null) {
                error = new SendBirdException("SendBird instance hasn't been initialized.", SendBirdException.NOT_INITIALIZED);
            } else {
                user = SendBirdPlatform.authenticate(userId, accessToken);
                if (user == null) {
                    error = new SendBirdException("Invalid access token.", SendBirdException.INVALID_ACCESS_TOKEN);
                } else {
                    currentUser = user;
                }
            }
        }
        final User result = user;
        final SendBirdException e = error;
        post(() -> handler.onConnected(result, e));
    }

    /** Leaves every channel that the user had entered. */
    public static void disconnect(DisconnectHandler handler) {
        synchronized (SendBirdPlatform.LOCK) {
            if (currentUser != null) {
                SendBirdPlatform.leaveAll(currentUser.getUserId());
                currentUser = null;
            }
        }
        post(handler::onDisconnected);
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        SendBirdException error = null;
        synchronized (SendBirdPlatform.LOCK) {
            if (currentUser == null) {
                error = connectionRequired();
            } else {
                currentUser.setNickname(nickname);
                currentUser.setProfileUrl(profileUrl);
            }
        }
        final SendBirdException e = error;
        post(() -> handler.onUpdated(e));
    }

    public static User getCurrentUser() {
        synchronized (SendBirdPlatform.LOCK) {
            return currentUser;
        }
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        synchronized (channelHandlers) {
            channelHandlers.put(identifier, handler);
        }
    }

    public static void removeChannelHandler(String identifier) {
        synchronized (channelHandlers) {
            channelHandlers.remove(identifier);
        }
    }

    static SendBirdException connectionRequired() {
        return new SendBirdException("Connection must be made before you do this.", SendBirdException.CONNECTION_REQUIRED);
    }

    /** Hands an event to the handlers if the connected user is in the channel (call under the lock). */
    static void notifyIfEntered(OpenChannel channel, Event event) {
        if (currentUser == null || !channel.participantIds.contains(currentUser.getUserId())) return;
        post(() -> {
            List<ChannelHandler> handlers;
            synchronized (channelHandlers) {
                handlers = new ArrayList<>(channelHandlers.values());
            }
            for (ChannelHandler handler : handlers) event.deliver(handler);
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void reset() {
        appId = null;
        currentUser = null;
        synchronized (channelHandlers) {
            channelHandlers.clear();
        }
    }
}
