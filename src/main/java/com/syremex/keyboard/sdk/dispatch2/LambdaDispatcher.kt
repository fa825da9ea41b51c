/*
 * Wraps many unrelated small actions behind one Function0: each call to invoke switches on the
 * fixed kind, casts target to the type that branch expects and returns that branch's value, or
 * Unit for branches that only cause a side effect. A target whose type does not match its kind
 * fails at the cast with a ClassCastException. The branches include fetching system services,
 * registering a data file so only one store uses it, inverting emoji groups into an id lookup,
 * placing held-key labels outward from a middle column, and decoding an image into a drawable with
 * EXIF orientation, sampling and density scaling. Since kind never changes, one instance repeats
 * the same action on every call.
 */
package com.syremex.keyboard.sdk.dispatch2

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.SensorManager
import android.os.Build
import android.util.SparseIntArray
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import co.quavinia.syremex.core.emoji.EmojiPanel
import co.quavinia.syremex.core.keyboard.HoldPanelData
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.keyboard.KeyboardPanel
import co.quavinia.syremex.core.prediction.ui.TopBarPrediction
import co.quavinia.syremex.core.suggestions.SuggestionsPanel

import java.io.File

import kotlin.jvm.functions.Function0

/*
 * Function0 whose behaviour is chosen by [kind]; [target] is the object that behaviour works on.
 */
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : com.syremex.keyboard.sdk.kp.p(0), Function0<Any?> {

    /**
     * The return type is Any? because the branches return unrelated values: services, collections,
     * booleans, drawables or Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // A null outerWrapper makes this branch do nothing.
            0 -> { (target as LayoutNodeWrapper).outerWrapper?.invalidateLayer(); Unit }
            1 -> { (target as com.syremex.keyboard.sdk.j2.y0).b = null; Unit }
            2 -> {
                val baseObj = target as com.syremex.keyboard.sdk.q2.b
                val inputInfo = baseObj.a_3.g_2
                val locale = inputInfo.textLocale
                val chars = baseObj.c.i()
                com.syremex.keyboard.sdk.s2.a(locale, chars)
            }
            3 -> {
                val r = target as com.syremex.keyboard.sdk.r2.r
                com.syremex.keyboard.sdk.r2.g(r.d)
            }
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this resolves the
            // InputMethodManager from the context of the view held in a.
            4 -> (target as com.syremex.keyboard.sdk.x2.p)
                .a.getContext().getSystemService("input_method") as InputMethodManager
            5 -> {
                val view = (target as com.syremex.keyboard.sdk.x2.d0).a
                // Passing false for fullEditor gives a connection that does not claim to be backed
                // by a full editable text.
                BaseInputConnection(view, false)
            }
            6 -> {
                val holder = target as com.syremex.keyboard.sdk.b3.b
                val size = (holder.c_3.value as com.syremex.keyboard.sdk.s1.f).a
                // Yields null when the size equals the constant c or when f(size) is true for it,
                // and only otherwise asks a_3 to compute b(size).
                if (size == com.syremex.keyboard.sdk.s1.f.c || com.syremex.keyboard.sdk.s1.f.f(size)) null
                else holder.a_3.b(size)
            }
            7 -> {
                val p = target as com.syremex.keyboard.sdk.g3.p
                // True only when e(p) and the popup content size are both non-null.
                com.syremex.keyboard.sdk.g3.p.e(p) != null && p.getPopupContentSize_bOM6tXw() != null
            }
            8 -> {
                // Registers the file so that only one DataStore is active on it
                val dataStore = target as com.syremex.keyboard.sdk.t4.f0
                // The file is produced by invoking a_3 at this point, so each invoke asks a_3 for
                // it again.
                val file = dataStore.a_3.invoke() as File
                val absolutePath = file.absolutePath
                // The contains check and the add happen under one lock on k, so two concurrent
                // calls can never both pass the check for the same path.
                synchronized(com.syremex.keyboard.sdk.t4.f0.k) {
                    val activeFiles = com.syremex.keyboard.sdk.t4.f0.j
                    // Paths are compared in absolute form, so two relative File objects that
                    // resolve to the same location collide; error throws IllegalStateException and
                    // leaves the set unchanged.
                    if (activeFiles.contains(absolutePath)) {
                        error("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            9 -> com.syremex.keyboard.sdk.bf.g.K(target as com.syremex.keyboard.sdk.j5.e1)
            10 -> {
                val controller = target as com.syremex.keyboard.sdk.r5.m
                com.syremex.keyboard.sdk.r5.e0(controller.a_3, controller.v_2)
            }
            11 -> {
                val evt = target as com.syremex.keyboard.sdk.v6.o
                com.syremex.keyboard.sdk.v6.i(evt.a)
            }
            12 -> {
                // Reverse lookup: each id points to the key of the group that holds it
                val result = SparseIntArray()
                val arr = EmojiPanel.getIdGroups(target as EmojiPanel)
                for (i in 0 until arr.size()) {
                    val value = arr.keyAt(i)
                    // SparseIntArray iterates keys in ascending order, so if an id sits in two
                    // groups the later put wins; e.g. {1:[5,6], 2:[7]} gives 5→1, 6→1, 7→2.
                    val keys = arr.valueAt(i) as IntArray
                    for (key in keys) {
                        result.put(key, value)
                    }
                }
                result
            }
            13 -> {
                // Splits the labels into rows of view.cols and spreads each row outward from the
                // middle column, alternating sides; once a side is full the rest go on one by one
                val view = target as HoldPanelData
                val allInputEvents = view.labels
                // chunked leaves the last row shorter than cols when the label count is not a
                // multiple of it.
                val chunked = com.syremex.keyboard.sdk.xo.f0.Q(allInputEvents.chunked(view.cols))
                chunked.map { row ->
                    val list = row as List<*>
                    val size = view.cols
                    // The row is pre-filled with cols nulls so it can be written by index in any
                    // order, and columns no label reaches stay null.
                    val list2 = ArrayList<Any?>(size)
                    for (i in 0 until size) {
                        list2.add(null)
                    }

                    // The start column is clamped into the row; e.g. middleColumn 7 minus
                    // offsetColumn 1 with 5 columns starts at column 4.
                    var offset = (view.middleColumn - view.offsetColumn).coerceIn(0, view.cols - 1)
                    var isLoop = true
                    var w = 1

                    // Trace for 5 columns starting at 2: labels go to columns 2, 3, 1, 4, 0,
                    // giving the row [l4, l2, l0, l1, l3]; starting at 0 with 3 columns gives 0,
                    // 1, then the left side is full, so the third goes to 2.
                    list.forEachIndexed { i, tap ->
                        if (isLoop) {
                            w *= -1 // invert direction
                            // rangePos is where a jump of i columns in the new direction would
                            // land from the current offset.
                            val rangePos = w * i + offset
                            // When that jump would leave the row, the direction flips back and
                            // spreading stops, so this label and every later one steps one column
                            // in that direction.
                            if (rangePos !in 0 until view.cols) {
                                w *= -1
                                isLoop = false
                            }
                        }
                        offset += (if (isLoop) i else 1) * w
                        list2[offset] = tap
                    }
                    list2
                }
            }
            14 -> {
                val view = target as KeyboardPanel
                view.invalidate()
                Unit
            }
            15 -> {
                val state = target as com.syremex.keyboard.sdk.n7.i
                // Keeps the key's non-empty labels.
                val t = state.p.labels
                val list = ArrayList<Any?>()
                for (x in t) {
                    if (x.length > 0) {
                        list.add(x)
                    }
                }
                list
            }
            16 -> {
                // The static backspace call runs before the vibration and sound are given through
                // the handler's feedback manager.
                KeyboardHelper.backspace(100.0F)
                val ke = target as KeyboardEventHandler
                val fm = ke.feedbackManager
                fm.performVibration(com.syremex.keyboard.sdk.m7.f.PRESS)
                fm.playSound(com.syremex.keyboard.sdk.m7.e.BACKSPACE)
                Unit
            }
            17 -> {
                (target as TopBarPrediction).predictionType
            }
            // The animator is returned with an interpolator, a 250 ms duration and the panel's
            // listeners, but with no values set and not started.
            18 -> {
                val anim = ValueAnimator()
                val panel = target as SuggestionsPanel
                anim.setInterpolator(DecelerateInterpolator())
                anim.duration = 250
                anim.addUpdateListener(com.syremex.keyboard.sdk.h.a(panel, 3))
                anim.addListener(com.syremex.keyboard.sdk.t7.d(panel, 1))
                anim
            }
            19 -> {
                val p = target as com.syremex.keyboard.sdk.f8.p
                p.u.value as com.syremex.keyboard.sdk.p8.j
            }
            20 -> {
                // Decodes the source into a drawable, applying EXIF orientation and scaling
                val here = target as com.syremex.keyboard.sdk.g8.e
                val options = BitmapFactory.Options()
                val imageSource = here.a_3
                val source = imageSource.c()
                // After each pass over the stream, a non-null invoker.f is rethrown, so no result
                // of a failed pass is used.
                val invoker = com.syremex.keyboard.sdk.g8.b(source)
                val bufferedSource = com.syremex.keyboard.sdk.pk.a.n(invoker)
                // With inJustDecodeBounds set, this first pass fills only outWidth, outHeight,
                // outMimeType and outConfig, without allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(
                    com.syremex.keyboard.sdk.pk.a.n(com.syremex.keyboard.sdk.ar.y(bufferedSource)).o0(),
                    null, options
                )
                (invoker.f as Exception?)?.let { throw it }
                // Cleared before the real decode, or the final decodeStream would again return no
                // bitmap.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // RESPECT_PERFORMANCE reads EXIF only for MIME types listed in g8.o.a, IGNORE
                // never reads it, RESPECT_ALL reads it for any type, and any other name throws.
                val readExif = when (here.d.name) {
                    "RESPECT_PERFORMANCE" -> outMimeType != null && com.syremex.keyboard.sdk.g8.o.a.contains(outMimeType)
                    "IGNORE" -> false
                    "RESPECT_ALL" -> true
                    else -> throw com.syremex.keyboard.sdk.wo.n()
                }
                val exifData = if (readExif) {
                    val exifInterface = com.syremex.keyboard.sdk.e5.g(
                        com.syremex.keyboard.sdk.g8.k(
                            com.syremex.keyboard.sdk.pk.a.n(com.syremex.keyboard.sdk.ar.y(bufferedSource)).o0()
                        )
                    )
                    val orientation = exifInterface.c()
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; each is expressed as
                    // a horizontal flip plus a rotation, e.g. 4 (vertical mirror) becomes a flip
                    // plus 180 degrees.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // e.g. orientation 6 rotates 90 and 8 rotates 270, while 1, 2 and unknown
                    // values rotate 0.
                    val rotationDegrees = when (exifInterface.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    com.syremex.keyboard.sdk.g8.j(rotationDegrees, flipped)
                } else {
                    com.syremex.keyboard.sdk.g8.j.c
                }
                (invoker.f as Exception?)?.let { throw it }

                options.inMutable = false
                val request = here.b
                // inPreferredColorSpace exists only from API 26, so the request's color space is
                // applied there and only when it is set.
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = request.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = request.h

                var config = request.b
                val rotation = exifData.b
                val isFlipped = exifData.a
                // Flipped or rotated images are redrawn through a Canvas, so a null config, or one
                // for which ze.a.s0 is true, is replaced by ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || com.syremex.keyboard.sdk.ze.a.s0(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When request.g is set, JPEGs that would decode as ARGB_8888 use RGB_565; JPEG
                // carries no alpha channel, so that alpha is not lost.
                if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source reported as RGBA_F16 on API 26+ keeps that wide-gamut config unless
                // HARDWARE was requested.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = imageSource.a()
                val context = request.a
                val size = request.d
                // For g8.r metadata where b0.I holds for the size, the image is scaled by density,
                // from metadata.g to the screen's densityDpi, with no sampling.
                if (metadata is com.syremex.keyboard.sdk.g8.r && com.syremex.keyboard.sdk.y6.b0.I(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.g
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // A 90 or 270 degree rotation swaps width and height, so the source is
                    // measured as it will appear after rotation.
                    val rotated = exifData.b == 90 || exifData.b == 270
                    val srcWidth = if (rotated) options.outHeight else options.outWidth
                    val srcHeight = if (rotated) options.outWidth else options.outHeight
                    val scale = request.e_2
                    val dstWidth = if (com.syremex.keyboard.sdk.y6.b0.I(size)) srcWidth else com.syremex.keyboard.sdk.u8.f.e(size.a, scale)
                    val dstHeight = if (com.syremex.keyboard.sdk.y6.b0.I(size)) srcHeight else com.syremex.keyboard.sdk.u8.f.e(size.b_3, scale)

                    // highestOneBit rounds each ratio down to a power of two; e.g. 3000/900 is 3,
                    // which rounds to 2, and a source smaller than the target gives 0, raised to 1
                    // below.
                    val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    val scaleMapping = com.syremex.keyboard.sdk.g8.h.`$SwitchMap$com$syremex$keyboard$sdk$q8$g`
                    // Mapping 1 takes the smaller factor so neither side falls below its target;
                    // mapping 2 takes the larger, so one side may end up smaller than its target.
                    var sampleSize = when (scaleMapping[scale.ordinal]) {
                        1 -> Math.min(widthSampleSize, heightSampleSize)
                        2 -> Math.max(widthSampleSize, heightSampleSize)
                        else -> throw com.syremex.keyboard.sdk.wo.n()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // The multiplier is the scale left after sampling; e.g. 3000 px sampled by 2
                    // is 1500, and a 900 px target gives 0.6.
                    val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                    var multiplier = when (scaleMapping[scale.ordinal]) {
                        1 -> Math.max(widthPercent, heightPercent)
                        2 -> Math.min(widthPercent, heightPercent)
                        else -> throw com.syremex.keyboard.sdk.wo.n()
                    }
                    // With request.f set, the image is not enlarged beyond its sampled size.
                    if (request.f && multiplier > 1.0) {
                        multiplier = 1.0
                    }

                    options.inScaled = multiplier != 1.0
                    if (options.inScaled) {
                        if (multiplier > 1.0) {
                            // The scale is carried as the ratio inTargetDensity/inDensity, with
                            // the larger of the two fixed at Int.MAX_VALUE and the other derived
                            // from it through mp.c.a.
                            options.inDensity = com.syremex.keyboard.sdk.mp.c.a(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = com.syremex.keyboard.sdk.mp.c.a(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    // Without a usable header size the image is decoded at full size.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes bufferedSource after the full decode, whether or not it throws.
                val b0 = bufferedSource.use { BitmapFactory.decodeStream(it.o0(), null, options) }
                (invoker.f as Exception?)?.let { throw it }

                // A null bitmap from the decoder is turned into an IllegalStateException here.
                if (b0 == null) {
                    error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Setting the bitmap's density to the screen's densityDpi means the BitmapDrawable
                // built with these resources does not rescale it again for density.
                b0.density = context.resources.displayMetrics.densityDpi

                val progress = if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    // The flip and rotation pivot on the centre, which can shift the bounds off
                    // the origin; e.g. 100x50 rotated 90 maps to left 25, top -25, and translating
                    // by (-25, 25) moves it back to 0,0.
                    val kScaleX = b0.width / 2f
                    val kScaleYV = b0.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, kScaleX, kScaleYV)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), kScaleX, kScaleYV)
                    }
                    val rectWidth = b0.width.toFloat()
                    val rectHeight = b0.height.toFloat()
                    val rectF = RectF(0f, 0f, rectWidth, rectHeight)
                    matrix.mapRect(rectF)
                    val dX = rectF.left
                    val dY = rectF.top
                    if (dX != 0.0f || dY != 0.0f) {
                        matrix.postTranslate(-dX, -dY)
                    }
                    // A 90 or 270 degree rotation swaps the output bitmap's width and height.
                    val b = if (exifData.b == 90 || exifData.b == 270) {
                        Bitmap.createBitmap(b0.height, b0.width, b0.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(b0.width, b0.height, b0.config ?: Bitmap.Config.ARGB_8888)
                    }
                    val canvas = Canvas(b)
                    canvas.drawBitmap(b0, matrix, com.syremex.keyboard.sdk.g8.m.a)
                    // The decoded bitmap is recycled once drawn into b, so only the transformed
                    // copy stays in use.
                    b0.recycle()
                    b
                } else {
                    b0
                }

                val resources = context.resources
                val drawable = BitmapDrawable(resources, progress)
                // The flag records whether sampling or density scaling changed the size from the
                // source.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                com.syremex.keyboard.sdk.g8.g(drawable, isSampled)
            }
            21 -> {
                ((target as com.syremex.keyboard.sdk.z8.j).value as Number).toFloat()
            }
            22 -> {
                val service = target as com.syremex.keyboard.sdk.ua.b
                val sensorManager = service.b.value as SensorManager
                // Sensor type 1 is TYPE_ACCELEROMETER; getDefaultSensor returns null when the
                // device has none.
                sensorManager.getDefaultSensor(1)
            }
            23 -> {
                (target as com.syremex.keyboard.sdk.va.a).a.get() as com.syremex.keyboard.sdk.ya.d
            }
            24 -> {
                (target as com.syremex.keyboard.sdk.rb.b).a_3.get()
            }
            25 -> {
                val owner = target as com.syremex.keyboard.sdk.ub.b
                com.syremex.keyboard.sdk.u.b(owner, 2)
            }
            26 -> {
                val anim = target as com.syremex.keyboard.sdk.j0.t0
                val scroll = anim as? com.syremex.keyboard.sdk.vm.j
                // Only a target that is also a vm.j yields its f value; any other t0 gives null.
                if (scroll != null) scroll.f.value as Int? else null
            }
            27 -> {
                val loadingView = target as com.syremex.keyboard.sdk.wl.q
                // The wl.l action is posted to the view after 500 ms only while startLoading is
                // set; otherwise this branch does nothing.
                if (loadingView.startLoading) {
                    loadingView.postDelayed(com.syremex.keyboard.sdk.wl.l(loadingView, 1), 500L)
                }
                Unit
            }
            28 -> {
                val f = target as com.syremex.keyboard.sdk.dm.f
                f.d()
            }
            else -> {
                // Every kind outside 0 to 28 treats target as a Throwable and passes on its
                // message, or a fixed fallback text when the message is null.
                val t = target as Throwable
                com.syremex.keyboard.sdk.hm.e(t.message ?: "Error has occurred")
            }
        }
    }
}
