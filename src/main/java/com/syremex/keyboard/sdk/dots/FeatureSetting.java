/*
 * Lists the keyboard feature settings, each holding two Android string resource ids, one for a
 * title and one for a subtitle. getEntries exposes them as a list in declaration order, and
 * getTitle and getSubtitle hand the ids to the code that renders each row.
 */
package com.syremex.keyboard.sdk.dots;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureSetting {
    AutoCorrection(R.string.auto_correction, R.string.auto_correction_subtitle),
    Suggestion(R.string.suggestion, R.string.suggestion_subtitle),
    Capitalization(R.string.capitalization, R.string.capitalization_subtitle),
    SpacePeriod(R.string.space_period, R.string.space_period_subtitle),
    GlideTyping(R.string.glide_type, R.string.glide_type_subtitle),
    SwipeSpace(R.string.swipe_space, R.string.swipe_space_subtitle),
    Haptic(R.string.haptic, R.string.haptic_subtitle);

    /**
     * Created once when the enum loads, in the order the constants are written, so reordering them
     * reorders any list built from it.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int subtitle;
    private final int title;

    /**
     * Each constant passes its title id first and its subtitle id second, matching this parameter
     * order rather than the order the fields are declared in.
     */
    FeatureSetting(int title, int subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getSubtitle() {
        return this.subtitle;
    }

    public final int getTitle() {
        return this.title;
    }
}
