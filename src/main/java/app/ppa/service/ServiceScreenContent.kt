/*
 * Lays out the service start screen: a title card, guidance, a scan button and a manual serial
 * entry card, followed by one card per found result and one per local work order. Results come
 * from cardsState. Local work orders come from workOrdersState and are split by status into two
 * sections, each drawn only when it has entries. All states are read on each invoke, so the screen
 * shows their latest values, and taps go out through the callbacks given at construction.
 */
package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import g1.h
import g1.l
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import app.cards.CardContent
import app.cards.LocalEntityCard
import app.theme.ReturnCardColor
import app.widgets.PrimaryButton
import app.widgets.SecondaryButton
import app.widgets.TitledCard
import app.inspection4.WarningBanner
import app.widgets.ZopCard
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

class ServiceScreenContent(
    val onScan: () -> Unit,
    val onBack: () -> Unit,
    val serialState: MutableState<String>,
    val cardsState: MutableState<List<ServisMobileCardDto>>,
    val onOpenService: (ServisMobileCardDto) -> Unit,
    val onOpenLocal: (String) -> Unit,
    val workOrdersState: MutableState<List<ServisPpaWorkOrderLocalEntity>>,
    val repository: ServisLocalRepository,
    val onSelectServiced: (ServisPpaWorkOrderLocalEntity) -> Unit,
    val onSelectLocal: (ServisPpaWorkOrderLocalEntity) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {
        TitledCard(
            title = "Servis PP aparata",
            subtitle = "Obavezno očitavanje QR-a, radni nalog i automatska razmena podataka",
            icon = "\uD83E\uDDF0",
            composer = composer,
            changed = 438,
            mask = 24,
        )

        WarningBanner(
            "Za početak ručno unesi najmanje dve cifre fabričkog broja ili skeniraj aparat. Ako kartica nema QR vezu, fizičku nalepnicu prvo mora\u0161 skenirati i povezati.",
            "info",
            composer,
            54,
        )

        PrimaryButton(
            "Skeniraj QR kod PP aparata",
            onScan,
            null,
            false,
            composer,
            6,
            12,
        )

        // Variant 0 of CardContentLambda draws the manual serial entry heading, field and hint
        // from serialState.
        ZopCard(null, 0L, CardContentLambda(serialState, 0), composer, 384, 3)

        // Draws one card per result, in list order; an empty list draws none.
        for (dto in cardsState.value) {
            ZopCard(null, 0L, CardContent(dto, onOpenService, onOpenLocal, 4), composer, 384, 3)
        }

        // Orders with status SERVISIRAN are the ones awaiting return. Orders with any status other
        // than this one or U_SERVISU appear in neither section.
        val list = workOrdersState.value.filter { element -> element.status == "SERVISIRAN" }
        if (list.isNotEmpty()) {
            val h = composer.consume(LocalTypography).h

            Text(
                text = "Aparati za vraćanje korisniku",
                fontWeight = FontWeight.Q,
                style = h,
                composer = composer,
                changed = 196614,
                changed1 = 0,
                mask = 65502,
            )

            WarningBanner(
                "Crvene kartice su uspešno servisirani aparati koji još nisu vraćeni na pripadajuću lokaciju. Na lokaciji skeniraj njihov QR kod.",
                "bad",
                composer,
                54,
            )

            for (element in list) {
                // The repository turns each entity into a card DTO, once per entry on every
                // invoke.
                val dto = repository.ppaWorkOrderCard(element)
                // Returned cards use ReturnCardColor instead of the default 0L. The entity is
                // passed along so that the select handler receives it.
                ZopCard(null, ReturnCardColor, CardContent(dto, element, onSelectServiced, 5), composer, 432, 1)
            }
        }

        val list2 = workOrdersState.value.filter { element -> element.status == "U_SERVISU" }
        if (list2.isNotEmpty()) {
            val h = composer.consume(LocalTypography).h

            Text(
                text = "Lokalni radni nalozi",
                fontWeight = FontWeight.Q,
                style = h,
                composer = composer,
                changed = 196614,
                changed1 = 0,
                mask = 65502,
            )

            for (element in list2) {
                // Local work orders are drawn with LocalEntityCard, which hands taps to
                // onSelectLocal.
                ZopCard(null, 0L, LocalEntityCard(element, 7, onSelectLocal), composer, 384, 3)
            }
        }

        // The back button is always drawn last, whatever the sections hold.
        SecondaryButton(
            "Nazad",
            onBack,
            null,
            false,
            composer,
            6,
            12,
        )
    }
}
