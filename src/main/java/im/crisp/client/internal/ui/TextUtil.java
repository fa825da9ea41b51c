package im.crisp.client.internal.ui;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Utility class to help detect content type of text.
 */
public final class TextUtil {

    /**
     * Turns a {@code long} duration into digital time common format described as minutes:seconds.
     *
     * @param duration in seconds
     * @return a {@link String} formatted time.
     */
    @NonNull
    public static String formatDuration(long duration) {
        // Expects a non-negative duration. Minutes are neither capped nor padded: 125 gives
        // "2:05", and 3725 gives "62:05".
        long seconds = duration % 60;
        // This is only an initial capacity; the builder grows for longer results.
        StringBuilder builder = new StringBuilder(4);
        builder.append(duration / 60).append(':');
        if (seconds < 10) builder.append('0');
        builder.append(seconds);
        return builder.toString();
    }

    /**
     * Checks if a given string is an email address.
     *
     * @param string which could be an email address.
     * @return {@code true} if an email address, otherwise {@code false}.
     */
    public static boolean isEmail(String string) {
        // matches() requires the whole string to be an address, not just to contain one. null
        // gives false.
        return string != null && Patterns.EMAIL_ADDRESS.matcher(string).matches();
    }

    /**
     * Checks if a given string is a phone number.
     *
     * @param string which could be a phone number.
     * @return {@code true} if a phone number, otherwise {@code false}.
     */
    public static boolean isPhoneNumber(String string) {
        return string != null && Patterns.PHONE.matcher(string).matches();
    }

    /**
     * Trims trailing slash at the end of the URL if any.
     *
     * @param url expected to be processed
     * @return trimmed URL
     */
    @NonNull
    public static String trimTrailingSlash(@NonNull String url) {
        // Removes a single slash only: "a//" becomes "a/", and "/" becomes "".
        return url.endsWith("/") ? url.substring(0, url.lastIndexOf('/')) : url;
    }

    /**
     * Converts {@link String} to {@link URL}.
     *
     * @param url to be parsed
     * @return a {@link URL} instance or {@code null} if fails.
     */
    public static URL parseUrl(String url) {
        try {
            // A string with no scheme, or with a scheme the runtime has no handler for, throws and
            // yields null.
            return new URL(url);
        } catch (MalformedURLException exception) {
            return null;
        }
    }

    /**
     * Trims {@link String} content and returns {@code null} where the result does not
     * contain any symbols.
     *
     * @param string which could be trimmed.
     * @return a {@link String} content trimmed or {@code null} if empty.
     */
    public static String trimToNull(String string) {
        // string must not be null. Input made only of whitespace gives null.
        String trimmed = string.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Wraps the whole text in an underline span.
     *
     * @param string to be underlined.
     * @return an underlined {@link SpannableString} or {@code null} if the input is {@code null}.
     */
    public static SpannableString underlineText(String string) {
        if (string == null) return null;
        SpannableString content = new SpannableString(string);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

}
