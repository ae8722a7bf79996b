package v0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shim for the R8 name of foundation.layout's ColumnKt (package v0 of the minified build). */
public final class p_2 {
    private p_2() {
    }

    /** {@code columnMeasurePolicy(verticalArrangement, Alignment.Start)}, alignment removed by R8. */
    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Composer composer) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 0);
    }
}
