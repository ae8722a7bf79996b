package app.inspection4

import app.ui.UserSyncSummary
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/** [toStatusInfo] as an extension, the way the data screens call it. */
fun OfflineSyncStatus.toStatusInfo(): UserSyncSummary = toStatusInfo(this)
