package v0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shim for the R8 name of foundation.layout's BoxKt (package v0 of the minified build). */
public final class m_2 {
    private m_2() {
    }

    /** The content-less {@code Box(modifier)}. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** {@code rememberBoxMeasurePolicy(alignment, propagateMinConstraints)}. */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }
}
