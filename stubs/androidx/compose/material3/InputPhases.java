package androidx.compose.material3;

/** Stand-in access to material3's package-private text-field InputPhase values, for x0.d1. */
public final class InputPhases {
    public static final Object FOCUSED = InputPhase.Focused;
    public static final Object UNFOCUSED_EMPTY = InputPhase.UnfocusedEmpty;
    public static final Object UNFOCUSED_NOT_EMPTY = InputPhase.UnfocusedNotEmpty;

    private InputPhases() {
    }
}
