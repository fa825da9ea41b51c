/*
 * Marks androidx ContentLoadingProgressBar as the intended class, converting its fully qualified
 * name once per instance with StringExtKt.toKClass and returning that stored value from
 * getIntendedClass.
 */
package com.cyvazo.sdk.wireframe;

import com.cyvazo.sdk.common.utils.extensions.StringExtKt;

public final class ContentLoadingProgressBarWireframe extends c4 {

    public final com.syremex.keyboard.sdk.rp.c intendedClass = StringExtKt.toKClass("androidx.core.widget.ContentLoadingProgressBar");

    @Override
    public final com.syremex.keyboard.sdk.rp.c getIntendedClass() {
        return this.intendedClass;
    }
}
