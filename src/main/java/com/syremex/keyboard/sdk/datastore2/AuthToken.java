package com.syremex.keyboard.sdk.datastore2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AuthToken extends GeneratedMessageLite<AuthToken, AuthTokenBuilder> {
    public static final int ACCESSTOKEN_FIELD_NUMBER = 2;
    public static final int EXPIRESIN_FIELD_NUMBER = 4;
    public static final int HASHID_FIELD_NUMBER = 3;
    private static volatile Parser<AuthToken> PARSER;
    public static final int REFRESHTOKEN_FIELD_NUMBER = 1;
    private static final AuthToken DEFAULT_INSTANCE = new AuthToken();
    private long expiresIn_;
    private String refreshToken_ = "";
    private String accessToken_ = "";
    private String hashId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AuthToken.class, DEFAULT_INSTANCE);
    }

    public static AuthTokenBuilder newBuilder() {
        return (AuthTokenBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void writeAccessToken(AuthToken authToken, String str) {
        authToken.getClass();
        str.getClass();
        authToken.accessToken_ = str;
    }

    public static void writeExpiresIn(AuthToken authToken, long expiresIn) {
        authToken.expiresIn_ = expiresIn;
    }

    public static void writeHashId(AuthToken authToken, String str) {
        authToken.getClass();
        str.getClass();
        authToken.hashId_ = str;
    }

    public static void writeRefreshToken(AuthToken authToken, String str) {
        authToken.getClass();
        str.getClass();
        authToken.refreshToken_ = str;
    }

    public static AuthToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AuthToken getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    public final long getExpiresIn() {
        return this.expiresIn_;
    }

    public final String getHashId() {
        return this.hashId_;
    }

    public final String getRefreshToken() {
        return this.refreshToken_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AuthToken();
            case NEW_BUILDER:
                return new AuthTokenBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002", new Object[]{"refreshToken_", "accessToken_", "hashId_", "expiresIn_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AuthToken> parser = PARSER;
                if (parser == null) {
                    synchronized (AuthToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AuthToken>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
