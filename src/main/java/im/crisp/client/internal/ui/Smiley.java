package im.crisp.client.internal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Special class designed to handle smileys manipulation. An enum type field can identify
 * particular Smileys.
 * <p>
 * Add smiley icon inside R.drawable folder with proper name. This name should contain prefix for
 * icon file. Example: bigsmile icon file should be crisp_smiley_bigsmile.
 * <p>
 * Don't forget to choose matching enum for the icon that should be added.
 */
public enum Smiley {

    @SerializedName("angry")
    ANGRY("angry"),
    @SerializedName("blushing")
    BLUSHING("blushing"),
    @SerializedName("confused")
    CONFUSED("confused"),
    @SerializedName("cool")
    COOL("cool"),
    @SerializedName("crying")
    CRYING("crying"),
    @SerializedName("embarrased")
    EMBARRASED("embarrased"),
    @SerializedName("heart")
    HEART("heart"),
    @SerializedName("laughing")
    LAUGHING("laughing"),
    @SerializedName("sad")
    SAD("sad"),
    @SerializedName("sick")
    SICK("sick"),
    @SerializedName("big-smile")
    BIG_SMILE("bigsmile"),
    @SerializedName("small-smile")
    SMALL_SMILE("smallsmile"),
    @SerializedName("surprised")
    SURPRISED("surprised"),
    @SerializedName("thumbs-up")
    THUMBS_UP("thumbsup"),
    @SerializedName("tongue")
    TONGUE("tongue"),
    @SerializedName("winking")
    WINKING("winking");

    /**
     * Every pattern has three groups. Group 1 is the start of the text, whitespace or "(". Group 2
     * is the smiley itself. Group 3 is the end of the text, whitespace or ")". Only group 2 is
     * covered by the image.
     */
    private static final Pattern REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");
    private static final Pattern REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");
    private static final Pattern REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");
    /**
     * Accepts both the ASCII apostrophe and U+2019 after the eyes.
     */
    private static final Pattern REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|\u2019)(?:-)?\\()($|\\s|\\))");
    private static final Pattern REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");
    private static final Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");
    private static final Pattern REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|\u2019)D)($|\\s|\\))");
    private static final Pattern REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");
    private static final Pattern REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");
    private static final Pattern REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");
    private static final Pattern REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");
    private static final Pattern REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\+1)($|\\s|\\))");
    private static final Pattern REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");
    private static final Pattern REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");

    private final String key;

    Smiley(String key) {
        this.key = key;
    }

    /**
     * Returns a list of possible smiley types that are available to use.
     *
     * @return a list of {@link Smiley} type.
     */
    public static List<Smiley> getList() {
        // Only the constants listed here are rendered by getSmiledString; a constant left out
        // keeps its plain text.
        return Arrays.asList(ANGRY, BLUSHING, CONFUSED, COOL, CRYING, EMBARRASED, HEART, LAUGHING,
                SAD, SICK, SMALL_SMILE, BIG_SMILE, THUMBS_UP, SURPRISED, TONGUE, WINKING);
    }

    /**
     * Returns SpannableStringBuilder with all smiley images ready to be used.
     *
     * @param string to be processed.
     * @return SpannableStringBuilder with modified icons.
     */
    @NonNull
    public static SpannableStringBuilder getSmiledString(@NonNull String string) {
        SpannableStringBuilder messageContent = new SpannableStringBuilder(string);

        Context context = Crisp.getContext();
        // Without a context no image can be built, so the text comes back with no spans.
        if (context == null) return messageContent;

        for (Smiley smiley : Smiley.getList()) {
            Pattern pattern = smiley.getRegex();
            // Matching runs on the original string. Spans do not change the text, so these indices
            // stay valid for messageContent.
            Matcher matcher = pattern.matcher(string);
            Bitmap drawable = null;
            while (matcher.find()) {
                // The length includes the delimiter groups. So a whole message of ":)" or " :) "
                // equals the string length and gets the LARGE size.
                int length = matcher.group().length();
                int start = matcher.start(2);
                int end = matcher.end(2);
                // The bitmap is decoded once per smiley and reused for later matches. It is not
                // loaded at all when nothing matches, and if decoding fails it is tried again on
                // the next match.
                if (drawable == null)
                    drawable = smiley.getDrawable(length == string.length() ? Size.LARGE : Size.SMALL);
                if (drawable != null) {
                    // With INCLUSIVE_INCLUSIVE, text inserted right at either edge later joins the
                    // image span.
                    messageContent.setSpan(new ImageSpan(context, drawable), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return messageContent;
    }

    /**
     * Returns the smiley Bitmap.
     *
     * @param size determining the size of the smiley icon.
     * @return an instance of {@link Bitmap}.
     */
    public final Bitmap getDrawable(Size size) {
        Context context = Crisp.getContext();
        if (context == null) return null;

        int resId = getDrawableResId();
        // 0 means the app has no drawable with that name.
        if (resId == 0) return null;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) {
            // Scaled to a square of DateUtils.dpToPx(size.size) on each side, with filtering off.
            return Bitmap.createScaledBitmap(bitmap, (int) DateUtils.dpToPx(size.size), (int) DateUtils.dpToPx(size.size), false);
        }

        return null;
    }

    /**
     * Returns the smiley resource ID.
     * <p>
     * The drawable is looked up by the name {@code crisp_smiley_} followed by the smiley key,
     * for example {@code crisp_smiley_bigsmile}.
     *
     * @return resource icon ID, or {@code 0} if none is found.
     */
    public final int getDrawableResId() {
        Context context = Crisp.getContext();
        if (context == null) return 0;

        final String SMILEY_DRAWABLE_PREFIX = "crisp_smiley_";
        String value = SMILEY_DRAWABLE_PREFIX.concat(key);
        // For example THUMBS_UP looks up "crisp_smiley_thumbsup". getIdentifier returns 0 when it
        // is missing.
        return context.getResources().getIdentifier(value, "drawable", context.getPackageName());
    }

    /**
     * Returns the smiley replacement text.
     *
     * @return the text form of the smiley.
     */
    public final String toText() {
        // Each text matches its own pattern when it stands alone or between whitespace or
        // parentheses. CRYING and LAUGHING emit the ASCII apostrophe.
        switch (this) {
            case ANGRY:
                return ":@";
            case BLUSHING:
                return ":$";
            case CONFUSED:
                return "x)";
            case COOL:
                return "8)";
            case CRYING:
                return ":\'(";
            case EMBARRASED:
                return ":/";
            case HEART:
                return "<3";
            case LAUGHING:
                return ":\'D";
            case SAD:
                return ":(";
            case SICK:
                return ":S";
            case BIG_SMILE:
                return ":D";
            case SMALL_SMILE:
                return ":)";
            case SURPRISED:
                return ":o";
            case THUMBS_UP:
                return "+1";
            case TONGUE:
                return ":P";
            case WINKING:
                return ";)";
            // Only reached if a constant is added without a case here.
            default:
                return "";
        }
    }

    /**
     * Returns the smiley's compiled regular expression pattern.
     *
     * @return regular expression for current {@link Pattern}.
     */
    public final Pattern getRegex() {
        // Must give a non-null pattern for every constant in getList, because getSmiledString
        // calls matcher on it directly.
        switch (this) {
            case ANGRY:
                return REGEX_ANGRY;
            case BLUSHING:
                return REGEX_BLUSHING;
            case CONFUSED:
                return REGEX_CONFUSED;
            case COOL:
                return REGEX_COOL;
            case CRYING:
                return REGEX_CRYING;
            case EMBARRASED:
                return REGEX_EMBARRASED;
            case HEART:
                return REGEX_HEART;
            case LAUGHING:
                return REGEX_LAUGHING;
            case SAD:
                return REGEX_SAD;
            case SICK:
                return REGEX_SICK;
            case BIG_SMILE:
                return REGEX_BIG_SMILE;
            case SMALL_SMILE:
                return REGEX_SMALL_SMILE;
            case SURPRISED:
                return REGEX_SURPRISED;
            case THUMBS_UP:
                return REGEX_THUMBS_UP;
            case TONGUE:
                return REGEX_TONGUE;
            case WINKING:
                return REGEX_WINKING;
            default:
                return null;
        }
    }

    /**
     * Determines sizes that can be applied to a smiley.
     */
    public enum Size {

        /**
         * These values go through f.a before scaling. LARGE is used only when the smiley is the
         * whole message.
         */
        SMALL(16),
        LARGE(32);

        private final int size;

        Size(int size) {
            this.size = size;
        }
    }

}
