/*
 * One row of the operator strip, showing either an operator avatar or a round overflow badge in
 * the same view. Both modes set the visibility of the avatar and the text view, because
 * RecyclerView may reuse a holder that showed the other mode. Avatars are loaded through the
 * shared ImageCache at 32 dp.
 */
package im.crisp.client.internal.channels;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.Operator;
import im.crisp.client.internal.image.ImageCache;
import im.crisp.client.internal.ui.DateUtils;
import im.crisp.client.internal.ui.RoundedDrawable;
import im.crisp.client.internal.ui.ThemeResolver.ThemeColor;

/**
 * <h6>INTERNAL.</h6>
 */
final class OperatorViewHolder extends RecyclerView.ViewHolder {

    // Contexts
    private final Context context;

    // Views
    private final AppCompatImageView avatarView;
    private final AppCompatTextView moreText;

    // region OVERFLOW BADGE ===========================================================================

    public void showOverflowCount(int count) {
        this.avatarView.setVisibility(View.GONE);
        this.moreText.setVisibility(View.VISIBLE);
        // Example: a count of 5 shows 5+.
        this.moreText.setText(String.valueOf(count) + "+");
        // The badge is painted with the theme's 600 shade on each call, so a theme change shows on
        // rebind.
        this.moreText.setBackgroundDrawable(new RoundedDrawable(
                ThemeColor.getThemeColor().getShade600(),
                32));
    }

    // endregion

    // region BIND OPERATOR ============================================================================

    public void bindOperator(@NonNull Operator operator) {
        this.moreText.setVisibility(View.GONE);
        this.avatarView.setVisibility(View.VISIBLE);
        // 32 dp converted to pixels and truncated, passed to the cache as the avatar size.
        int avatarSize = (int) DateUtils.dpToPx(32);
        ImageCache cache = ImageCache.getInstance();
        cache.loadAvatar(this.context, avatarView, avatarSize, operator);
    }

    // endregion

    public OperatorViewHolder(@NonNull View view) {
        super(view);
        this.context = view.getContext();
        this.avatarView = view.findViewById(R.id.crisp_image_operator);
        this.moreText = view.findViewById(R.id.crisp_text_more);
    }
}
