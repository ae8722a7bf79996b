package app.paging;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shim: foundation.layout's RowKt under the second R8 name the rewrite filed in this package. */
public final class r0_2 {
    private r0_2() {
    }

    /** {@code rowMeasurePolicy(horizontalArrangement, verticalAlignment)}. */
    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer) {
        return v0.r0_2.a(horizontalArrangement, verticalAlignment, composer);
    }
}
