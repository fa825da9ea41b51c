/*
 * Builds a ConfigMessage starting from its default instance. Each setter and clear method calls
 * ensureMutable() and then hands the current instance to the matching static ConfigMessage method,
 * so the builder keeps no field values of its own; the getters read straight from the instance
 * without calling ensureMutable().
 */
package com.syremex.keyboard.sdk.proto;

import java.util.ArrayList;

public final class ConfigBuilder extends AbstractBuilder {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * Builds the given ListBuilder at call time and stores the result, cast to SessionRecord, at
     * position i; setItemAt takes an already built record instead.
     */
    public final void setItem(int i, ListBuilder listBuilder) {
        // ensureMutable() runs before every write in this class, and a new mutator should call it
        // first in the same way.
        ensureMutable();
        ConfigMessage.setItem((ConfigMessage) this.instance, i, (SessionRecord) listBuilder.build());
    }

    public final void setOptions(FlagsMessage flagsMessage) {
        ensureMutable();
        ConfigMessage.setOptions((ConfigMessage) this.instance, flagsMessage);
    }

    public final void setConfig(SettingsBuilder settingsBuilder) {
        ensureMutable();
        ConfigMessage.setConfig((ConfigMessage) this.instance, (Settings) settingsBuilder.build());
    }

    public final void setItemAt(int i, SessionRecord sessionRecord) {
        ensureMutable();
        ConfigMessage.setItem((ConfigMessage) this.instance, i, sessionRecord);
    }

    public final void setEnabled(boolean z) {
        ensureMutable();
        ConfigMessage.setEnabled((ConfigMessage) this.instance, z);
    }

    public final void setLimit(int i) {
        ensureMutable();
        ConfigMessage.setLimit((ConfigMessage) this.instance, i);
    }

    /**
     * Passes the list straight to ConfigMessage.setItems, which decides what is done with its
     * contents.
     */
    public final void setItems(ArrayList arrayList) {
        ensureMutable();
        ConfigMessage.setItems((ConfigMessage) this.instance, arrayList);
    }

    public final void setFlags(int i) {
        ensureMutable();
        ConfigMessage.setFlags((ConfigMessage) this.instance, i);
    }

    public final void clearItems() {
        ensureMutable();
        ConfigMessage.clearItems((ConfigMessage) this.instance);
    }

    public final void clearOptions() {
        ensureMutable();
        ConfigMessage.clearOptions((ConfigMessage) this.instance);
    }

    public final void clearLimit() {
        ensureMutable();
        ConfigMessage.clearLimit((ConfigMessage) this.instance);
    }

    public final void clearEnabled() {
        ensureMutable();
        ConfigMessage.clearEnabled((ConfigMessage) this.instance);
    }

    public final void setName(String str) {
        ensureMutable();
        ConfigMessage.setName((ConfigMessage) this.instance, str);
    }

    public final void clearName() {
        ensureMutable();
        ConfigMessage.clearName((ConfigMessage) this.instance);
    }

    /**
     * getName, getCount and getDescription return the current instance's values directly.
     */
    public final String getName() {
        return ((ConfigMessage) this.instance).getName();
    }

    public final int getCount() {
        return ((ConfigMessage) this.instance).getCount();
    }

    public final String getDescription() {
        return ((ConfigMessage) this.instance).getDescription();
    }
}
