/*
 * Converts java.sql.Date to and from JSON strings in the pattern "MMM d, yyyy", that is, a month
 * abbreviation, the day without padding, a comma and a four-digit year. JSON null reads as Java
 * null, and a null Date is written as JSON null. Parsing uses the formatter's default locale and
 * time zone.
 */
package com.syremex.keyboard.sdk.sql;

import com.syremex.keyboard.sdk.json.JsonAdapter;
import com.syremex.keyboard.sdk.json.JsonFormatException;
import com.syremex.keyboard.sdk.jsonfactory.IndexedAdapterFactory;
import com.syremex.keyboard.sdk.jsonstream.JsonInput;
import com.syremex.keyboard.sdk.jsonstream.JsonOutput;
import com.syremex.keyboard.sdk.jsonstream.JsonTokenType;
import com.syremex.keyboard.sdk.text.StringBuilders;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends JsonAdapter {
    public static final IndexedAdapterFactory FACTORY = new IndexedAdapterFactory(3);
    /**
     * SimpleDateFormat keeps mutable parse state, so read and write both lock on this adapter
     * before using the one shared instance.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final Object read(JsonInput reader) {
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        }
        String s0 = reader.nextString();
        try {
            java.util.Date utilDate;
            synchronized (this) {
                utilDate = this.dateFormat.parse(s0);
            }
            // Builds the SQL Date from the parsed epoch milliseconds; the pattern has no time
            // fields, so the time is midnight in the default zone.
            return new Date(utilDate.getTime());
        } catch (ParseException e) {
            // The exception message quotes the failing text and the reader's path, and it wraps
            // the ParseException as its cause.
            throw new JsonFormatException(StringBuilders.concat3("Failed parsing '", s0, "' as SQL Date; at path ").append(reader.getPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        Date date2 = (Date) value;
        if (date2 == null) {
            writer.nullValue();
            return;
        }
        String format;
        synchronized (this) {
            format = this.dateFormat.format(date2);
        }
        writer.value(format);
    }
}
