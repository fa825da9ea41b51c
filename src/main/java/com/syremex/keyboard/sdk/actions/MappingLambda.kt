/*
 * Bundles many one-argument functions into one class: caseIndex chooses which branch invoke runs,
 * and the companion holds a shared instance per index. Each branch casts p1 to the type it
 * expects, so a wrong argument throws ClassCastException. Several branches return Unit or a
 * constant after that cast. Several others convert values between types, in pairs that go in
 * opposite directions, and case 10 builds on the case 9 instance. isZeroFlag serves the two
 * branches that test a ReplyData.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.content.res.Resources
import android.view.View
import com.syremex.keyboard.sdk.assistant.ReplyData

class MappingLambda(@JvmField val caseIndex: Int) : com.syremex.keyboard.sdk.kp.p(1), Function1<Any?, Any?> {

    /**
     * Both branches test the same condition: the result is true when the reply's type is 0,
     * whatever caseIndex is.
     */
    fun isZeroFlag(reply: ReplyData): Boolean {
        return when (caseIndex) {
            0 -> reply.type == 0
            else -> reply.type == 0
        }
    }

    override fun invoke(p1: Any?): Any? {
        // Evaluated for every case; only the size mappers use it.
        val zeroSize = com.syremex.keyboard.sdk.ze.a.i(0, 0)
        // A caseIndex outside 0 to 28 falls to the last branch.
        return when (caseIndex) {
            0 -> isZeroFlag(p1 as ReplyData)
            1 -> isZeroFlag(p1 as ReplyData)
            2 -> {
                // The value read from o2.r.a[0] is discarded; the branch calls a on the key with
                // the receiver and true, then returns Unit.
                val receiver = p1 as com.syremex.keyboard.sdk.o2.t
                val key = com.syremex.keyboard.sdk.o2.p.a
                com.syremex.keyboard.sdk.o2.r.a[0]
                key.a(receiver, true)
                Unit
            }
            3 -> {
                (p1 as com.syremex.keyboard.sdk.r5.n0).a = true
                Unit
            }
            // Worked example: a uiMode of 33 gives 33 and 48 = 32, so the result is true; a uiMode
            // of 17 gives 16, so the result is false.
            4 -> {
                // Night mode: (uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
                ((p1 as Resources).configuration.uiMode and 0x30) == 32
            }
            5 -> {
                (p1 as View).parent as? View
            }
            6 -> {
                (p1 as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? com.syremex.keyboard.sdk.m.c0
            }
            // Cases 7 and 8 both return the Boolean they receive unchanged, because the inner when
            // has the same result on each branch.
            7 -> {
                val booleanValue = p1 as Boolean
                when (caseIndex) {
                    7 -> booleanValue
                    else -> booleanValue
                }
            }
            8 -> {
                val booleanValue = p1 as Boolean
                when (caseIndex) {
                    7 -> booleanValue
                    else -> booleanValue
                }
            }
            9 -> {
                val color = com.syremex.keyboard.sdk.t1.t.a(
                    (p1 as com.syremex.keyboard.sdk.t1.t).a,
                    com.syremex.keyboard.sdk.u1.e.t
                )
                val h = com.syremex.keyboard.sdk.t1.t.h(color)
                val g = com.syremex.keyboard.sdk.t1.t.g(color)
                val e = com.syremex.keyboard.sdk.t1.t.e(color)
                val d = com.syremex.keyboard.sdk.t1.t.d(color)
                com.syremex.keyboard.sdk.h0.r(d, h, g, e)
            }
            10 -> {
                val colorSpace = p1 as com.syremex.keyboard.sdk.u1.d
                // Pairs the shared colorToVector instance, which runs case 9, with a mapper built
                // from the given color space.
                val toVector = colorToVector
                val fromVector = com.syremex.keyboard.sdk.a.d0(colorSpace, 4)
                com.syremex.keyboard.sdk.h0.w1.a
                com.syremex.keyboard.sdk.h0.u1(toVector, fromVector)
            }
            // Cases 11 and 12, 22 and 23, 24 and 25, and 28 with the last branch each go in
            // opposite directions between the same two types.
            11 -> {
                val packed = (p1 as com.syremex.keyboard.sdk.t1.v0).a
                com.syremex.keyboard.sdk.h0.p(
                    com.syremex.keyboard.sdk.t1.v0.a(packed),
                    com.syremex.keyboard.sdk.t1.v0.b(packed)
                )
            }
            12 -> {
                val vector = p1 as com.syremex.keyboard.sdk.h0.p
                com.syremex.keyboard.sdk.t1.v0(
                    androidx.compose.ui.graphics.a.i(vector.a, vector.b)
                )
            }
            // Case 13 takes the inner branch for 13. Case 18 reaches the same when with index 18
            // and so returns androidx.compose.animation.a.c instead.
            13 -> {
                p1 as com.syremex.keyboard.sdk.h0.k1
                when (caseIndex) {
                    13 -> com.syremex.keyboard.sdk.en.c0.m0(0.0f, null, 7)
                    else -> androidx.compose.animation.a.c
                }
            }
            // Cases 14 and 16 read the argument's field and discard it, then return a new d3.k
            // around the zeroSize computed above.
            14 -> {
                (p1 as com.syremex.keyboard.sdk.d3.k).a
                com.syremex.keyboard.sdk.d3.k(zeroSize)
            }
            // Cases 15 and 17 check that the argument is a Number, then ignore it and return 0.
            15 -> {
                (p1 as Number).toInt()
                0
            }
            16 -> {
                (p1 as com.syremex.keyboard.sdk.d3.k).a
                com.syremex.keyboard.sdk.d3.k(zeroSize)
            }
            17 -> {
                (p1 as Number).toInt()
                0
            }
            18 -> {
                p1 as com.syremex.keyboard.sdk.h0.k1
                when (caseIndex) {
                    13 -> com.syremex.keyboard.sdk.en.c0.m0(0.0f, null, 7)
                    else -> androidx.compose.animation.a.c
                }
            }
            // Cases 19 to 21 only check the argument's type and return Unit.
            19 -> {
                p1 as com.syremex.keyboard.sdk.h0.l
                Unit
            }
            20 -> {
                p1 as com.syremex.keyboard.sdk.h0.l
                Unit
            }
            21 -> {
                p1 as com.syremex.keyboard.sdk.h0.l
                Unit
            }
            22 -> {
                val packed = (p1 as com.syremex.keyboard.sdk.d3.f).a
                com.syremex.keyboard.sdk.h0.p(
                    com.syremex.keyboard.sdk.d3.f.a(packed),
                    com.syremex.keyboard.sdk.d3.f.b(packed)
                )
            }
            23 -> {
                val vector = p1 as com.syremex.keyboard.sdk.h0.p
                com.syremex.keyboard.sdk.d3.f(
                    com.syremex.keyboard.sdk.pk.a.c(vector.a, vector.b)
                )
            }
            24 -> {
                com.syremex.keyboard.sdk.h0.o((p1 as com.syremex.keyboard.sdk.d3.e).d)
            }
            25 -> {
                com.syremex.keyboard.sdk.d3.e((p1 as com.syremex.keyboard.sdk.h0.o).a)
            }
            // Cases 26 and 27 go in opposite directions: 26 wraps any Number as a Float in h0.o,
            // and 27 returns that object's field a.
            26 -> {
                com.syremex.keyboard.sdk.h0.o((p1 as Number).toFloat())
            }
            27 -> (p1 as com.syremex.keyboard.sdk.h0.o).a
            // The first value comes from the upper 32 bits of the packed Long: for packed = (5L
            // shl 32) or 7L the shift gives 5, so it is 5.0f. The second value comes from d3.i.c.
            28 -> {
                val packed = (p1 as com.syremex.keyboard.sdk.d3.i).a
                com.syremex.keyboard.sdk.h0.p(
                    (packed shr 32).toInt().toFloat(),
                    com.syremex.keyboard.sdk.d3.i.c(packed).toFloat()
                )
            }
            else -> {
                val vector = p1 as com.syremex.keyboard.sdk.h0.p
                com.syremex.keyboard.sdk.d3.i(
                    com.syremex.keyboard.sdk.vp.g0.g(
                        com.syremex.keyboard.sdk.mp.c.b(vector.a),
                        com.syremex.keyboard.sdk.mp.c.b(vector.b)
                    )
                )
            }
        }
    }

    /**
     * Each instance holds only its caseIndex, so one instance per index can be shared.
     */
    companion object {
        @JvmField val zeroFlagFilter = MappingLambda(0)
        @JvmField val zeroFlagFilterAlt = MappingLambda(1)
        @JvmField val semanticsSetter = MappingLambda(2)
        @JvmField val popUpToSetter = MappingLambda(3)
        @JvmField val nightModeChecker = MappingLambda(4)
        @JvmField val parentViewGetter = MappingLambda(5)
        @JvmField val ownerTagGetter = MappingLambda(6)
        @JvmField val booleanIdentity = MappingLambda(7)
        @JvmField val booleanIdentityAlt = MappingLambda(8)
        @JvmField val colorToVector = MappingLambda(9)
        @JvmField val colorConverterFactory = MappingLambda(10)
        @JvmField val offsetToPointMapper = MappingLambda(11)
        @JvmField val pointToOffsetMapper = MappingLambda(12)
        @JvmField val springSpecFactory = MappingLambda(13)
        @JvmField val zeroSizeMapper = MappingLambda(14)
        @JvmField val zeroIntMapper = MappingLambda(15)
        @JvmField val zeroSizeMapperAlt = MappingLambda(16)
        @JvmField val zeroIntMapperAlt = MappingLambda(17)
        @JvmField val defaultSpecFactory = MappingLambda(18)
        @JvmField val unitListener = MappingLambda(21)
        @JvmField val offsetToVector = MappingLambda(22)
        @JvmField val vectorToOffset = MappingLambda(23)
        @JvmField val dpToVector = MappingLambda(24)
        @JvmField val vectorToDp = MappingLambda(25)
        @JvmField val floatToVector = MappingLambda(26)
        @JvmField val vectorToFloat = MappingLambda(27)
        @JvmField val intOffsetToVector = MappingLambda(28)
        @JvmField val vectorToIntOffset = MappingLambda(29)
    }
}
