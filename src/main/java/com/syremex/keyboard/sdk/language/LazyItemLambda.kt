/*
 * A four-argument function object whose branch is fixed by mode at construction; its captures are
 * read through casts, so each mode needs matching capture types. In modes 0 and 1, invoke unpacks
 * a lazy item scope, an index, a composer and a flag integer and hands them to itemContent, which
 * reads the LanguageModel at that index from firstCapture and draws it with secondCapture as the
 * callback. In any other mode, invoke finds the entry matching p2 in the list held by
 * secondCapture and draws it with firstCapture.
 */
package com.syremex.keyboard.sdk.language

import androidx.compose.foundation.lazy.LazyItemScope
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.ui.LanguageRows
import com.syremex.keyboard.sdk.a1.*

// Modes 0 and 1 render language list items, any other mode renders a navigation destination.
class LazyItemLambda(val firstCapture : Any?, val mode : Int, val secondCapture : Any?) : kotlin.jvm.internal.Lambda<Any?>(4), com.syremex.keyboard.sdk.jp.d<Any?, Any?, Any?, Any?, Any?>
{
	// Mode 0 draws through LanguageRows.languageRow and mode 1 through languageEntry; both
	// branches run the same flag checks.
	fun itemContent(scope : LazyItemScope, index : Int, composer : com.syremex.keyboard.sdk.a1.k, changed : Int)
	{
		val modifierCompanion = com.syremex.keyboard.sdk.n1.k.a
		when (mode)
		{
			0 ->
			{
				// When slot 0xe of changed is empty, it is filled with 2 if g(scope) returns false
				// and 4 otherwise; the index fills slot 0x70 with 16 or 32 the same way through
				// e(index).
				val dirty = if ((changed and 0xe) == 0)
					(if (!(composer as com.syremex.keyboard.sdk.a1.o).g(scope)) 2 else 4) or changed
				else
					changed
				// Skips the item when neither the scope nor the index changed.
				if (((if ((changed and 0x70) == 0) dirty or (if (!(composer as com.syremex.keyboard.sdk.a1.o).e(index)) 16 else 32) else dirty) and 0x2db) == 146)
				{
					// With changed = 128 and both checks false, the flags become 128 | 2 | 16 =
					// 146, masking with 0x2db keeps 146, so B() is consulted and P() then returns
					// early.
					val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
					if (composerImpl.B())
					{
						composerImpl.P()
						return
					}
				}
				if (com.syremex.keyboard.sdk.bf.g.M())
				{
					com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
				}
				// The index must lie inside the list, otherwise the lookup throws before anything
				// is drawn.
				val language = (firstCapture as List<*>)[index] as LanguageModel
				LanguageRows.languageRow(androidx.compose.foundation.layout.a.q(modifierCompanion, 16f, 0.0f, 2), language, secondCapture as Function1<*, *>, composer, 70, 0)
				if (com.syremex.keyboard.sdk.bf.g.M())
				{
					com.syremex.keyboard.sdk.bf.g.Y()
				}
				return
			}
			else ->
			{
				val dirty = if ((changed and 0xe) == 0)
					(if (!(composer as com.syremex.keyboard.sdk.a1.o).g(scope)) 2 else 4) or changed
				else
					changed
				if (((if ((changed and 0x70) == 0) dirty or (if (!(composer as com.syremex.keyboard.sdk.a1.o).e(index)) 16 else 32) else dirty) and 0x2db) == 146)
				{
					val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
					if (composerImpl.B())
					{
						composerImpl.P()
						return
					}
				}
				if (com.syremex.keyboard.sdk.bf.g.M())
				{
					com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
				}
				val language = (firstCapture as List<*>)[index] as LanguageModel
				com.syremex.keyboard.sdk.bf.g.languageEntry(androidx.compose.foundation.layout.a.q(modifierCompanion, 16f, 0.0f, 2), language, secondCapture as Function1<*, *>, composer, 70, 0)
				if (com.syremex.keyboard.sdk.bf.g.M())
				{
					com.syremex.keyboard.sdk.bf.g.Y()
				}
				return
			}
		}
	}

	override fun invoke(p1 : Any?, p2 : Any?, p3 : Any?, p4 : Any?) : Any
	{
		when (mode)
		{
			0 ->
			{
				itemContent(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as com.syremex.keyboard.sdk.a1.k, (p4 as Number).toInt())
				return Unit
			}
			1 ->
			{
				itemContent(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as com.syremex.keyboard.sdk.a1.k, (p4 as Number).toInt())
				return Unit
			}
			else ->
			{
				val contentScope = p1 as com.syremex.keyboard.sdk.g0.o
				val entry = p2 as com.syremex.keyboard.sdk.r5.h
				val composer = p3 as com.syremex.keyboard.sdk.a1.k
				(p4 as Number).toInt()
				// Z here and Y before each return are both guarded by M(), so in every branch they
				// run only when M() returns true.
				if (com.syremex.keyboard.sdk.bf.g.M())
				{
					com.syremex.keyboard.sdk.bf.g.Z("androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:301)")
				}
				val value = (secondCapture as com.syremex.keyboard.sdk.a1.l3).value as List<*>
				val iterator = value.listIterator(value.size)
				// Last entry in the list that equals the animated entry.
				var found : Any? = null
				while (iterator.hasPrevious())
				{
					val candidate = iterator.previous()
					if (entry == candidate as com.syremex.keyboard.sdk.r5.h?)
					{
						found = candidate
						break
					}
				}
				val currentEntry = found as com.syremex.keyboard.sdk.r5.h?
				if (currentEntry != null)
				{
					com.syremex.keyboard.sdk.mk.a.i(
						currentEntry,
						firstCapture as com.syremex.keyboard.sdk.j1.e,
						com.syremex.keyboard.sdk.hf.u.G(composer, -1425390790, com.syremex.keyboard.sdk.g.i(currentEntry, 14, contentScope)),
						composer,
						456
					)
				}
				if (com.syremex.keyboard.sdk.bf.g.M())
				{
					com.syremex.keyboard.sdk.bf.g.Y()
				}
				return Unit
			}
		}
	}
}
