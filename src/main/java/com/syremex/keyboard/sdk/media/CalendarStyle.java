/*
 * Holds eight Object fields, filled by whichever of three constructors runs. One reads calendar
 * styles and a fill color from the Android theme, one stores eight given values as they are, and
 * one wires f instances and yi.b objects through wi.a.a. A field's runtime type therefore depends
 * on the constructor used, and callers must match it before casting.
 */
package com.syremex.keyboard.sdk.media;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.syremex.keyboard.sdk.aj.e;
import com.syremex.keyboard.sdk.aj.f;
import com.syremex.keyboard.sdk.cg.l;
import com.syremex.keyboard.sdk.ik.q;
import com.syremex.keyboard.sdk.kp.o;

import java.util.ArrayList;

public final class CalendarStyle {

    public Object dayStyle;
    public Object selectedDayStyle;
    public Object todayStyle;
    public Object yearStyle;
    public Object navigationStyle;
    public Object headerStyle;
    public Object monthStyle;
    public Object dividerPaint;

    public CalendarStyle(Context context) {
        // The getResourceId and color indices below refer to positions in the attribute array
        // tf.a.n. An absent attribute gives resource id 0, which still goes to f4.c.a.
        TypedArray array = context.obtainStyledAttributes(q.H0(R.attr.materialCalendarStyle, context,
                        l.class.getCanonicalName()).data,
                com.syremex.keyboard.sdk.tf.a.n);
        this.headerStyle = com.syremex.keyboard.sdk.f4.c.a(context,
                array.getResourceId(3, 0));
        this.dayStyle = com.syremex.keyboard.sdk.f4.c.a(context,
                array.getResourceId(1, 0));
        this.selectedDayStyle = com.syremex.keyboard.sdk.f4.c.a(context,
                array.getResourceId(2, 0));
        this.todayStyle = com.syremex.keyboard.sdk.f4.c.a(context,
                array.getResourceId(4, 0));
        // Index 6 is read as a color list rather than a style, and its default color becomes the
        // color of dividerPaint.
        ColorStateList rangeFillColor = o.n0(context, array, 6);
        this.yearStyle = com.syremex.keyboard.sdk.f4.c.a(context,
                array.getResourceId(8, 0));
        this.navigationStyle = com.syremex.keyboard.sdk.f4.c.a(context,
                array.getResourceId(7, 0));
        this.monthStyle = com.syremex.keyboard.sdk.f4.c.a(context,
                array.getResourceId(9, 0));
        Paint paint = new Paint();
        this.dividerPaint = paint;
        paint.setColor(rangeFillColor.getDefaultColor());
        // Recycling comes last because a recycled TypedArray must not be read again.
        array.recycle();
    }

    /**
     * Assigns arguments to fields in a fixed order: theme to headerStyle, identifier to
     * selectedDayStyle, transportType to todayStyle, drmType to yearStyle, score to
     * navigationStyle, drm to monthStyle, mimetype to dayStyle and drmSchemeData to dividerPaint.
     */
    public CalendarStyle(String theme, String identifier, ArrayList transportType, String drmType, String score, String drm, String mimetype, com.syremex.keyboard.sdk.rk.a drmSchemeData) {

        headerStyle = theme;
        selectedDayStyle = identifier;
        todayStyle = transportType;
        yearStyle = drmType;
        navigationStyle = score;
        monthStyle = drm;
        dayStyle = mimetype;
        dividerPaint = drmSchemeData;

    }


    public CalendarStyle(e platformUI) {

        headerStyle = this;
        selectedDayStyle = com.syremex.keyboard.sdk.wi.a.a(new f(platformUI, 0));
        todayStyle = com.syremex.keyboard.sdk.wi.a.a(new f(platformUI, 2));
        // yearStyle keeps the bare f rather than a wi.a.a result, yet it is cast to vo.a below, so
        // f must be a vo.a.
        yearStyle = new f(platformUI, 1);
        // The three fields above must be set first because each yi.b reads them. The yi.b objects
        // differ only in their last code: 2 for navigationStyle, 3 for monthStyle, 0 for dayStyle
        // and 1 for dividerPaint.
        navigationStyle =
                com.syremex.keyboard.sdk.wi.a.a(new com.syremex.keyboard.sdk.yi.b(
                        (com.syremex.keyboard.sdk.vo.a) selectedDayStyle, (com.syremex.keyboard.sdk.vo.a) todayStyle, (com.syremex.keyboard.sdk.vo.a) yearStyle, 2));
        monthStyle =
                com.syremex.keyboard.sdk.wi.a.a(new com.syremex.keyboard.sdk.yi.b(
                        (com.syremex.keyboard.sdk.vo.a) selectedDayStyle, (com.syremex.keyboard.sdk.vo.a) todayStyle, (com.syremex.keyboard.sdk.vo.a) yearStyle, 3));
        dayStyle =
                com.syremex.keyboard.sdk.wi.a.a(new com.syremex.keyboard.sdk.yi.b(
                        (com.syremex.keyboard.sdk.vo.a) selectedDayStyle, (com.syremex.keyboard.sdk.vo.a) todayStyle, (com.syremex.keyboard.sdk.vo.a) yearStyle, 0));
        dividerPaint =
                com.syremex.keyboard.sdk.wi.a.a(new com.syremex.keyboard.sdk.yi.b(
                        (com.syremex.keyboard.sdk.vo.a) selectedDayStyle, (com.syremex.keyboard.sdk.vo.a) todayStyle, (com.syremex.keyboard.sdk.vo.a) yearStyle, 1));
    }

}
