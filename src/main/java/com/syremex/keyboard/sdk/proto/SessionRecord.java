/*
 * Message for a named session with start and end times, flags and a list of EventRecord entries.
 * Static helpers change a given record and set presence bits in bitField, while getters read
 * fields directly. List edits run ensureMutable first, and dynamicMethod routes generic operations
 * through EventBatchMethodTable. One default instance is registered at class load.
 */
package com.syremex.keyboard.sdk.proto;

public final class SessionRecord extends GeneratedMessage
{
    /**
     * Presence bits: 0x1 for name, 0x2 for start time and 0x4 for end time; hasExtra reads 0x8.
     */
    private int bitField;
    private String name;
    private ValueList events;
    private int flags;
    private long startTime;
    private long endTime;
    private static final SessionRecord DEFAULT_INSTANCE;
    private static volatile ParserProvider parser;
    
    public SessionRecord() {
        // New records start with an empty name and the shared EMPTY list rather than null.
        this.name = "";
        this.events = EmptyDoubleList.EMPTY;
    }
    
    /**
     * Note the argument order: the time comes first here and in setStartTime, but the record comes
     * first in the other helpers.
     */
    public static void setEndTime(final long endTime, final SessionRecord sessionRecord) {
        sessionRecord.bitField |= 0x4;
        sessionRecord.endTime = endTime;
    }
    
    public static ListBuilder newBuilder() {
        // Builders come from the default instance's createBuilder, cast to ListBuilder.
        return (ListBuilder)SessionRecord.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static SessionRecord getDefaultInstance() {
        return SessionRecord.DEFAULT_INSTANCE;
    }
    
    public static void removeEvent(final int n, final SessionRecord sessionRecord) {
        sessionRecord.ensureMutable();
        sessionRecord.events.remove(n);
    }
    
    public static void setStartTime(final long startTime, final SessionRecord sessionRecord) {
        // Setting the bit lets hasStartTime tell a stored 0 apart from a time that was never set.
        sessionRecord.bitField |= 0x2;
        sessionRecord.startTime = startTime;
    }
    
    public static void clearEvents(final SessionRecord sessionRecord) {
        sessionRecord.getClass();
        // Drops the events by pointing back at the shared EMPTY list. No copy is made and bitField
        // is left unchanged.
        sessionRecord.events = EmptyDoubleList.EMPTY;
    }
    
    public static void setEvent(final SessionRecord sessionRecord, final int n, final EventRecord eventRecord) {
        sessionRecord.getClass();
        sessionRecord.ensureMutable();
        sessionRecord.events.set(n, eventRecord);
    }
    
    public static void addEvent(final SessionRecord sessionRecord, final EventRecord eventRecord) {
        sessionRecord.getClass();
        sessionRecord.ensureMutable();
        sessionRecord.events.add(eventRecord);
    }
    
    public static void addAllEvents(final SessionRecord sessionRecord, final Iterable list) {
        sessionRecord.ensureMutable();
        // ListUtil.addAll appends the iterable into the list that ensureMutable has just checked.
        ListUtil.addAll(list, sessionRecord.events);
    }
    
    public static void setName(final SessionRecord sessionRecord, final String s) {
        sessionRecord.getClass();
        // A null name throws NullPointerException here, before the bit is set.
        s.getClass();
        sessionRecord.bitField |= 0x1;
        sessionRecord.name = s;
    }
    
    public final int getEventCount() {
        return this.events.size();
    }
    
    public final long getEndTime() {
        return this.endTime;
    }
    
    public final long getStartTime() {
        return this.startTime;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final ValueList getEventList() {
        return this.events;
    }
    
    public final boolean hasExtra() {
        return (this.bitField & 0x8) != 0x0;
    }
    
    public final boolean hasEndTime() {
        return (this.bitField & 0x4) != 0x0;
    }
    
    public final boolean hasStartTime() {
        return (this.bitField & 0x2) != 0x0;
    }
    
    // replaces a frozen event list with a mutable copy before modification
    public final void ensureMutable() {
        final ValueList events = this.events;
        // The cast requires the list to be a MutableList. When isMutable is false, mutableCopy
        // supplies a new list that replaces the field.
        if (!((MutableList)events).isMutable) {
            this.events = GeneratedMessage.mutableCopy(events);
        }
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // The case number comes from EventBatchMethodTable at n - 1, and an entry left at 0
        // reaches default and throws.
        switch (EventBatchMethodTable.ordinalMap[n - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte)1;
            }
            case 5: {
                ParserProvider parser;
                // Double-checked locking on the volatile field creates one parser on first use and
                // shares it among threads.
                if ((parser = SessionRecord.parser) == null) {
                    synchronized (SessionRecord.class) {
                        if ((parser = SessionRecord.parser) == null) {
                            parser = (SessionRecord.parser = new EmptySchemaFactory());
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return SessionRecord.DEFAULT_INSTANCE;
            }
            case 3: {
                return new RawMessageInfo(SessionRecord.DEFAULT_INSTANCE, "", new Object[] { "", "", EventRecord.class, "", "", "", "" });
            }
            case 2: {
                return new ListBuilder();
            }
            case 1: {
                return new SessionRecord();
            }
        }
    }
    
    public final int getFlags() {
        return this.flags;
    }
    
    public final EventRecord getEvent(final int n) {
        // The stored element is cast to EventRecord, so the list must hold only EventRecord
        // values.
        return (EventRecord)this.events.get(n);
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(SessionRecord.class, DEFAULT_INSTANCE = new SessionRecord());
    }
}
