package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

/** Stand-in: the current WindowInsetsHolder under its R8 name (b.e); k is its safeDrawing; a the box scope. */
public final class b {
    /** BoxScopeInstance (b.a) */
    public static final BoxScope a = BoxScopeInstance.INSTANCE;

    public final WindowInsets k;

    private b(WindowInsets safeDrawing) {
        this.k = safeDrawing;
    }

    public static b e(Composer composer) {
        return new b(WindowInsetsHolder.Companion.current(composer, 0).getSafeDrawing());
    }
}
