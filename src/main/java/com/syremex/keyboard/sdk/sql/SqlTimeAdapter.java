/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour pattern "hh:mm:ss a", with a
 * two-digit hour and an AM/PM marker. JSON null maps to Java null in both directions. Read and
 * write lock on this adapter, because SimpleDateFormat keeps mutable state across calls.
 */
package com.syremex.keyboard.sdk.sql;

import com.syremex.keyboard.sdk.json.JsonAdapter;
import com.syremex.keyboard.sdk.json.JsonFormatException;
import com.syremex.keyboard.sdk.jsonfactory.IndexedAdapterFactory;
import com.syremex.keyboard.sdk.jsonstream.JsonInput;
import com.syremex.keyboard.sdk.jsonstream.JsonOutput;
import com.syremex.keyboard.sdk.jsonstream.JsonTokenType;
import com.syremex.keyboard.sdk.text.StringBuilders;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends JsonAdapter {
    public static final IndexedAdapterFactory FACTORY = new IndexedAdapterFactory(4);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(JsonInput reader) {
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        }
        String s0 = reader.nextString();
        try {
            Date utilDate;
            synchronized (this) {
                // Unset date fields default to the epoch, so "02:30:00 PM" parses to 14:30 on 1
                // January 1970 in the default time zone.
                utilDate = this.timeFormat.parse(s0);
            }
            // Only the epoch milliseconds carry over into the Time, so any date part it holds is
            // the epoch day set by the parse.
            return new Time(utilDate.getTime());
        } catch (ParseException e) {
            // The message quotes the rejected text and the reader's path, and the ParseException
            // is kept as the cause.
            throw new JsonFormatException(StringBuilders.concat3("Failed parsing '", s0, "' as SQL Time; at path ").append(reader.getPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        Time time2 = (Time) value;
        if (time2 == null) {
            writer.nullValue();
            return;
        }
        String format;
        synchronized (this) {
            format = this.timeFormat.format(time2);
        }
        writer.value(format);
    }
}
