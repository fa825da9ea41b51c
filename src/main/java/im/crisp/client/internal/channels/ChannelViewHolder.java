/*
 * Binds one contact channel link to a round icon button. bind picks the icon, sizes and spaces the
 * button, paints a rounded background and sets press-state tints, then installs a
 * ChannelClickListener. Helpdesk channels get inverted colours compared with other channels, plus
 * extra trailing spacing. A tap goes from the listener through onChannelClick and performClick to
 * the channel's open call with the bound activity.
 */
package im.crisp.client.internal.channels;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.ContactChannels;
import im.crisp.client.internal.ui.DateUtils;
import im.crisp.client.internal.ui.RoundedDrawable;
import im.crisp.client.internal.ui.ThemeResolver.ThemeColor;

/**
 * <h6>INTERNAL.</h6>
 */
final class ChannelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Sizes in dp, converted to pixels in applyLayout. ICON_SIZE is also passed as the
     * RoundedDrawable argument in bind.
     */
    private static final int ICON_SIZE = 30;
    private static final int MARGIN = 6;
    private static final int SPACING = 4;

    // Contexts
    private final Context context;

    // Views
    private final AppCompatImageButton imageButton;

    // region CLICK LISTENER ===========================================================================

    private static void performClick(@NonNull ContactChannels.ChannelLink channel, @NonNull Activity activity, View view) {
        channel.open(activity);
    }

    // endregion

    // region BIND =====================================================================================

    public void bind(@NonNull Activity activity, @NonNull ContactChannels.ChannelLink channel) {
        // A resource id of 0 means no icon, so the image is cleared on a recycled button.
        int iconRes = channel.getIconResId();
        if (iconRes != 0) {
            imageButton.setImageResource(iconRes);
        } else {
            imageButton.setImageDrawable(null);
        }
        // The flag is true only for the helpdesk channel type, which alone gets the SPACING gap
        // after the button.
        applyLayout(channel.getChannel() == ContactChannels.ChannelType.HELPDESK);
        int backgroundColor = context.getResources().getColor(R.color.crisp_white_regular);
        int iconColor = ThemeColor.getThemeColor().getShade600();
        // The pressed state comes first because ColorStateList uses the first matching entry. The
        // empty state set matches anything and acts as the resting colour.
        int[][] states = new int[][]{
                new int[]{ android.R.attr.state_pressed },
                new int[]{}
        };
        // Background visual
        imageButton.setBackgroundDrawable(new RoundedDrawable(backgroundColor, ICON_SIZE));
        // Tint: Foreground (icon)
        int[] colorSet = channel.getChannel() == ContactChannels.ChannelType.HELPDESK
                ? new int[]{ backgroundColor, iconColor }
                : new int[]{ iconColor, backgroundColor };
        // Index 0 is the pressed colour and index 1 the resting one. A helpdesk icon rests in the
        // theme shade and turns white when pressed; other channels do the reverse.
        ColorStateList foregroundColors = new ColorStateList(states, colorSet);
        ImageViewCompat.setImageTintList(imageButton, foregroundColors);

        // BackgroundTint: Background (shape)
        colorSet = channel.getChannel() == ContactChannels.ChannelType.HELPDESK
                ? new int[]{ iconColor, backgroundColor }
                : new int[]{ backgroundColor, iconColor };
        ColorStateList backgroundColors = new ColorStateList(states, colorSet);
        // Mirrors the icon tint so icon and shape differ in both states. Helpdesk rests on white
        // and turns theme-shaded when pressed; other channels rest on the theme shade and turn
        // white.
        ViewCompat.setBackgroundTintList(imageButton, backgroundColors);

        // Bind callbacks
        imageButton.setOnClickListener(new ChannelClickListener(activity, channel));
    }

    public static void onChannelClick(@NonNull ContactChannels.ChannelLink channel, @NonNull Activity activity, View view) {
        performClick(channel, activity, view);
    }

    // endregion

    // region LAYOUT ===================================================================================

    private void applyLayout(boolean isEmail) {
        // Example: the helpdesk button gets 6 dp leading and 4 dp trailing margin, other buttons 6
        // dp and 0. Each value is converted to pixels and truncated by the int cast.
        int size = (int) DateUtils.dpToPx(ICON_SIZE);
        int margin = (int) DateUtils.dpToPx(MARGIN);
        int spacing = (int) DateUtils.dpToPx(isEmail ? SPACING : 0);
        RecyclerView.LayoutParams layout = new RecyclerView.LayoutParams(size, size);
        // In right-to-left layouts the leading side is the right, so the left and right margins
        // swap.
        if (DateUtils.isRtl()) {
            layout.setMargins(spacing, 0, margin, 0);
        } else {
            layout.setMargins(margin, 0, spacing, 0);
        }
        imageButton.setLayoutParams(layout);
    }

    // endregion

    public ChannelViewHolder(@NonNull View view) {
        super(view);
        // Context is taken from the row view so bind can read colour resources.
        this.context = view.getContext();
        this.imageButton = view.findViewById(R.id.crisp_image_channel);
    }
}
