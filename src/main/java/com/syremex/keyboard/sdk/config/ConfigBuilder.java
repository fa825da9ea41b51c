/*
 * Builder that starts from AnimBuilder's default instance and, in each setter, calls e() before
 * writing one string field (key, summary, title or value) into the held instance through
 * AnimBuilder's static setters.
 */
package com.syremex.keyboard.sdk.config;

import com.syremex.keyboard.sdk.sk.g0;

public final class ConfigBuilder extends g0 {
    public ConfigBuilder() {
        super(AnimBuilder.getDefaultInstance());
    }

    public final void setKey(String value) {
        e();
        AnimBuilder.setKey((AnimBuilder) this.instance, value);
    }

    public final void setSummary(String value) {
        e();
        AnimBuilder.setSummary((AnimBuilder) this.instance, value);
    }

    public final void setTitle(String value) {
        e();
        AnimBuilder.setTitle((AnimBuilder) this.instance, value);
    }

    public final void setValue(String value) {
        e();
        AnimBuilder.setValue((AnimBuilder) this.instance, value);
    }
}
