package o2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Shim for the R8 name of ui.layout's LayoutKt (package o2 of the minified build). Java, because
 * Kotlin no longer sees {@code modifierMaterializerOf}, which Compose 1.7 keeps for code that
 * inlined the old {@code Layout}.
 */
public final class s0_2 {
    private s0_2() {
    }

    /** {@code modifierMaterializerOf(modifier)}: sets the modifier on the node of an inlined layout. */
    public static r1.a_2 h(Modifier modifier) {
        return new r1.a_2((ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier));
    }
}
