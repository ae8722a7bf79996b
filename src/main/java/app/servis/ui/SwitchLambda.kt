/*
 * Wraps a zero-argument callback whose action is picked by an integer code given at construction,
 * so one class can serve as many small closures. Each instance holds two untyped slots, and invoke
 * casts them to whatever its branch expects. Most branches read one field from the first slot and
 * pass it to a callback held in the second. Branch 10 instead copies a ServisMobileCardDto into a
 * PpaFormState and resets that form's confirmation state. If a code is paired with slot values of
 * the wrong types, nothing fails until invoke, which then throws a ClassCastException.
 */
package app.servis.ui

import app.compose.LazyItemFactory
import app.coroutine.CoroutineLauncher
import app.functions.OneArgFunction3
import alnovik.AlnoVikService
import alnovik.evaluate
import alnovik.label
import app.inspection4.findDouble
import app.inspection.ui.formatNumber
import app.inspection4.PropertyLookup
import app.inspection4.findNumber
import app.inspection4.resolveDeviceType
import app.inspection4.validCodes
import app.ppa.PpaFormState
import app.ppa.service.NumberPattern
import app.readonly.CollectionSets
import app.servis.workflow.CaptureLambda
import app.servis.workflow.EntityTypeLambda
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.ServisCoroutine
import app.servis.workflow.ServisState
import app.state.StateCell
import app.tasks.TaskScope
import app.update.AppUpdateManager
import com.veltavio.zopservis.data.RegistrationAuthorizationOptionDto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity
import com.veltavio.zopservis.data.service.PpaServicePartSelection
import java.time.LocalDate
import kotlin.jvm.internal.Lambda

// Shared callback: [branch] selects the action, [first] and [second] hold the captured values.
class SwitchLambda private constructor(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Binds branch 20, which runs action first and then calls callback with null.
     */
    constructor(action: () -> Any?, callback: (Any?) -> Any?) : this(20, action, callback)

    /**
     * Binds branch 7: local goes in the first slot, so invoke passes its localId to callback.
     */
    constructor(callback: (Any?) -> Any?, local: IspravaSummaryLocal) : this(7, local, callback as Lambda<*>)

    /**
     * The argument order differs from the primary constructor, so SwitchLambda(cb, 12, selection)
     * gives branch 12, first = selection and second = cb.
     */
    constructor(second: Any?, branch: Int, first: Any?) : this(branch, first, second)

    /**
     * Every normal return yields Unit, because each branch's own result is dropped.
     */
    override fun invoke(): Any? {
        val f = first
        val s = second
        // Any code without its own arm, such as 4 or 9, reaches the last arm, which passes the
        // first slot as a String to a LazyItemFactory.
        when (branch) {
            // Passes the option's code to a one-argument callback held in the second slot.
            0 -> (s as (Any?) -> Any?).invoke(
                (f as RegistrationAuthorizationOptionDto).code
            )
            1 -> (s as LocalEntityCallback).invoke((f as IspravaSummaryLocal).localId)
            2 -> (s as LocalEntityCallback).invoke((f as ItemListStateHolder).id)
            // Only an exact "HIDRANT_MESTO" is passed unchanged; any other entityType, null
            // included, becomes "OPREMA".
            3 -> (s as LocalEntityCallback)
                .invoke(
                    if ((f as UrgentInspectionDto).entityType != "HIDRANT_MESTO") "OPREMA" else "HIDRANT_MESTO"
                )
            5 -> (s as EntityTypeLambda)
                .invoke(f as String)
            6 -> (s as EntityTypeLambda)
                .invoke(f as String)
            7 -> (s as (Any?) -> Any?).invoke((f as IspravaSummaryLocal).localId)
            8 -> (s as LocalEntityCallback).invoke((f as IspravaSummaryLocal).localId)
            10 -> {
                val c = s as PpaFormState
                // The card may be null, and every field below then falls back to empty text or to
                // formatNumber(null).
                val dto = f as ServisMobileCardDto?

                val s1 = resolveDeviceType(dto) ?: ""
                // A null from resolveDeviceType is stored as an empty string, so deviceType never
                // holds null here.
                c.deviceType.value = s1

                val proizvodjac = dto?.proizvodjac ?: ""
                c.manufacturer.value = proizvodjac

                // The serial prefers fabrickiBroj, then oznaka, then empty text.
                val oznakaPrint = dto?.fabrickiBroj ?: (dto?.oznaka ?: "")
                c.serialNumber.value = oznakaPrint

                // The year prefers godinaProizvodnje as text, else datumProizvodnje as given, else
                // empty text.
                val godina = (dto?.godinaProizvodnje?.toString()
                    ?: (dto?.datumProizvodnje ?: ""))
                c.productionYear.value = godina

                // The status is evaluated against the current calendar year from the system clock,
                // so the same card can show a different label in a later year.
                val k = (AlnoVikService.evaluate(
                    dto,
                    LocalDate.now().year
                )?.label() ?: "")
                c.statusText.value = k

                val masa = formatNumber(dto?.masaKg)
                c.massKg.value = masa

                val masa_boce = formatNumber(dto?.masaBoceKg)
                c.bottleMassKg.value = masa_boce

                val nominalna = formatNumber(
                    if (dto != null) {
                        // The fill amount comes from findNumber, which is given three property
                        // names; it is skipped when the card is null.
                        findNumber(
                            dto,
                            "kolicinaPunjenjaKg",
                            "nominalnaKolicinaPunjenjaKg",
                            "nominalna_kolicina_punjenja_kg"
                        )
                    } else {
                        null
                    }
                )
                c.fillAmountKg.value = nominalna

                val minMasaKg = formatNumber(dto?.minMasaKg)
                c.minMassKg.value = minMasaKg

                val maxMasaKg = formatNumber(dto?.maxMasaKg)
                c.maxMassKg.value = maxMasaKg

                // The typed field wins, and the lookup by the two names runs only when that field
                // is null and the card exists.
                val minPmanBar = formatNumber(
                    dto?.minPritisakManometraBar
                        ?: if (dto != null) PropertyLookup.findDouble(
                            dto,
                            "minPritisakManometraBar",
                            "min_pritisak_manometra_bar"
                        ) else null
                )
                c.minGaugePressureBar.value = minPmanBar

                val maxPmanBar = formatNumber(
                    dto?.maxPritisakManometraBar
                        ?: if (dto != null) PropertyLookup.findDouble(
                            dto,
                            "maxPritisakManometraBar",
                            "max_pritisak_manometra_bar"
                        ) else null
                )
                c.maxGaugePressureBar.value = maxPmanBar

                // Clearing the confirmation, message and selection keeps choices made for an
                // earlier card from carrying over to this one.
                c.confirmed.value = false
                c.message.value = null
                c.setSelection(null)

                // hasCodes is true when validCodes returns at least one entry.
                val validnoCodes = validCodes(dto).isNotEmpty()
                c.hasCodes.value = validnoCodes
                return Unit
            }
            11 -> {
                val callback = s as OneArgFunction3
                val entity = f as ServisPpaSparePartLocalEntity
                // Passes serverId, naziv and jedinicaMere to the callback, in that order.
                callback.accept(
                    entity.serverId,
                    entity.naziv,
                    entity.jedinicaMere
                )
                return Unit
            }
            12 -> (s as (Any?) -> Any?).invoke((f as PpaServicePartSelection).rezervniDeoId)
            13 -> {
                val v = f as StateCell<String>
                // Stores the element that CollectionSets.pickElement takes from the list; this
                // local s shadows the second slot.
                val s = CollectionSets.pickElement(s as List<*>) as String
                val a = NumberPattern
                v.value = s
                return Unit
            }
            14 -> {
                val v = f as StateCell<String>
                // Stores the second slot, cast to String, directly into the cell.
                val s = s as String
                val a = NumberPattern
                v.value = s
                return Unit
            }
            18 -> {
                // Starts a ServisCoroutine built on the AppUpdateManager inside the TaskScope held
                // in the second slot.
                CoroutineLauncher.launch(
                    s as TaskScope,
                    null,
                    ServisCoroutine(
                        f as AppUpdateManager,
                        null,
                        0
                    ),
                    3
                )
                return Unit
            }
            19 -> {
                val repo = s as ServisRepository
                val state = f as ServisState
                // The bootstrap sync is requested before state.open is called with
                // "servis_status".
                repo.requestBootstrapSync()
                state.open("servis_status")
                return Unit
            }
            20 -> {
                (f as () -> Any?).invoke()
                (s as (Any?) -> Any?).invoke(null)
                return Unit
            }
            // The flag is cleared before the capture callback runs, so the callback sees false.
            21 -> {
                (f as StateCell<Boolean>).value = false
                (s as CaptureLambda).invoke()
                return Unit
            }
            else -> {
                (s as LazyItemFactory).invoke(f as String)
            }
        }
        return Unit
    }
}
