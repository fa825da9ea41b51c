/*
 * Holds a website's contact channel values as parsed from JSON and turns them into ChannelLink
 * objects that give an icon, a URI, or open an app. getLinks returns only the channels that are
 * set, in a fixed order, and leaves out status, which getStatusLink returns separately. getUri and
 * open build the same address for each channel, with two exceptions in open: a non-manual helpdesk
 * link opens the chat, and email uses a compose intent. The email address ignores the stored
 * value; it comes from the session hash and the website's mailer domain, so it needs both from
 * ChatManager.
 */
package im.crisp.client.internal.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.Crisp;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;

import java.util.ArrayList;

public final class ContactChannels
{
    
    @com.google.gson.annotations.SerializedName("helpdesk")
    private String helpdesk;
    
    @com.google.gson.annotations.SerializedName("email")
    private String email;
    
    @com.google.gson.annotations.SerializedName("phone")
    private String phone;
    
    @com.google.gson.annotations.SerializedName("twitter")
    private String twitter;
    
    @com.google.gson.annotations.SerializedName("messenger")
    private String messenger;
    
    @com.google.gson.annotations.SerializedName("telegram")
    private String telegram;
    
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    /**
     * The link is non-manual, so opening it shows the chat; it is null when no helpdesk is set.
     */
    @Nullable
    public ChannelLink getHelpdeskLink()
    {
        return findHelpdeskLink(false);
    }

    @Nullable
    public ChannelLink findHelpdeskLink(boolean isManual)
    {
        return hasHelpdesk() ? new ChannelLink(ChannelType.HELPDESK, helpdesk, isManual) : null;
    }

    /**
     * Built even when status is null; getUri then returns null and open does nothing.
     */
    @NonNull
    public ChannelLink getStatusLink()
    {
        return new ChannelLink(ChannelType.STATUS, status);
    }

    public boolean hasHelpdesk()
    {
        return helpdesk != null;
    }

    /**
     * Order is helpdesk, email, phone, messenger, telegram, twitter, and unset channels are
     * skipped. Example: with only phone and twitter set, the result is [PHONE, TWITTER]. The
     * capacity of 6 matches the most entries possible.
     */
    @NonNull
    public ArrayList<ChannelLink> getLinks()
    {
        final ArrayList<ChannelLink> items = new ArrayList<>(6);
        if (helpdesk != null)
        {
            items.add(new ChannelLink(ChannelType.HELPDESK, helpdesk, false));
        }
        if (email != null)
        {
            items.add(new ChannelLink(ChannelType.EMAIL, email));
        }
        if (phone != null)
        {
            items.add(new ChannelLink(ChannelType.PHONE, phone));
        }
        if (messenger != null)
        {
            items.add(new ChannelLink(ChannelType.MESSENGER, messenger));
        }
        if (telegram != null)
        {
            items.add(new ChannelLink(ChannelType.TELEGRAM, telegram));
        }
        if (twitter != null)
        {
            items.add(new ChannelLink(ChannelType.TWITTER, twitter));
        }
        return items;
    }

    public enum ChannelType
    {
        HELPDESK("helpdesk"),
        EMAIL("email"),
        PHONE("phone"),
        TWITTER("twitter"),
        MESSENGER("messenger"),
        TELEGRAM("telegram"),
        STATUS("status");
        /**
         * Lower-case key used in drawable names, for example crisp_channel_email.
         */
        public String value;
        
        ChannelType(String val)
        {
            this.value = val;
        }
    }

    /**
     * isManual changes behaviour only for HELPDESK links in open.
     */
    public static final class ChannelLink
    {
        private final ChannelType channelType;
        private final String value;
        private final boolean isManual;

        /**
         * Each link built through this constructor is manual.
         */
        private ChannelLink(@NonNull ChannelType type, String val)
        {
            this.channelType = type;
            this.value = val;
            this.isManual = true;
        }

        private ChannelLink(@NonNull ChannelType type, String val, boolean isManual)
        {
            this.channelType = type;
            this.value = val;
            this.isManual = isManual;
        }

        /**
         * getIdentifier returns 0 when no such drawable exists in the app package; 0 is also
         * returned for STATUS and when there is no context.
         */
        @DrawableRes
        public int getIconResId()
        {
            final Context context = Crisp.getContext();
            return (context != null && channelType != ChannelType.STATUS) ? context.getResources().getIdentifier("crisp_channel_" + channelType.value, "drawable", context.getPackageName()) : 0;
        }

        /**
         * Returns null when value is null, and for EMAIL when no session or website is loaded.
         * Example: PHONE with value 123 gives tel:123.
         */
        @Nullable
        public Uri getUri()
        {
            String uriString = null;
            if (value != null)
            {
                switch (channelType)
                {
                    case HELPDESK:
                        uriString = "https://" + value;
                        break;
                        
                    case EMAIL:
                        final ChatManager manager = ChatManager.getInstance();
                        final SessionJoined session = manager.getSession();
                        final WebsiteSettings website = manager.getWebsite();
                        if (session != null && website != null)
                        {
                            // The address has the form s.<session hash>.i@<mailer domain>.
                            uriString = "mailto:s." + session.getSessionHash() + ".i@" + website.mailer;
                        }
                        break;
                        
                    case PHONE:
                        uriString = "tel:" + value;
                        break;
                        
                    case MESSENGER:
                        uriString = "https://m.me/" + value;
                        break;
                        
                    case TELEGRAM:
                        uriString = "https://telegram.me/" + value;
                        break;
                        
                    case TWITTER:
                        uriString = "https://twitter.com/" + value;
                        break;
                        
                    case STATUS:
                        uriString = "https://" + value;
                        break;
                }
                return uriString != null ? Uri.parse(uriString) : null;
            }
            return null;
        }

        /**
         * Does nothing when value is null. Each intent is checked with resolveActivity first, so
         * when no app can handle it the call returns without starting anything.
         */
        public final void open(@NonNull Context context)
        {
            if (value != null)
            {
                String uriString = null;
                switch (channelType)
                {
                    case HELPDESK:
                        // A non-manual helpdesk link opens the chat instead of the helpdesk page
                        if (!isManual)
                        {
                            ChatActions.getInstance().openChat();
                            return;
                        }
                        uriString = "https://" + value;
                        break;
                        
                    case EMAIL:
                        final ChatManager manager = ChatManager.getInstance();
                        final SessionJoined session = manager.getSession();
                        final WebsiteSettings website = manager.getWebsite();
                        if (session != null && website != null)
                        {
                            // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps,
                            // and the recipient goes in EXTRA_EMAIL. The method returns here
                            // whether or not an app was found.
                            final Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:"));
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "s." + session.getSessionHash() + ".i@" + website.mailer});
                            if (intent.resolveActivity(context.getPackageManager()) != null)
                            {
                                context.startActivity(intent);
                            }
                        }
                        return;
                        
                    case PHONE:
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                        final Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + value));
                        if (intent.resolveActivity(context.getPackageManager()) != null)
                        {
                            context.startActivity(intent);
                        }
                        return;
                        
                    case MESSENGER:
                        uriString = "https://m.me/" + value;
                        break;
                        
                    case TELEGRAM:
                        uriString = "https://telegram.me/" + value;
                        break;
                        
                    case TWITTER:
                        uriString = "https://twitter.com/" + value;
                        break;
                        
                    case STATUS:
                        uriString = "https://" + value;
                        break;
                }
                // Reached only by the helpdesk, messenger, telegram, twitter and status cases,
                // each of which has set uriString.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                if (intent.resolveActivity(context.getPackageManager()) != null)
                {
                    context.startActivity(intent);
                }
            }
        }

        public final ChannelType getChannel()
        {
            return channelType;
        }
        
    }
    
}
