package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in: LazyListScope.item and items with their defaults, as the lowered code calls them with
 * composable lambdas (Function3/Function4) that Kotlin without the Compose types can't pass.
 */
public final class b {
    private b() {
    }

    /** item(key = null, contentType = null, content) */
    public static void item(Object scope, Object content) {
        ((LazyListScope) scope).item(null, null, (Function3) content);
    }

    /** items(count, key, contentType, itemContent) */
    public static void items(Object scope, int count, Function1 key, Function1 contentType, Object itemContent) {
        ((LazyListScope) scope).items(count, key, contentType, (Function4) itemContent);
    }
}
