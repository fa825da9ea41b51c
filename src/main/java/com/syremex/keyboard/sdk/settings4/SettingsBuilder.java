/*
 * Mutable builder for the UserPreferences protobuf message, starting from the shared default
 * instance. Each setter first calls copyOnWrite, giving the builder its own mutable copy so built
 * messages and the default stay untouched. It then passes the value to the matching static setter
 * on UserPreferences. Setters return nothing, so calls cannot be chained.
 */
package com.syremex.keyboard.sdk.settings4;

import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.syremex.keyboard.sdk.datastore2.AuthToken;
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig;

public final class SettingsBuilder extends GeneratedMessageLite.Builder<UserPreferences, SettingsBuilder> {

    public SettingsBuilder() {
        super(UserPreferences.getDefault());
    }

    /**
     * Nulls the token and clears presence bit 1, so hasLogin() turns false and getLogin() falls
     * back to AuthToken's default copy.
     */
    public final void clearLogin() {
        copyOnWrite();
        UserPreferences.clearLogin((UserPreferences) this.instance);
    }

    /**
     * A pure read, so no copyOnWrite is needed.
     */
    public final String getLngLayout() {
        return ((UserPreferences) this.instance).getLngLayout();
    }

    /**
     * Each BoolValue setter also sets a presence bit (auto-capitalization 8, auto-correction 2,
     * show-suggestion 4, double-space 16, glide-typing 32, swipe-space 64, haptic 128), so the
     * matching has method reports true even when the wrapped value is false.
     */
    public final void setAutoCapitalization(BoolValue value) {
        copyOnWrite();
        UserPreferences.setAutoCapitalization((UserPreferences) this.instance, value);
    }

    public final void setAutoCorrection(BoolValue value) {
        copyOnWrite();
        UserPreferences.setAutoCorrection((UserPreferences) this.instance, value);
    }

    /**
     * String setters throw NullPointerException on null, because UserPreferences calls getClass()
     * on the argument; the empty string is the unset value.
     */
    public final void setConfig(String value) {
        copyOnWrite();
        UserPreferences.setConfig((UserPreferences) this.instance, value);
    }

    /**
     * Only the enum's number is stored; getDarkThemeConfig maps a number it cannot resolve to
     * UNRECOGNIZED.
     */
    public final void setDarkThemeConfig(DarkThemeConfig value) {
        copyOnWrite();
        UserPreferences.setDarkThemeConfig((UserPreferences) this.instance, value);
    }

    public final void setDoubleSpace(BoolValue value) {
        copyOnWrite();
        UserPreferences.setDoubleSpace((UserPreferences) this.instance, value);
    }

    public final void setFcmToken(String value) {
        copyOnWrite();
        UserPreferences.setFcmToken((UserPreferences) this.instance, value);
    }

    /**
     * Stored as a plain boolean with no presence bit, so false cannot be told apart from never
     * set.
     */
    public final void setFirstTimeLaunch(boolean value) {
        copyOnWrite();
        UserPreferences.setFirstTimeLaunch((UserPreferences) this.instance, value);
    }

    public final void setGlideTyping(BoolValue value) {
        copyOnWrite();
        UserPreferences.setGlideTyping((UserPreferences) this.instance, value);
    }

    public final void setHaptic(BoolValue value) {
        copyOnWrite();
        UserPreferences.setHaptic((UserPreferences) this.instance, value);
    }

    public final void setHashId(String value) {
        copyOnWrite();
        UserPreferences.setHashId((UserPreferences) this.instance, value);
    }

    public final void setLngLayout(String value) {
        copyOnWrite();
        UserPreferences.setLngLayout((UserPreferences) this.instance, value);
    }

    /**
     * Sets presence bit 1, which clearLogin resets.
     */
    public final void setLogin(AuthToken value) {
        copyOnWrite();
        UserPreferences.setLogin((UserPreferences) this.instance, value);
    }

    public final void setLogout(boolean value) {
        copyOnWrite();
        UserPreferences.setLogout((UserPreferences) this.instance, value);
    }

    public final void setSecretToken(String value) {
        copyOnWrite();
        UserPreferences.setSecretToken((UserPreferences) this.instance, value);
    }

    public final void setShowSuggestion(BoolValue value) {
        copyOnWrite();
        UserPreferences.setShowSuggestion((UserPreferences) this.instance, value);
    }

    public final void setSwipeSpace(BoolValue value) {
        copyOnWrite();
        UserPreferences.setSwipeSpace((UserPreferences) this.instance, value);
    }
}
