/*
 * Item-content lambda for a Compose lazy list. invoke unboxes the index and flag arguments and
 * hands them to renderItem. renderItem reads items[index] and uses the changed-flag bits to decide
 * whether the row can be skipped; otherwise it draws the row through ComposerTracing with a click
 * callback built from onClick and route. Variant 0 draws a menu row and caches its click wrapper
 * in the composition, while the other variant draws an action row with a new handler each time.
 * Tracing events bracket a drawn row only while tracing is enabled.
 */
package com.syremex.keyboard.sdk.settings3;

import androidx.compose.foundation.lazy.LazyItemScope;
import com.syremex.keyboard.sdk.callbacks.CallbackLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import com.syremex.keyboard.sdk.handlers.ClickHandlerLambda;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.dots.AboutItem;
import com.syremex.keyboard.sdk.dots.MainMenuItem;
import com.syremex.keyboard.sdk.screens.ComposerTracing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renders one row of a lazy list from items[index]. Constructor argument order picks MainMenuItem
 * rows (variant 0) or AboutItem rows.
 */
public final class LazyItemContent extends Lambda implements Function4 {
    // 0 renders MainMenuItem entries, any other value renders AboutItem entries
    public final int variant;
    /**
     * Read by position; index must lie within the array's bounds or the read throws.
     */
    public final Object[] $items;
    public final ScreenRoute $route;
    /**
     * The click target: variant 0 wraps it in a remembered CallbackLambda, and the other variant
     * wraps it in a new ClickHandlerLambda.
     */
    public final Function1 $onClick;

    /**
     * Items must be MainMenuItem values for this variant, or the cast in renderItem throws.
     */
    public LazyItemContent(Object[] items, ScreenRoute route, Function1 onClick) {
        super(4);
        this.variant = 0;
        this.$items = items;
        this.$route = route;
        this.$onClick = onClick;
    }

    /**
     * changedFlags carries the scope's state in bits under mask 14 and the index's state under
     * mask 112. A zero field means unknown, so the composer is asked.
     */
    public final void renderItem(LazyItemScope scope, int index, Composer composer, int changedFlags) {
        int scopeFlag;
        switch (this.variant) {
            case 0:
                boolean indexChanged = true;
                // An unknown scope state becomes 4 if the composer reports a change and 2 if not;
                // the index state below likewise becomes 32 or 16.
                if ((changedFlags & 14) == 0) {
                    if (((Composer) composer).changed(scope)) {
                        scopeFlag = 4;
                    } else {
                        scopeFlag = 2;
                    }
                    changedFlags |= scopeFlag;
                }
                if ((changedFlags & 112) == 0) {
                    if (!((Composer) composer).changed(index)) {
                        indexChanged = false;
                    }
                    changedFlags |= indexChanged ? 32 : 16;
                }
                // The row is skipped only when the masked flags equal 146 (scope same 2, index
                // same 16, plus bit 128 from the caller) and the composer is skipping. For
                // example, incoming 128 with nothing changed gives 128|2|16 = 146, so the row is
                // skipped, but a set low bit (value 1) makes the row run.
                if ((changedFlags & 731) != 146 || !((Composer) composer).getSkipping()) {
                    if (ComposerTracing.isTracingEnabled()) {
                        ComposerTracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:218)");
                    }
                    MainMenuItem menuItem2 = (MainMenuItem) this.$items[index];
                    ScreenRoute screenRoute = this.$route;
                    final Function1 function1 = this.$onClick;
                    Composer composerImpl = (Composer) composer;
                    // This group must be closed before menuItem is drawn.
                    composerImpl.startReplaceableGroup(-1747618677);
                    // True when onClick is a different instance from the one seen in the previous
                    // composition.
                    boolean callbackChanged = composerImpl.changedInstance(function1);
                    Object remembered = composerImpl.rememberedValue();
                    // Reuse the click wrapper unless the callback changed
                    if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                        // Stored so later compositions with the same callback get this wrapper
                        // back from rememberedValue, which keeps the row's click argument stable.
                        remembered = new CallbackLambda(12, function1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 onItemClick = (Function1) remembered;
                    composerImpl.endReplaceableGroup();
                    ComposerTracing.menuItem(screenRoute, null, menuItem2, onItemClick, composerImpl, ((changedFlags & 14) << 3) & 896, 2);
                    if (ComposerTracing.isTracingEnabled()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return;
            default:
                boolean itemIndexChanged = true;
                // Flag handling mirrors variant 0: scope under mask 14, index under mask 112, and
                // the same 146 skip test.
                if ((changedFlags & 14) == 0) {
                    if (((Composer) composer).changed(scope)) {
                        scopeFlag = 4;
                    } else {
                        scopeFlag = 2;
                    }
                    changedFlags |= scopeFlag;
                }
                if ((changedFlags & 112) == 0) {
                    if (!((Composer) composer).changed(index)) {
                        itemIndexChanged = false;
                    }
                    changedFlags |= itemIndexChanged ? 32 : 16;
                }
                if ((changedFlags & 731) != 146 || !((Composer) composer).getSkipping()) {
                    if (ComposerTracing.isTracingEnabled()) {
                        ComposerTracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:218)");
                    }
                    // Unlike variant 0, this builds a new ClickHandlerLambda over onClick and
                    // route on every run of this body, without remember.
                    ComposerTracing.actionItem(null, (AboutItem) this.$items[index], new ClickHandlerLambda(this.$onClick, 17, this.$route), composer, (changedFlags & 14) & 112, 1);
                    if (ComposerTracing.isTracingEnabled()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return;
        }
    }

    @Override // com.syremex.keyboard.sdk.functions.Function4
    public final Object invoke(Object scope, Object index, Object composer, Object changedFlags) {
        // Both branches call renderItem, which switches on variant itself. The boxed index and
        // flags must be Numbers or the casts throw.
        switch (this.variant) {
            case 0:
                renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changedFlags).intValue());
                return Unit.INSTANCE;
            default:
                renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changedFlags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Items-then-callback argument order sets variant 1, so items must be AboutItem values for the
     * cast in renderItem.
     */
    public LazyItemContent(Object[] items, Function1 onClick, ScreenRoute route) {
        super(4);
        this.variant = 1;
        this.$items = items;
        this.$onClick = onClick;
        this.$route = route;
    }
}
