/*
 * On each invoke(), builds a new list of the texts of the Icon values whose isFLIcon() is true, in
 * Icon declaration order. The first pass filters the icons into a list, and the second maps each
 * kept icon to getText(). If no icon matches, the result is an empty list.
 */
package com.syremex.keyboard.sdk.keyboard;

import co.quavinia.syremex.core.keyboard.Icon;

import com.syremex.keyboard.sdk.collections.CollectionUtils;
import com.syremex.keyboard.sdk.functions.LambdaBase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class IconTextsProvider extends LambdaBase implements Function0 {

    public static final IconTextsProvider instance = new IconTextsProvider();

    public IconTextsProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Icon[] iconValues = Icon.values();
        ArrayList arrayList = new ArrayList();
        for (Icon icon : iconValues) {
            if (icon.isFLIcon()) {
                arrayList.add(icon);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Icon) it.next()).getText());
        }
        return arrayList2;
    }
}
