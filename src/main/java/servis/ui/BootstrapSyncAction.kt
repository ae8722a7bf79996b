/*
 * Invoking this no-argument callback first asks servisRepository for a bootstrap sync. It then
 * builds a SearchLoader from the local repository and eight states and hands it, together with
 * repositoryScope, to ma.c0_2.p. Finally it reports a fixed message through onMessage.
 */
package servis.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import app.search.SearchLoader
import j1.v0_2

// Akcija traži sinhronizaciju od repozitorijuma, pokreće SearchLoader u korutini i javlja poruku.
class BootstrapSyncAction(
    val servisRepository: ServisRepository,
    val onMessage: Function1<String, Unit>,
    val repositoryScope: ra.e_2,
    val repositorylLocal: ServisLocalRepository,
    val stateOne: v0_2<Any?>,
    val stateTwo: v0_2<Any?>,
    val stateThree: v0_2<Any?>,
    val stateSeven: v0_2<Any?>,
    val stateFour: v0_2<Any?>,
    val stateFive: v0_2<Any?>,
    val stateSix: v0_2<Any?>,
    val stateEight: v0_2<Any?>
) : Function0<Unit> {
    override fun invoke(): Unit {
        servisRepository.requestBootstrapSync()
        // The eight states reach SearchLoader in declaration order, so the caller's argument order
        // decides which state fills each loader slot, whatever names such as stateSeven suggest.
        val loader = SearchLoader(
            repositorylLocal,
            stateOne,
            stateTwo,
            stateThree,
            stateSeven,
            stateFour,
            stateFive,
            stateSix,
            stateEight,
            null
        )
        ma.c0_2.p(repositoryScope, null, loader, 3)
        // The message goes out in the same call, as soon as ma.c0_2.p has returned.
        onMessage("Provera novijih podataka je pokrenuta u pozadini. Obrazac ostaje spreman za rad.")
        return Unit
    }
}
