/*
 * Handles java.sql.Timestamp through a delegate adapter for java.util.Date. Reading turns the
 * delegate's Date into a Timestamp with the same epoch milliseconds. Writing passes the Timestamp
 * straight to the delegate, which accepts it because Timestamp extends Date.
 */
package com.syremex.keyboard.sdk.sql;

import com.syremex.keyboard.sdk.json.JsonAdapter;
import com.syremex.keyboard.sdk.jsonfactory.IndexedAdapterFactory;
import com.syremex.keyboard.sdk.jsonstream.JsonInput;
import com.syremex.keyboard.sdk.jsonstream.JsonOutput;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends JsonAdapter {
    public static final IndexedAdapterFactory FACTORY = new IndexedAdapterFactory(5);
    public final JsonAdapter delegate;

    public SqlTimestampAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonInput reader) {
        Date date = (Date) this.delegate.read(reader);
        // A null from the delegate, such as a JSON null, stays null; otherwise only millisecond
        // precision carries over.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        Timestamp timestamp = (Timestamp) value;
        this.delegate.write(writer, timestamp);
    }
}
