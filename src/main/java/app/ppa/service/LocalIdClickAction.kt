/*
 * When invoked, passes the entity's local id to the selection handler, treating that handler as
 * one that takes a String.
 */
package app.ppa.service

import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity

@Suppress("UNCHECKED_CAST")
class LocalIdClickAction(val onSelect: Function1<*, *>, val entity: ServisPpaWorkOrderLocalEntity, val variant: Int) : Function0<Unit> {
    override fun invoke() {
        (onSelect as (String) -> Any?)(entity.localId)
    }
}
