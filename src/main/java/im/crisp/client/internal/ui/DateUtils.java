package im.crisp.client.internal.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import im.crisp.client.Crisp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/** Dates, fingerprints, sizes and device facts shared by the chat. */
public final class DateUtils {

    public static final Date EPOCH_DATE = new Date(0);

    private static final Random RANDOM = new Random();

    private DateUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Milliseconds now, as the cache buster of the prelude request. */
    public static String getTimestamp() {
        return Long.toString(new Date().getTime());
    }

    /** A message fingerprint: the time in milliseconds with three random digits after it. */
    public static long toFingerprint(Date date) {
        return date.getTime() * 1000 + RANDOM.nextInt(1000);
    }

    /** A request id (ray) for a storage update of the given kind. */
    public static String toRay(Object type) {
        return type + "_" + toFingerprint(new Date());
    }

    public static List<String> getLocales() {
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        List<String> result = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) {
            result.add(locales.get(i).toLanguageTag());
        }
        return result;
    }

    /** Offset from UTC in minutes, west positive, as browsers give it. */
    public static int getTimezone() {
        return -TimeZone.getDefault().getOffset(new Date().getTime()) / 60000;
    }

    public static String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** The string resource of the given name, or 0. */
    public static int findResourceId(String name) {
        Context context = Crisp.getContext();
        if (context == null) return 0;
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
