/*
 * Immutable value object for one messaging event. It holds identifiers, the Firebase message kind
 * and SDK platform, app and grouping keys, a priority, a channel, an EventType, a label and a tag.
 * The constructor sets every field once and stores each argument as given without checks, so null
 * strings or null enum values pass through unchanged.
 */
package com.syremex.keyboard.sdk.events;

import com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType;
import com.google.firebase.messaging.reporting.MessagingClientEvent.SDKPlatform;

public final class EventRecord {
    public static final int UNSET = 0;
    public final long sourceNumber;
    public final String messageId;
    public final String clientId;
    public final MessageType kind;
    public final SDKPlatform osType;
    public final String appId;
    public final String groupKey;
    public final int priority;
    public final String channel;
    public final EventType eventType;
    public final String label;
    public final String tag;

    static {
        // Referencing the default constants initialises the enum classes.
        MessageType defaultKind = MessageType.UNKNOWN;
        SDKPlatform defaultOsType = SDKPlatform.UNKNOWN_OS;
        EventType defaultEventType = EventType.UNKNOWN_EVENT;
    }

    /**
     * Arguments are positional and several adjacent ones are Strings, so swapping messageId and
     * clientId, or label and tag, still compiles but stores wrong data.
     */
    public EventRecord(long sourceNumber, String messageId, String clientId, MessageType kind, SDKPlatform osType, String appId, String groupKey, int priority, String channel, EventType eventType, String label, String tag) {
        this.sourceNumber = sourceNumber;
        this.messageId = messageId;
        this.clientId = clientId;
        this.kind = kind;
        this.osType = osType;
        this.appId = appId;
        this.groupKey = groupKey;
        this.priority = priority;
        this.channel = channel;
        this.eventType = eventType;
        this.label = label;
        this.tag = tag;
    }
}
