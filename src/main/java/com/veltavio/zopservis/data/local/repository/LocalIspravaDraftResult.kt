/*
 * Pairs a local isprava entity with its list of prikaz rows as one result.
 */
package com.veltavio.zopservis.data.local.repository

import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity

data class LocalIspravaDraftResult(
    val isprava: ServisIspravaLocalEntity,
    val rows: List<IspravaPrikazRow>
)
