package im.crisp.client.internal.ui;

import java.text.DateFormat;
import java.util.Date;

/** Formats the day separators of the message list. */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
