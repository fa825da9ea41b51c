/*
 * Holds four untyped values that its two callbacks cast to different types. apply reads them as a
 * gc.k store, SQL text, a values map and an oj.w target, runs the SQL on the given SQLiteDatabase
 * with an empty argument array and hands the cursor and an ec.b built from the other three to
 * gc.k.w. b reads them as a View, a fragment controller, an animation info and an Operation, then
 * clears the view's animation, calls endViewTransition on controller.a and logs the cancellation.
 * A method whose casts do not match the constructor arguments fails with a cast exception.
 */
package com.syremex.keyboard.sdk.transition

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.fragment.app.SpecialEffectsController

class AnimationCancelTask(
    view: Any?,
    query: Any?,
    params: Any?,
    operation: Any?
) : com.syremex.keyboard.sdk.e4.f, com.syremex.keyboard.sdk.gc.i {
    // Both callbacks share these fields and read them as their own types.
    val view: Any? = view
    val query: Any? = query
    val params: Any? = params
    val operation: Any? = operation

    override fun apply(o: Any?): Any? {
        val store = view as com.syremex.keyboard.sdk.gc.k
        val sql = query as String?
        val values = params as Map<*, *>?
        val target = operation as com.syremex.keyboard.sdk.oj.w?
        val database = o as SQLiteDatabase
        val encoding = com.syremex.keyboard.sdk.gc.k.i
        return com.syremex.keyboard.sdk.gc.k.w(
            database.rawQuery(sql, arrayOf<String>()),
            com.syremex.keyboard.sdk.ec.b(store, values, target, 4)
        ) as com.syremex.keyboard.sdk.dc.a
    }

    override fun b() {
        val view = this.view as View
        val controller = query as androidx.fragment.app.h
        val animationInfo = params as androidx.fragment.app.c
        val operation = this.operation as SpecialEffectsController.Operation
        view.clearAnimation()
        controller.a.endViewTransition(view)
        animationInfo.a()
        // The argument 2 equals Log.VERBOSE, the level of the Log.v call below.
        if (androidx.fragment.app.r.I(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled."
            )
        }
    }
}
