/*
 * Holds the SQL date, time and timestamp adapter factories, which are set only when java.sql.Date
 * can be loaded. Otherwise every factory field is null, so callers must check HAS_SQL_TYPES or
 * test for null before use.
 */
package com.syremex.keyboard.sdk.sql;

import com.syremex.keyboard.sdk.jsonfactory.IndexedAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    /**
     * Static initialisers run in textual order, so this flag is computed before the static block
     * reads it.
     */
    public static final boolean HAS_SQL_TYPES = hasSqlType();
    public static DateTypeSpec DATE_TYPE_FACTORY;
    public static DateTypeSpec TIMESTAMP_TYPE_FACTORY;
    public static IndexedAdapterFactory DATE_ADAPTER_FACTORY;
    public static IndexedAdapterFactory TIME_ADAPTER_FACTORY;
    public static final IndexedAdapterFactory TIMESTAMP_ADAPTER_FACTORY;

    static {
        // The local variable lets the final TIMESTAMP_ADAPTER_FACTORY be assigned exactly once
        // after both branches.
        IndexedAdapterFactory timestampFactory;
        if (HAS_SQL_TYPES) {
            DATE_TYPE_FACTORY = new DateTypeSpec(0, Date.class);
            TIMESTAMP_TYPE_FACTORY = new DateTypeSpec(1, Timestamp.class);
            DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
            TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            timestampFactory = null;
            DATE_TYPE_FACTORY = null;
            TIMESTAMP_TYPE_FACTORY = null;
            DATE_ADAPTER_FACTORY = null;
            TIME_ADAPTER_FACTORY = null;
        }
        TIMESTAMP_ADAPTER_FACTORY = timestampFactory;
    }

    // java.sql is missing on some platforms
    private static boolean hasSqlType() {
        try {
            // Only ClassNotFoundException is caught, so any other error thrown while loading the
            // class still propagates out of class initialisation.
            Class.forName("java.sql.Date");
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }
}
