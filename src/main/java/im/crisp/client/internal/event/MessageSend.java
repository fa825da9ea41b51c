/*
 * Builds the message:send packet, which carries a message's origin, content, type, timestamp and
 * fingerprint plus a signature. Two static factories choose the source. fromContent gives fresh
 * content a CHAT origin and the current time, while fromMessage copies every field from an
 * existing ChatMessage. Both constructors call sign last, because sign reads the fingerprint and
 * type already assigned. sign builds a bracketed string from the websiteId, fingerprint and type
 * key, computes its HMAC-SHA256, hex-encodes the digest through toHex and adds a fixed prefix.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.ui.DateUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Represents a message event to send
 *
 * @see ChatMessage
 */
public final class MessageSend extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "message:send";

    private static final String SIGNING_KEY = "YOUR_SIGNING_KEY";
    /**
     * Put before the colon in every value that sign returns.
     */
    private static final String APP_ID = "crisp-sdk-android";
    private static final String SIGNATURE_ALGORITHM = "HmacSHA256";
    /**
     * Lookup table for toHex: each index from 0 to 15 maps to its lowercase hex character.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    @com.google.gson.annotations.SerializedName("origin")
    private final ChatMessage.Origin origin;

    @com.google.gson.annotations.SerializedName("content")
    private final MessageContent content;

    @com.google.gson.annotations.SerializedName("type")
    private final ChatMessage.MessageType type;

    @com.google.gson.annotations.SerializedName("timestamp")
    private final Date timestamp;

    @com.google.gson.annotations.SerializedName("fingerprint")
    private final long fingerprint;

    @com.google.gson.annotations.SerializedName("signature")
    private final String signature;

    private MessageSend(ChatMessage.Origin origin, MessageContent content, String websiteId) {
        eventName = EVENT;
        this.origin = origin;
        this.content = content;
        // The type is looked up by the content's runtime class; a class absent from CLASS_TO_TYPE
        // leaves type null, and the sign call below then fails on type.getKey().
        this.type = ChatMessage.MessageType.CLASS_TO_TYPE.get(content.getClass());
        this.timestamp = new Date();
        // The fingerprint is derived from the same Date stored in timestamp, so both fields
        // describe one instant.
        this.fingerprint = DateUtils.toFingerprint(this.timestamp);
        // Must stay after the type and fingerprint assignments, since sign reads both fields.
        this.signature = sign(websiteId);
    }

    /**
     * Constructs a MessageSend from an existing message but signs it using the provided websiteId.
     *
     * @param message   the existing message
     * @param websiteId the identifier used for signing the message
     */
    public static MessageSend fromMessage(ChatMessage message, String websiteId) {
        return new MessageSend(message, websiteId);
    }

    // Private constructor for creating a MessageSend instance from an existing message.
    private MessageSend(ChatMessage message, String websiteId) {
        eventName = EVENT;
        this.origin = message.getOrigin();
        this.content = message.getContent();
        this.type = message.getType();
        // The timestamp and fingerprint are taken from the message, so the packet keeps the
        // message's existing fingerprint; only the signature depends on the websiteId given here.
        this.timestamp = message.getTimestamp();
        this.fingerprint = message.getFingerprint();
        this.signature = sign(websiteId);
    }

    /**
     * Constructs a MessageSend from content and signs it using the provided websiteId.
     *
     * @param content   the message content
     * @param websiteId the identifier used for signing the message
     */
    public static MessageSend fromContent(MessageContent content, String websiteId) {
        return new MessageSend(new ChatMessage.Origin(ChatMessage.Origin.OriginType.CHAT), content, websiteId);
    }

    private String sign(String websiteId) {
        // Example: websiteId "w1", fingerprint 123 and type key "t" give "[w1|123|t]".
        String stringToSign = "[" + websiteId + "|" + fingerprint + "|" + type.getKey() + "]";
        // Starts as the plain string, so if the Mac cannot be created or initialised, the catch
        // leaves it unhashed and it is returned with the prefix.
        String signature = stringToSign;
        try {
            Mac mac = Mac.getInstance(SIGNATURE_ALGORITHM);
            SecretKeySpec secretKey = new SecretKeySpec(SIGNING_KEY.getBytes(), SIGNATURE_ALGORITHM);
            mac.init(secretKey);
            byte[] hash = mac.doFinal(stringToSign.getBytes());
            // HmacSHA256 yields a 32-byte digest, so the hex form is 64 characters.
            signature = toHex(hash);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return APP_ID + ":" + signature;
    }

    private static String toHex(byte[] bytes) {
        // Each byte becomes exactly two characters, high nibble first.
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255: byte -85 becomes 171, whose
            // high nibble 10 gives 'a' and low nibble 11 gives 'b', producing "ab".
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }

        return new String(hexChars);
    }

    public final MessageContent getContent() {
        return content;
    }

    public final ChatMessage.MessageType getType() {
        return type;
    }

}
