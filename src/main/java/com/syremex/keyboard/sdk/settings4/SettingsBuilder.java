package com.syremex.keyboard.sdk.settings4;

import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.syremex.keyboard.sdk.datastore2.AuthToken;
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig;

public final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings2, SettingsBuilder> {

    public SettingsBuilder() {
        super(Settings2.getDefault());
    }

    public final void clearLogin() {
        copyOnWrite();
        Settings2.clearLogin((Settings2) this.instance);
    }

    public final String getLngLayout() {
        return ((Settings2) this.instance).getLngLayout();
    }

    public final void setAutoCapitalization(BoolValue value) {
        copyOnWrite();
        Settings2.setAutoCapitalization((Settings2) this.instance, value);
    }

    public final void setAutoCorrection(BoolValue value) {
        copyOnWrite();
        Settings2.setAutoCorrection((Settings2) this.instance, value);
    }

    public final void setConfig(String value) {
        copyOnWrite();
        Settings2.setConfig((Settings2) this.instance, value);
    }

    public final void setDarkThemeConfig(DarkThemeConfig value) {
        copyOnWrite();
        Settings2.setDarkThemeConfig((Settings2) this.instance, value);
    }

    public final void setDoubleSpace(BoolValue value) {
        copyOnWrite();
        Settings2.setDoubleSpace((Settings2) this.instance, value);
    }

    public final void setFcmToken(String value) {
        copyOnWrite();
        Settings2.setFcmToken((Settings2) this.instance, value);
    }

    public final void setFirstTimeLaunch(boolean value) {
        copyOnWrite();
        Settings2.setFirstTimeLaunch((Settings2) this.instance, value);
    }

    public final void setGlideTyping(BoolValue value) {
        copyOnWrite();
        Settings2.setGlideTyping((Settings2) this.instance, value);
    }

    public final void setHaptic(BoolValue value) {
        copyOnWrite();
        Settings2.setHaptic((Settings2) this.instance, value);
    }

    public final void setHashId(String value) {
        copyOnWrite();
        Settings2.setHashId((Settings2) this.instance, value);
    }

    public final void setLngLayout(String value) {
        copyOnWrite();
        Settings2.setLngLayout((Settings2) this.instance, value);
    }

    public final void setLogin(AuthToken value) {
        copyOnWrite();
        Settings2.setLogin((Settings2) this.instance, value);
    }

    public final void setLogout(boolean value) {
        copyOnWrite();
        Settings2.setLogout((Settings2) this.instance, value);
    }

    public final void setSecretToken(String value) {
        copyOnWrite();
        Settings2.setSecretToken((Settings2) this.instance, value);
    }

    public final void setShowSuggestion(BoolValue value) {
        copyOnWrite();
        Settings2.setShowSuggestion((Settings2) this.instance, value);
    }

    public final void setSwipeSpace(BoolValue value) {
        copyOnWrite();
        Settings2.setSwipeSpace((Settings2) this.instance, value);
    }
}
