package servis.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A content card (see app.inspection4.ContentBox) whose body is a column. */
@Composable
fun ContentBox(content: @Composable ColumnScope.() -> Unit) {
    app.inspection4.ContentBox { Column(content = content) }
}

/** The conclusion of a stored PP item (ServisCardContent2 kind 1): with [compact] set (a failed item) the reasons it failed on, or its note. */
@Composable
fun ServiceReceiptSection(
    row: com.veltavio.zopservis.data.local.db.IspravaPrikazRow,
    payload: com.veltavio.zopservis.data.offline.OfflinePpaPayload,
    compact: Boolean,
    expanded: List<*>?,
) = ServisCardContent2(1, expanded.orEmpty(), payload, row, compact)(null, androidx.compose.runtime.currentComposer, 0)
