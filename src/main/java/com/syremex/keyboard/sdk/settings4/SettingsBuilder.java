package com.syremex.keyboard.sdk.settings4;

import com.syremex.keyboard.sdk.sk.f;
import com.syremex.keyboard.sdk.sk.g0;
import com.syremex.keyboard.sdk.datastore2.AuthToken;
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig;

public final class SettingsBuilder extends g0 {

    public SettingsBuilder() {
        super(Settings2.getDefault());
    }

    public final void clearLogin() {
        e();
        Settings2.clearLogin((Settings2) this.instance);
    }

    public final String getLngLayout() {
        return ((Settings2) this.instance).getLngLayout();
    }

    public final void setAutoCapitalization(f value) {
        e();
        Settings2.setAutoCapitalization((Settings2) this.instance, value);
    }

    public final void setAutoCorrection(f value) {
        e();
        Settings2.setAutoCorrection((Settings2) this.instance, value);
    }

    public final void setConfig(String value) {
        e();
        Settings2.setConfig((Settings2) this.instance, value);
    }

    public final void setDarkThemeConfig(DarkThemeConfig value) {
        e();
        Settings2.setDarkThemeConfig((Settings2) this.instance, value);
    }

    public final void setDoubleSpace(f value) {
        e();
        Settings2.setDoubleSpace((Settings2) this.instance, value);
    }

    public final void setFcmToken(String value) {
        e();
        Settings2.setFcmToken((Settings2) this.instance, value);
    }

    public final void setFirstTimeLaunch(boolean value) {
        e();
        Settings2.setFirstTimeLaunch((Settings2) this.instance, value);
    }

    public final void setGlideTyping(f value) {
        e();
        Settings2.setGlideTyping((Settings2) this.instance, value);
    }

    public final void setHaptic(f value) {
        e();
        Settings2.setHaptic((Settings2) this.instance, value);
    }

    public final void setHashId(String value) {
        e();
        Settings2.setHashId((Settings2) this.instance, value);
    }

    public final void setLngLayout(String value) {
        e();
        Settings2.setLngLayout((Settings2) this.instance, value);
    }

    public final void setLogin(AuthToken value) {
        e();
        Settings2.setLogin((Settings2) this.instance, value);
    }

    public final void setLogout(boolean value) {
        e();
        Settings2.setLogout((Settings2) this.instance, value);
    }

    public final void setSecretToken(String value) {
        e();
        Settings2.setSecretToken((Settings2) this.instance, value);
    }

    public final void setShowSuggestion(f value) {
        e();
        Settings2.setShowSuggestion((Settings2) this.instance, value);
    }

    public final void setSwipeSpace(f value) {
        e();
        Settings2.setSwipeSpace((Settings2) this.instance, value);
    }
}
