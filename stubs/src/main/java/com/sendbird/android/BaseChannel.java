// Stand-in for the SendBird chat SDK v3 (com.sendbird.android, not served): what every channel offers:
// messages, metadata and reports, kept by the in-memory service of SendBirdPlatform.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseChannel {
    public enum ChannelType { OPEN, GROUP }

    public enum ReportCategory { SUSPICIOUS, HARASSING, SPAM, INAPPROPRIATE }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaDataMap, SendBirdException e);
    }

    public interface ReportMessageHandler {
        void onResult(SendBirdException e);
    }

    /** A report as the service keeps it. */
    public static final class Report {
        public final long messageId;
        public final String reporterUserId;
        public final ReportCategory category;
        public final String description;

        Report(long messageId, String reporterUserId, ReportCategory category, String description) {
            this.messageId = messageId;
            this.reporterUserId = reporterUserId;
            this.category = category;
            this.description = description;
        }
    }

    final String url;
    final Map<String, String> metaData = new LinkedHashMap<>();
    final List<BaseMessage> messages = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();

    BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Checks, under the lock, that the connected user may act in this channel; null when allowed. */
    abstract SendBirdException checkAccess();

    abstract void notifyIfEntered(SendBird.Event event);

    /** The message goes to the other participants; the sender gets it back through the handler. */
    public void sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        UserMessage message = null;
        SendBirdException error;
        synchronized (SendBirdPlatform.LOCK) {
            error = checkAccess();
            if (error == null) {
                message = new UserMessage(SendBirdPlatform.nextMessageId(), params.message,
                        new Sender(SendBird.getCurrentUser()), params.customType, params.data);
                messages.add(message);
            }
        }
        final UserMessage sent = message;
        final SendBirdException e = error;
        SendBird.post(() -> handler.onSent(sent, e));
    }

    public void reportMessage(BaseMessage message, ReportCategory category, String description, ReportMessageHandler handler) {
        SendBirdException error;
        synchronized (SendBirdPlatform.LOCK) {
            error = checkAccess();
            if (error == null) {
                reports.add(new Report(message.getMessageId(), SendBird.getCurrentUser().getUserId(), category, description));
            }
        }
        final SendBirdException e = error;
        SendBird.post(() -> handler.onResult(e));
    }

    /** The values of those keys that are set. */
    public void getMetaData(List<String> keys, MetaDataHandler handler) {
        Map<String, String> result = null;
        SendBirdException error;
        synchronized (SendBirdPlatform.LOCK) {
            error = checkAccess();
            if (error == null) {
                result = new HashMap<>();
                for (String key : keys) {
                    if (metaData.containsKey(key)) result.put(key, metaData.get(key));
                }
            }
        }
        final Map<String, String> map = result;
        final SendBirdException e = error;
        SendBird.post(() -> handler.onResult(map, e));
    }

    /** Sets the values (adding keys that are missing) and tells the channel's participants. */
    public void updateMetaData(Map<String, String> values, MetaDataHandler handler) {
        SendBirdException error;
        synchronized (SendBirdPlatform.LOCK) {
            error = checkAccess();
            if (error == null) storeMetaData(values);
        }
        final Map<String, String> map = error == null ? new HashMap<>(values) : null;
        final SendBirdException e = error;
        SendBird.post(() -> handler.onResult(map, e));
    }

    /** Sets the values and tells the channel's participants (call under the lock). */
    void storeMetaData(Map<String, String> values) {
        Map<String, String> created = new HashMap<>();
        Map<String, String> updated = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            (metaData.containsKey(entry.getKey()) ? updated : created).put(entry.getKey(), entry.getValue());
            metaData.put(entry.getKey(), entry.getValue());
        }
        if (!created.isEmpty()) notifyIfEntered(h -> h.onMetaDataCreated(this, Collections.unmodifiableMap(created)));
        if (!updated.isEmpty()) notifyIfEntered(h -> h.onMetaDataUpdated(this, Collections.unmodifiableMap(updated)));
    }
}
