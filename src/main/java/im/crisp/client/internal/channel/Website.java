/*
 * Describes a link shown in the chat, with its URL, title, site name, optional preview and
 * optional icon resource. Instances come from JSON or from fromUri, which builds a helpdesk entry
 * with a fixed title and icon. open either hands the link to the in-chat helpdesk, when
 * isCurrentSite matches the configured helpdesk host, or sends it to a browser. Java serialization
 * writes the fields in a fixed order with the preview as JSON, and readObject reads them back in
 * that same order.
 */
package im.crisp.client.internal.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public final class Website implements Serializable {
    @SerializedName("url")
    private URL url;

    @SerializedName("title")
    private String title;

    @SerializedName("website")
    private String website;

    @SerializedName("preview")
    private Preview preview;

    /**
     * Zero means no icon, which hasIcon relies on; Android never assigns 0 as a resource id. It is
     * written and read explicitly by the custom serialization methods.
     */
    private transient int iconRes = 0;

    /**
     * Compared against the lowercased host with exact matches, so "m.youtube.com" is not a video
     * host.
     */
    private static final List<String> VIDEO_HOSTS =
            Arrays.asList("youtube.com", "www.youtube.com", "dailymotion.com", "www.dailymotion.com");

    private Website(@NonNull final URL url, @NonNull final String title) {
        this.url = url;
        this.title = title;
    }

    private Website(@NonNull final URL url, @NonNull final String title, final int iconRes) {
        this(url, title);
        this.iconRes = iconRes;
    }

    /**
     * Creates Website instance from given uri
     *
     * @param context {@link Context}
     * @param uri URI of Helpdesk
     * @return Website instance
     */
    public static Website fromUri(@NonNull final Context context, @NonNull final Uri uri) {
        // Returns null when the URI string is not a valid URL, for example one with a protocol
        // java.net.URL does not know, so callers must handle null.
        try {
            final URL url = new URL(uri.toString());
            final String title = context.getResources().getString(R.string.crisp_chat_chat_welcome_helpdesk);
            final int icon = R.drawable.crisp_channel_helpdesk;
            return new Website(url, title, icon);
        } catch (final MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void open(@NonNull final Context context) {
        if (url == null) {
            return;
        }

        // A link to the root of the helpdesk host opens the in-chat helpdesk instead of a browser.
        if (isCurrentSite()) {
            ChatActions.getInstance().openHelpdesk();
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        // The activity is started only when some app can handle the intent, so startActivity is
        // never called without a target.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The read order (title, website, url, preview JSON, icon id) must stay identical to the write
     * order in writeObject.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.title = (String) in.readObject();
        this.website = (String) in.readObject();
        this.url = (URL) in.readObject();
        this.preview = (Preview) GsonProvider.getGson().fromJson(in.readUTF(), Preview.class);
        this.iconRes = in.readInt();
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.writeObject(title);
        out.writeObject(website);
        out.writeObject(url);
        // The preview goes through JSON with writeUTF, so its JSON must stay under writeUTF's
        // 65535-byte limit; a null preview is written as the JSON null literal.
        out.writeUTF(GsonProvider.getGson().toJson(preview));
        out.writeInt(iconRes);
    }

    public int getIconRes() {
        return iconRes;
    }

    public URL getPreviewUrl() {
        return hasPreview() ? Preview.getImage(preview) : null;
    }

    public String getTitle() {
        return title;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * Whether the website has icon
     *
     * @return {@code true} if the website has icon
     */
    public boolean hasIcon() {
        return this.iconRes != 0;
    }

    /**
     * Whether thw website has a preview
     *
     * @return {@code true} if the website has a preview
     */
    public boolean hasPreview() {
        // Both the preview and its image must be present; getPreviewUrl relies on this before
        // reading the image.
        return preview != null && Preview.getImage(preview) != null;
    }

    /**
     * Whether the URL points to the root of the helpdesk channel link's host
     *
     * @return {@code true} if the URL points to the root of the helpdesk channel link's host
     */
    public boolean isCurrentSite() {
        // Returns false whenever the settings, the helpdesk link or its URI is missing, or the
        // link is not a valid URL.
        WebsiteSettings websiteSettings = ChatManager.getInstance().getWebsiteSettings();
        if (websiteSettings != null) {
            final ContactChannels.ChannelLink channelLink =
                    websiteSettings.channels.findHelpdeskLink(false);
            if (channelLink != null) {
                final Uri channelUriItem = channelLink.getUri();
                if (channelUriItem != null) {
                    try {
                        URL channelUrl = new URL(channelUriItem.toString());
                        return (
                                this.url.getHost().equals(channelUrl.getHost()) &&
                                this.url.getPath().isEmpty()
                        );
                    } catch (MalformedURLException e) {
                    }
                }
            }
        }
        return false;
    }

    /**
     * Whether the website is a Video Host, like Youtube and Dailymotion
     *
     * @return {@code true} if the website is a Video Host
     */
    public boolean isVideoHost() {
        // Needs url to be set, since its host is read directly.
        return VIDEO_HOSTS.contains(this.url.getHost().toLowerCase());
    }

    public static final class Preview {
        @SerializedName("image")
        private URL image;

        @SerializedName("excerpt")
        private String excerpt;

        @SerializedName("embed")
        private URL embed;

        private Preview() {}

        public static URL getImage(final Preview preview) {
            return preview.image;
        }
    }
}
