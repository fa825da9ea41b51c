/*
 * Shows an audio message with a play toggle, a progress bar and a time label, and reacts to
 * playback events from a shared AudioPlayer. bind stores the clip's uri and duration and shows the
 * full duration. Checking the toggle asks the player to play this uri with the holder as listener;
 * unchecking stops it. Player callbacks enable or disable the toggle, mirror the playing state and
 * feed positions to updateTime. setMine restyles the card, tint and text for the user's own or the
 * other side's bubble.
 */
package im.crisp.client.internal.messages;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.data.Audio;
import im.crisp.client.internal.ui.AudioPlayer;
import im.crisp.client.internal.ui.AudioPlayer.PlayerListener;
import im.crisp.client.internal.ui.TextUtil;
import im.crisp.client.internal.ui.ThemeResolver.ThemeColor;

/**
 * <h6>INTERNAL.</h6>
 */
final class AudioMessageViewHolder extends StateHolder implements PlayerListener {

    // Views
    private final LinearProgressIndicator progress;
    private final AppCompatCheckBox playButton;
    private final View cursor;
    private final AppCompatTextView timeText;

    private final CardView card;

    // Audio
    private int durationSeconds;
    /**
     * Compared in bind to detect that a recycled holder now shows a different clip.
     */
    private Uri audioUri;

    // region UPDATE TIME ==============================================================================

    private void updateTime(long position) {
        // A position of -1 means not playing: the label shows the total duration and the bar is
        // empty. Otherwise position is in milliseconds. Example: 15000 into a 60-second clip
        // formats 15 seconds and sets 15000*100/60000 = 25 percent.
        long time = position != -1 ? position / 1000 : this.durationSeconds;
        // A zero duration would divide by zero, so the bar is set full at 100 instead.
        int progressValue = position != -1
                ? (this.durationSeconds > 0 ? (int) (position * 100 / (this.durationSeconds * 1000)) : 100)
                : 0;
        this.timeText.setText(TextUtil.formatDuration(time));
        this.progress.setProgress(progressValue, true);
    }

    // endregion

    // region PLAYER CALLBACKS =========================================================================

    @Override
    public void onError() {
        // The toggle stays disabled until a later bind or onReady. onReset unchecks it, which
        // fires onPlayToggled and so calls stop on the player for this uri.
        this.playButton.setEnabled(false);
        onReset();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // If this changes the checked state, the change listener runs and calls play or stop on
        // the player for this uri.
        this.playButton.setChecked(isPlaying);
    }

    @Override
    public void onLoading() {
        // Disabled while the clip loads so it cannot be toggled again before onReady.
        this.playButton.setEnabled(false);
    }

    @Override
    public void onProgress(long progress) {
        updateTime(progress);
    }

    @Override
    public void onReady() {
        this.playButton.setEnabled(true);
    }

    @Override
    public void onReset() {
        this.playButton.setChecked(false);
        updateTime(-1);
    }

    // endregion

    // region LISTENERS ================================================================================

    private void onPlayToggled(CompoundButton compoundButton, boolean isChecked) {
        AudioPlayer player = AudioPlayer.obtain(this.context);
        if (isChecked) {
            // Passing this holder as the listener routes the player's callbacks back to this row.
            player.play(this.audioUri, this);
        } else {
            player.stop(this.audioUri);
        }
    }

    // endregion

    // region BIND =====================================================================================

    public void bind(@NonNull Audio audio) {
        // Unchecking before the uri changes stops the clip of the previous row, if it was playing.
        Uri uri = Uri.parse(audio.getUrl().toString());
        if (!uri.equals(this.audioUri)) {
            this.playButton.setChecked(false);
        }
        this.audioUri = uri;
        this.durationSeconds = audio.getDuration();
        // Re-enabled on each bind because onError or onLoading may have disabled it for the
        // previous clip.
        this.playButton.setEnabled(true);
        // Shows the new clip's full duration with an empty bar.
        updateTime(-1);
    }

    // endregion

    public AudioMessageViewHolder(@NonNull View view) {
        super(view);
        this.card = view.findViewById(R.id.crisp_message_content);
        this.progress = view.findViewById(R.id.crisp_audio_progress);
        this.playButton = view.findViewById(R.id.crisp_audio_control);
        this.cursor = view.findViewById(R.id.crisp_audio_cursor);
        this.timeText = view.findViewById(R.id.crisp_audio_time);

        // The listener is set once here; bind only swaps the uri it reads.
        setupListeners();
    }

    // region SETTINGS =================================================================================

    @Override
    public void setMine(boolean isMine) {
        super.setMine(isMine);
        // Only the user's own bubble is raised, with elevation 4.
        this.card.setCardElevation(isMine ? 4.0f : 0.0f);
        Resources resources = this.context.getResources();
        ThemeColor theme = ThemeColor.getThemeColor();
        int background = isMine ? resources.getColor(R.color.crisp_chat_messages_audio_mine_background) : theme.getRegular();
        int foreground = resources.getColor(isMine ? R.color.crisp_chat_messages_audio_mine_foreground : R.color.crisp_chat_messages_audio_theirs_foreground);
        // Create color state list for button tint
        int[] states = new int[]{android.R.attr.state_enabled};
        // The enabled colour is listed first. Any other state, here disabled, uses the same colour
        // at 25 percent alpha, so a disabled toggle looks faded.
        ColorStateList colorStates = new ColorStateList(
                new int[][]{
                        states,
                        new int[]{}
                },
                new int[]{
                        foreground,
                        ThemeColor.addAlpha(foreground, 0.25f)
                });
        this.card.setCardBackgroundColor(background);
        CompoundButtonCompat.setButtonTintList(this.playButton, colorStates);
        this.cursor.setBackgroundColor(foreground);
        this.timeText.setTextColor(foreground);
        // Progress uses the secondary text colour on the user's own bubble and the theme's 600
        // shade on the other side.
        int shade = isMine ? resources.getColor(R.color.crisp_secondarytext_regular) : theme.getShade600();
        this.progress.setIndicatorColor(shade);
    }
    // endregion

    // region MULTIPLE LISTENERS =======================================================================

    private void setupListeners() {
        this.playButton.setOnCheckedChangeListener(this::onPlayToggled);
    }
    // endregion
}
