/*
 * Defines a message type for a match rule: an enum-backed match type id, a case-sensitivity flag,
 * a label string and a repeated list of values. Presence of the three singular fields is kept as
 * bits in bitField, so the has methods can tell an unset field from one holding its default.
 * dynamicMethod serves the runtime the same way as the package's other messages. Its schema info
 * also carries the MatchType verifier for the enum field.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;

public final class MatchRuleMessage extends GeneratedMessage {
    private static final MatchRuleMessage defaultInstance;
    private static volatile ParserProvider parser;
    /**
     * Presence bits are 1 for matchTypeId, 2 for caseSensitive and 4 for label. For example,
     * bitField 5 means the match type and label are set but caseSensitive is not.
     */
    private int bitField;
    private boolean caseSensitive;
    private int matchTypeId;
    private String label = "";
    private ValueList values = EmptyDoubleList.EMPTY_LIST;

    static {
        MatchRuleMessage matchRuleMessage = new MatchRuleMessage();
        defaultInstance = matchRuleMessage;
        GeneratedMessage.registerDefaultInstance(MatchRuleMessage.class, matchRuleMessage);
    }

    public static MatchRuleMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static MatchRuleMessage getDefaultInstanceCopy() {
        return defaultInstance;
    }

    public final boolean hasMatchTypeId() {
        if ((this.bitField & 1) != 0) {
            return true;
        }
        return false;
    }

    @Override // com.syremex.keyboard.sdk.proto.GeneratedMessage
    public final Object dynamicMethod(int i) {
        switch (SwitchMap.switchMap[i - 1]) {
            case 1:
                return new MatchRuleMessage();
            case 2:
                return new MessageTemplate(1, 0);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", MatchType.getVerifier(), "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                ParserProvider parserProvider = parser;
                if (parserProvider == null) {
                    synchronized (MatchRuleMessage.class) {
                        parserProvider = parser;
                        if (parserProvider == null) {
                            parserProvider = new EmptySchemaFactory();
                            parser = parserProvider;
                        }
                    }
                    return parserProvider;
                }
                return parserProvider;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getValueCount() {
        return this.values.size();
    }

    public final MatchType getMatchType() {
        // An id that forNumber does not recognise comes back as null and is reported as
        // UNKNOWN_MATCH_TYPE instead.
        MatchType forNumber = MatchType.forNumber(this.matchTypeId);
        return forNumber == null ? MatchType.UNKNOWN_MATCH_TYPE : forNumber;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getValuesList() {
        // Returns the backing list itself, which starts out as the shared empty list.
        return this.values;
    }

    public final boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    public final boolean hasLabel() {
        if ((this.bitField & 4) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasCaseSensitive() {
        if ((this.bitField & 2) != 0) {
            return true;
        }
        return false;
    }
}
