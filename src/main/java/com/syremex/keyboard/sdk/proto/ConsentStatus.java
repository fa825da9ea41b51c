/*
 * Message holding a consent type code and a consent status code, each read back as an enum. Its
 * dynamicMethod routes generic message operations through OrdinalMap, and one default instance is
 * registered when the class loads.
 */
package com.syremex.keyboard.sdk.proto;

public final class ConsentStatus extends GeneratedMessage
{
    private int bitField;
    private int consentTypeCode;
    private int consentStatusCode;
    private static final ConsentStatus DEFAULT_INSTANCE;
    private static volatile ParserProvider parser;
    
    public static ConsentStatus getDefaultInstance() {
        return ConsentStatus.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // The table is read at n - 1. For example, n = 4 reads ordinalMap[3] = 1 and returns a new
        // instance, while an index whose entry stayed 0 falls to default and throws.
        switch (OrdinalMap.ordinalMap[n - 1]) {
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
                // Double-checked locking on the volatile field gives every thread one shared
                // parser, created only on first request.
                if ((parser = ConsentStatus.parser) == null) {
                    synchronized (ConsentStatus.class) {
                        if ((parser = ConsentStatus.parser) == null) {
                            parser = (ConsentStatus.parser = new EmptySchemaFactory());
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return ConsentStatus.DEFAULT_INSTANCE;
            }
            case 3: {
                return new RawMessageInfo(ConsentStatus.DEFAULT_INSTANCE, "", new Object[] { "", "", ConsentType.getVerifier(), "", ConsentStatusValue.getVerifier() });
            }
            case 2: {
                return new MessageTemplate(3, (Object)null);
            }
            case 1: {
                return new ConsentStatus();
            }
        }
    }
    
    public final ConsentStatusValue getConsentStatus() {
        final ConsentStatusValue forNumber = ConsentStatusValue.forNumber(this.consentStatusCode);
        // An unknown code, for which forNumber returns null, reads as CONSENT_STATUS_UNSPECIFIED
        // rather than null.
        return (forNumber == null) ? ConsentStatusValue.CONSENT_STATUS_UNSPECIFIED : forNumber;
    }
    
    public final ConsentType getConsentType() {
        final ConsentType forNumber = ConsentType.forNumber(this.consentTypeCode);
        // Unrecognised type codes likewise fall back to CONSENT_TYPE_UNSPECIFIED.
        return (forNumber == null) ? ConsentType.CONSENT_TYPE_UNSPECIFIED : forNumber;
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(ConsentStatus.class, DEFAULT_INSTANCE = new ConsentStatus());
    }
}
