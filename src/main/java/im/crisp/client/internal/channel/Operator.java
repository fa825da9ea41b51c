/*
 * Turns an Author, or no author, into a displayable operator with a nickname, user id, avatar URL
 * and timestamp. Both factories go through the private constructor, which fills a missing avatar
 * from the user id or falls back to the website avatar. Java serialization is routed through JSON:
 * writeObject stores the whole object as one UTF string and readObject parses it back and copies
 * the fields. The first-name and initials helpers and isAnonymous work on the stored nickname and
 * user id.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.avatar.AvatarLoader;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.packet.WebsiteSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * <p>
 * Represents a User as a {@link Serializable} object
 */
public final class Operator implements Serializable {
    /**
     * Used as a sentinel user id rather than a display name: fromAuthor and createDefault store it
     * when there is no real id, and isAnonymous tests for it.
     */
    static final String DEFAULT_NICKNAME = "¯\\_(ツ)_/¯";

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("avatar")
    private URL avatar;

    @SerializedName("timestamp")
    public Date timestamp;

    /**
     * userId is assigned before resolveAvatar runs because resolveAvatar reads this.userId; with
     * the order swapped, a missing avatar would always resolve to the website avatar.
     */
    private Operator(final URL avatar, final String nickname, final Date timestamp, final String userId) {
        super();
        this.userId = userId;
        this.avatar = resolveAvatar(avatar);
        this.nickname = nickname;
        this.timestamp = timestamp;
    }

    /**
     * <p>
     * Creates a {@link Operator} instance from an {@link Author}, or the default user if none is given.
     *
     * @param author the {@link Author}
     * @return the created {@link Operator}
     */
    public static Operator fromAuthor(final Author author) {
        if (author == null) {
            return createDefault();
        }
        URL avatar = author.getAvatar();
        String userId = author.getUserId();
        // With no avatar and no user id, the website avatar is passed in and the id becomes the
        // sentinel. With no avatar but id "u1", null is passed and the constructor resolves the
        // operator avatar for "u1".
        if (avatar == null) {
            if (userId == null) {
                avatar = AvatarLoader.getWebsiteAvatarUrl();
            } else {
                avatar = null;
            }
        }
        if (userId == null) {
            userId = Operator.DEFAULT_NICKNAME;
        }
        return new Operator(avatar, author.getNickname(), new Date(), userId);
    }

    /**
     * <p>
     * Get the first name
     *
     * @return the first name
     */
    public final String getFirstName() {
        // "Jane Smith" gives "Jane". A nickname made only of spaces splits to an empty array,
        // because trailing empty strings are dropped, and gives "?".
        String[] parts = nickname.split(" ");
        if (parts.length == 0) {
            return "?";
        }
        return parts[0];
    }

    /**
     * An explicit URL wins, then the operator avatar for the user id, then the website avatar.
     */
    private URL resolveAvatar(final URL avatarUrl) {
        if (avatarUrl != null) {
            return avatarUrl;
        }
        if (this.userId != null) {
            return AvatarLoader.getOperatorAvatarUrl(this.userId);
        }
        return AvatarLoader.getWebsiteAvatarUrl();
    }

    /**
     * Creates a default user instance
     *
     * @return default user instance
     */
    public static Operator createDefault() {
        String nickname;
        WebsiteSettings websiteSettings = ChatManager.getInstance().getWebsiteSettings();
        if (websiteSettings != null) {
            nickname = websiteSettings.website;
        } else {
            nickname = "John Doe";
        }
        URL websiteAvatarUrl = AvatarLoader.getWebsiteAvatarUrl();
        // Long.MIN_VALUE is the earliest value Date can hold, so this timestamp compares before
        // any real one.
        return new Operator(websiteAvatarUrl, nickname, new Date(Long.MIN_VALUE), DEFAULT_NICKNAME);
    }

    /**
     * Must read exactly what writeObject wrote: one UTF string holding the JSON form. The avatar
     * is copied as stored, not resolved again.
     */
    private void readObject(final ObjectInputStream in) throws IOException {
        final Operator user = (Operator) GsonProvider.getGson().fromJson(in.readUTF(), Operator.class);
        this.avatar = user.avatar;
        this.nickname = user.nickname;
        this.timestamp = user.timestamp;
        this.userId = user.userId;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        // writeUTF accepts at most 65535 encoded bytes, so a larger JSON form makes this throw.
        out.writeUTF(GsonProvider.getGson().toJson(this));
    }

    /**
     * Get the initials for nickname
     *
     * @return initials
     */
    public final String getInitials() {
        // Trims, then splits on runs of spaces, and uses at most the first two words: "  mary ann
        // lee" gives "MA". A blank nickname leaves one empty part, which gives "?".
        final String[] parts = nickname.trim().split(" +");
        if (parts.length == 0 || parts[0].isEmpty()) {
            return "?";
        } else {
            char[] initials;
            final char first = parts[0].toUpperCase().charAt(0);
            if (parts.length == 1) {
                initials = new char[]{first};
            } else {
                initials = new char[] {first, parts[1].toUpperCase().charAt(0)};
            }
            return String.valueOf(initials);
        }
    }

    /**
     * Whether the user identity is missing
     *
     * @return {@code true} if the user identity is missing
     */
    public final boolean isAnonymous() {
        // True both for a missing id and for the sentinel that fromAuthor and createDefault store
        // when there is none.
        return userId == null || userId.equals(DEFAULT_NICKNAME);
    }
}
