// Stand-in: ui-text's platform TypefaceSpan (spans.TypefaceSpan): draws and measures its text in [typeface].
package com.syremex.keyboard.sdk.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
    override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
}
