package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.WebsiteSettings;

import java.net.URL;

public final class Author {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private URL avatar;
    @SerializedName("type")
    private String type;

    public Author(final String nickname, final String userId) {
        super();
        this.nickname = nickname;
        this.userId = userId;
    }

    /**
     * The fallback nickname applies only without settings. With settings, the website and system
     * authors are identical. The sentinel id makes Operator.isAnonymous true.
     */
    public static Author createWebsite() {
        String nickname = "website";
        WebsiteSettings websiteSettings = ChatManager.getInstance().getWebsiteSettings();
        if (websiteSettings != null) {
            nickname = websiteSettings.website;
        }
        return new Author(nickname, Operator.DEFAULT_NICKNAME);
    }

    public static Author createSystem() {
        String nickname = "system";
        WebsiteSettings websiteSettings = ChatManager.getInstance().getWebsiteSettings();
        if (websiteSettings != null) {
            nickname = websiteSettings.website;
        }
        return new Author(nickname, Operator.DEFAULT_NICKNAME);
    }

    /**
     * Authors built through the constructor never get an avatar, so Operator.fromAuthor falls back to
     * a resolved one.
     */
    public final URL getAvatar() {
        return this.avatar;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getUserId() {
        return this.userId;
    }
}
