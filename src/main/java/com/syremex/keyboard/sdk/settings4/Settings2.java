package com.syremex.keyboard.sdk.settings4;

import com.syremex.keyboard.sdk.sk.a2;
import com.syremex.keyboard.sdk.sk.f;
import com.syremex.keyboard.sdk.sk.h0;
import com.syremex.keyboard.sdk.sk.i0;
import com.syremex.keyboard.sdk.sk.j0;
import com.syremex.keyboard.sdk.sk.o1;
import com.syremex.keyboard.sdk.sk.p;
import com.syremex.keyboard.sdk.sk.r0;
import com.syremex.keyboard.sdk.sk.t1;
import com.syremex.keyboard.sdk.sk.w;
import com.syremex.keyboard.sdk.datastore2.AuthToken;
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig;
import com.syremex.keyboard.sdk.datastore2.ThemeStyle;

import java.io.FileInputStream;

public final class Settings2 extends j0 {
    public static final int AUTO_CAPITALIZATION_FIELD_NUMBER = 8;
    public static final int AUTO_CORRECTION_FIELD_NUMBER = 6;

    private static final Settings2 DEFAULT_INSTANCE;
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

    private static volatile o1 PARSER;
    private int bitField0_;
    private int darkThemeConfig_;
    private boolean firstTimeLaunch_;

    private String hashId_ = "";

    private String lngLayout_ = "";

    private String config_ = "";

    private String fcmToken_ = "";

    private String secretToken_ = "";
    private boolean logout_;

    private f autoCorrection_;

    private f showSuggestion_;

    private f autoCapitalization_;

    private f doubleSpace_;

    private f glideTyping_;

    private f swipeSpace_;

    private f haptic_;

    private AuthToken login_;

    private int themeBrand_;

    static {
        Settings2 defaultInstance = new Settings2();
        DEFAULT_INSTANCE = defaultInstance;
        j0.o(Settings2.class, defaultInstance);
    }

    public static final void setHaptic(Settings2 settings2, f option) {
        settings2.getClass();
        settings2.haptic_ = option;
        settings2.bitField0_ |= 128;
    }

    public static final void setHashId(Settings2 settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.hashId_ = str;
    }

    public static final void setLngLayout(Settings2 settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.lngLayout_ = str;
    }

    public static final void setLogin(Settings2 settings2, AuthToken authToken) {
        settings2.getClass();
        settings2.login_ = authToken;
        settings2.bitField0_ |= 1;
    }

    public static final void setLogout(Settings2 settings2, boolean z) {
        settings2.logout_ = z;
    }

    public static final void setSecretToken(Settings2 settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.secretToken_ = str;
    }

    public static final void setShowSuggestion(Settings2 settings2, f option) {
        settings2.getClass();
        settings2.showSuggestion_ = option;
        settings2.bitField0_ |= 4;
    }

    public static final void setSwipeSpace(Settings2 settings2, f option) {
        settings2.getClass();
        settings2.swipeSpace_ = option;
        settings2.bitField0_ |= 64;
    }

    public static Settings2 getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Settings2 parseFrom(FileInputStream inputStream) throws r0 {
        j0 message = j0.n(DEFAULT_INSTANCE, p.e(inputStream), w.a());
        if (!j0.k(message, true)) {
            Throwable e = new a2();
            throw new r0(e.getMessage());
        }
        return (Settings2) message;
    }

    public static final void clearLogin(Settings2 settings2) {
        settings2.login_ = null;
        settings2.bitField0_ &= -2;
    }

    public static final void setAutoCapitalization(Settings2 settings2, f option) {
        settings2.getClass();
        settings2.autoCapitalization_ = option;
        settings2.bitField0_ |= 8;
    }

    public static final void setAutoCorrection(Settings2 settings2, f option) {
        settings2.getClass();
        settings2.autoCorrection_ = option;
        settings2.bitField0_ |= 2;
    }

    public static final void setConfig(Settings2 settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.config_ = str;
    }

    public static final void setDarkThemeConfig(Settings2 settings2, DarkThemeConfig config) {
        settings2.getClass();
        settings2.darkThemeConfig_ = config.getNumber();
    }

    public static final void setDoubleSpace(Settings2 settings2, f option) {
        settings2.getClass();
        settings2.doubleSpace_ = option;
        settings2.bitField0_ |= 16;
    }

    public static final void setFcmToken(Settings2 settings2, String str) {
        settings2.getClass();
        str.getClass();
        settings2.fcmToken_ = str;
    }

    public static final void setFirstTimeLaunch(Settings2 settings2, boolean z) {
        settings2.firstTimeLaunch_ = z;
    }

    public static final void setGlideTyping(Settings2 settings2, f option) {
        settings2.getClass();
        settings2.glideTyping_ = option;
        settings2.bitField0_ |= 32;
    }

    public final f getAutoCapitalization() {
        f autoCapitalization = this.autoCapitalization_;
        if (autoCapitalization == null) {
            autoCapitalization = f.t();
        }
        return autoCapitalization;
    }

    public final f getAutoCorrection() {
        f autoCorrection = this.autoCorrection_;
        if (autoCorrection == null) {
            autoCorrection = f.t();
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

    public final f getDoubleSpace() {
        f doubleSpace = this.doubleSpace_;
        if (doubleSpace == null) {
            doubleSpace = f.t();
        }
        return doubleSpace;
    }

    public final String getFcmToken() {
        return this.fcmToken_;
    }

    public final boolean getFirstTimeLaunch() {
        return this.firstTimeLaunch_;
    }

    public final f getGlideTyping() {
        f glideTyping = this.glideTyping_;
        if (glideTyping == null) {
            glideTyping = f.t();
        }
        return glideTyping;
    }

    public final f getHaptic() {
        f haptic = this.haptic_;
        if (haptic == null) {
            haptic = f.t();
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

    public final f getShowSuggestion() {
        f showSuggestion = this.showSuggestion_;
        if (showSuggestion == null) {
            showSuggestion = f.t();
        }
        return showSuggestion;
    }

    public final f getSwipeSpace() {
        f swipeSpace = this.swipeSpace_;
        if (swipeSpace == null) {
            swipeSpace = f.t();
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
    public final Object g(i0 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Settings2();
            case NEW_BUILDER:
                return new SettingsBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"bitField0_", "themeBrand_", "darkThemeConfig_", "login_", "logout_", "firstTimeLaunch_", "autoCorrection_", "showSuggestion_", "autoCapitalization_", "doubleSpace_", "glideTyping_", "swipeSpace_", "hashId_", "config_", "lngLayout_", "fcmToken_", "secretToken_", "haptic_"};
                return new t1(DEFAULT_INSTANCE, "", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                o1 parser = PARSER;
                if (parser == null) {
                    synchronized (Settings2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new h0(DEFAULT_INSTANCE);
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
