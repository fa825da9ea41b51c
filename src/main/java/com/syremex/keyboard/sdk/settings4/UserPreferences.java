package com.syremex.keyboard.sdk.settings4;

import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.syremex.keyboard.sdk.datastore2.AuthToken;
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig;
import com.syremex.keyboard.sdk.datastore2.ThemeStyle;

import java.io.FileInputStream;

public final class UserPreferences extends GeneratedMessageLite<UserPreferences, SettingsBuilder> {
    public static final int AUTO_CAPITALIZATION_FIELD_NUMBER = 8;
    public static final int AUTO_CORRECTION_FIELD_NUMBER = 6;

    private static final UserPreferences DEFAULT_INSTANCE;
    public static final int DOUBLE_SPACE_FIELD_NUMBER = 9;
    public static final int GLIDE_TYPING_FIELD_NUMBER = 10;
    public static final int LOGIN_FIELD_NUMBER = 3;
    public static final int SHOW_SUGGESTION_FIELD_NUMBER = 7;
    public static final int SWIPE_SPACE_FIELD_NUMBER = 11;
    public static final int THEME_BRAND_FIELD_NUMBER = 1;
    public static final int DARK_THEME_CONFIG_FIELD_NUMBER = 2;

    public static final int CONFIG_FIELD_NUMBER = 13;

    public static final int HASH_ID_FIELD_NUMBER = 12;

    public static final int LNG_LAYOUT_FIELD_NUMBER = 14;

    public static final int LOGOUT_FIELD_NUMBER = 4;

    public static final int FIRST_TIME_LAUNCH_FIELD_NUMBER = 5;

    public static final int FCM_TOKEN_FIELD_NUMBER = 15;

    public static final int SECRET_TOKEN_FIELD_NUMBER = 16;

    public static final int HAPTIC_FIELD_NUMBER = 17;

    private static volatile Parser<UserPreferences> PARSER;
    private int bitField0_;
    private int darkThemeConfig_;
    private boolean firstTimeLaunch_;

    private String hashId_ = "";

    private String lngLayout_ = "";

    private String config_ = "";

    private String fcmToken_ = "";

    private String secretToken_ = "";
    private boolean logout_;

    private BoolValue autoCorrection_;

    private BoolValue showSuggestion_;

    private BoolValue autoCapitalization_;

    private BoolValue doubleSpace_;

    private BoolValue glideTyping_;

    private BoolValue swipeSpace_;

    private BoolValue haptic_;

    private AuthToken login_;

    private int themeBrand_;

    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, defaultInstance);
    }

    public static final void setHaptic(UserPreferences settings2, BoolValue option) {
        settings2.getClass();
        settings2.haptic_ = option;
        settings2.bitField0_ |= 128;
    }

    public static final void setHashId(UserPreferences settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.hashId_ = str;
    }

    public static final void setLngLayout(UserPreferences settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.lngLayout_ = str;
    }

    public static final void setLogin(UserPreferences settings2, AuthToken authToken) {
        settings2.getClass();
        settings2.login_ = authToken;
        settings2.bitField0_ |= 1;
    }

    public static final void setLogout(UserPreferences settings2, boolean z) {
        settings2.logout_ = z;
    }

    public static final void setSecretToken(UserPreferences settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.secretToken_ = str;
    }

    public static final void setShowSuggestion(UserPreferences settings2, BoolValue option) {
        settings2.getClass();
        settings2.showSuggestion_ = option;
        settings2.bitField0_ |= 4;
    }

    public static final void setSwipeSpace(UserPreferences settings2, BoolValue option) {
        settings2.getClass();
        settings2.swipeSpace_ = option;
        settings2.bitField0_ |= 64;
    }

    public static UserPreferences getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserPreferences parseFrom(FileInputStream inputStream) throws InvalidProtocolBufferException {
        UserPreferences message = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, CodedInputStream.newInstance(inputStream), ExtensionRegistryLite.getEmptyRegistry());
        if (!message.isInitialized()) {
            Throwable e = new UninitializedMessageException(message);
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return message;
    }

    public static final void clearLogin(UserPreferences settings2) {
        settings2.login_ = null;
        settings2.bitField0_ &= -2;
    }

    public static final void setAutoCapitalization(UserPreferences settings2, BoolValue option) {
        settings2.getClass();
        settings2.autoCapitalization_ = option;
        settings2.bitField0_ |= 8;
    }

    public static final void setAutoCorrection(UserPreferences settings2, BoolValue option) {
        settings2.getClass();
        settings2.autoCorrection_ = option;
        settings2.bitField0_ |= 2;
    }

    public static final void setConfig(UserPreferences settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.config_ = str;
    }

    public static final void setDarkThemeConfig(UserPreferences settings2, DarkThemeConfig config) {
        settings2.getClass();
        settings2.darkThemeConfig_ = config.getNumber();
    }

    public static final void setDoubleSpace(UserPreferences settings2, BoolValue option) {
        settings2.getClass();
        settings2.doubleSpace_ = option;
        settings2.bitField0_ |= 16;
    }

    public static final void setFcmToken(UserPreferences settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.fcmToken_ = str;
    }

    public static final void setFirstTimeLaunch(UserPreferences settings2, boolean z) {
        settings2.firstTimeLaunch_ = z;
    }

    public static final void setGlideTyping(UserPreferences settings2, BoolValue option) {
        settings2.getClass();
        settings2.glideTyping_ = option;
        settings2.bitField0_ |= 32;
    }

    public final BoolValue getAutoCapitalization() {
        BoolValue autoCapitalization = this.autoCapitalization_;
        if (autoCapitalization == null) {
            autoCapitalization = BoolValue.getDefaultInstance();
        }
        return autoCapitalization;
    }

    public final BoolValue getAutoCorrection() {
        BoolValue autoCorrection = this.autoCorrection_;
        if (autoCorrection == null) {
            autoCorrection = BoolValue.getDefaultInstance();
        }
        return autoCorrection;
    }

    public final String getConfig() {
        return this.config_;
    }

    public final DarkThemeConfig getDarkThemeConfig() {
        DarkThemeConfig config = DarkThemeConfig.forNumber(this.darkThemeConfig_);
        return config == null ? DarkThemeConfig.UNRECOGNIZED : config;
    }

    public final BoolValue getDoubleSpace() {
        BoolValue doubleSpace = this.doubleSpace_;
        if (doubleSpace == null) {
            doubleSpace = BoolValue.getDefaultInstance();
        }
        return doubleSpace;
    }

    public final String getFcmToken() {
        return this.fcmToken_;
    }

    public final boolean getFirstTimeLaunch() {
        return this.firstTimeLaunch_;
    }

    public final BoolValue getGlideTyping() {
        BoolValue glideTyping = this.glideTyping_;
        if (glideTyping == null) {
            glideTyping = BoolValue.getDefaultInstance();
        }
        return glideTyping;
    }

    public final BoolValue getHaptic() {
        BoolValue haptic = this.haptic_;
        if (haptic == null) {
            haptic = BoolValue.getDefaultInstance();
        }
        return haptic;
    }

    public final String getHashId() {
        return this.hashId_;
    }

    public final String getLngLayout() {
        return this.lngLayout_;
    }

    public final AuthToken getLogin() {
        AuthToken authToken = this.login_;
        if (authToken == null) {
            authToken = AuthToken.getDefaultInstanceCopy();
        }
        return authToken;
    }

    public final boolean getLogout() {
        return this.logout_;
    }

    public final String getSecretToken() {
        return this.secretToken_;
    }

    public final BoolValue getShowSuggestion() {
        BoolValue showSuggestion = this.showSuggestion_;
        if (showSuggestion == null) {
            showSuggestion = BoolValue.getDefaultInstance();
        }
        return showSuggestion;
    }

    public final BoolValue getSwipeSpace() {
        BoolValue swipeSpace = this.swipeSpace_;
        if (swipeSpace == null) {
            swipeSpace = BoolValue.getDefaultInstance();
        }
        return swipeSpace;
    }

    public final ThemeStyle getThemeBrand() {
        ThemeStyle theme = ThemeStyle.forNumber(this.themeBrand_);
        return theme == null ? ThemeStyle.UNRECOGNIZED : theme;
    }

    public final boolean hasAutoCapitalization() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasAutoCorrection() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasDoubleSpace() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean hasGlideTyping() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean hasHaptic() {
        return (this.bitField0_ & 128) != 0;
    }

    public final boolean hasLogin() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasShowSuggestion() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasSwipeSpace() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserPreferences();
            case NEW_BUILDER:
                return new SettingsBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"bitField0_", "themeBrand_", "darkThemeConfig_", "login_", "logout_", "firstTimeLaunch_", "autoCorrection_", "showSuggestion_", "autoCapitalization_", "doubleSpace_", "glideTyping_", "swipeSpace_", "hashId_", "config_", "lngLayout_", "fcmToken_", "secretToken_", "haptic_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0001\u0001\u0011\u0011\u0000\u0000\u0000\u0001\f\u0002\f\u0003\u1009\u0000\u0004\u0007\u0005\u0007\u0006\u1009\u0001\u0007\u1009\u0002\b\u1009\u0003\t\u1009\u0004\n\u1009\u0005\u000b\u1009\u0006\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u1009\u0007", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UserPreferences>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
