/*
 * Draws one of three small composable pieces, picked by kind: kind 1 is a hint text for an empty
 * search result, kind 3 is a button label, and the remaining branch is an identification card of
 * detail rows. Each call casts the first argument to the branch's scope, the second to the
 * Composer and the third to the changed flags. The whole body is skipped when the flags and the
 * composer allow it. data and flag mean different things per branch: a query String with a hydrant
 * switch, a MutableState read as a Boolean with an enable switch, or a nullable device DTO with
 * the same hydrant switch.
 */
package app.lambdas

import cards.DetailRow
import app.inspection4.HydrantTypeLabel
import com.veltavio.zopservis.data.ServisMobileCardDto
import app.paging.ButtonScope
import app.paging.CardScope
import dates.DateFormatter
import d3.AppColors
import functions.Function3
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import lazy.ScopeHolder
import material.AppText
import material.ThemeColors2
import material.ThemeKey
import app.filter.ModifierCompanion
import runtime.Composer
import runtime.MutableState
import app.ui.FontSize

// Composable blocks chosen by kind: tint modifier, empty-list message, scroll modifier, button label and identification card.
class UiBlock(val kind: Int, val data: Any?, val flag: Boolean) : Lambda<Any?>(3), Function3 {

    /**
     * Accepts a Serializable payload and forwards it unchanged as Any?, so both constructors build
     * the same object.
     */
    constructor(kind: Int, data: Serializable?, flag: Boolean) : this(kind, data as Any?, flag)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kinds 0 (tint modifier) and 2 (scroll modifier) are bodies of the libraries that R8 merged in;
            // they are left out (the libraries run their own).
            // Empty-list message
            1 -> {
                val scope = p1 as ScopeHolder
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The body is skipped only when the flags masked with 0x51 equal 16 and the
                // composer can skip. For example, flags 0x10 skip, while 0x11 or 0x50 run the
                // body.
                if ((flags and 0x51) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // data must be a String here. A query that is blank after trimming gets a
                    // prompt to type a search term, worded for a hydrant label when flag is true
                    // and for a factory number otherwise. Any other query gets the no-match
                    // message, which suggests checking the number or resetting filters.
                    val text = if ((data as String).trim().isBlank()) {
                        if (flag) "Unesi oznaku hidranta za pretragu." else "Unesi fabrički broj za pretragu."
                    } else {
                        "Nema slobodnog zapisa za zadati uslov. Proveri broj ili resetuj filtere."
                    }
                    // The hint style is read from the theme through the composer, so the text
                    // follows the current theme.
                    val textColor = (composer.consume(ThemeKey.local) as ThemeColors2).hintStyle
                    AppText.show(
                        text,
                        androidx.compose.foundation.layout.b_2.g(ModifierCompanion.empty, 0.0f, 4, 1),
                        FontSize.hintColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textColor,
                        composer,
                        432,
                        0,
                        65528,
                    )
                }
                return Unit
            }
            // Button label
            3 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the close label only when flag is true and the state holds true. When
                    // flag is false the state is never read, so data is not cast in that case.
                    val text = if (flag && ((data as MutableState<*>).getValue() as Boolean)) "Zatvori" else "Izaberi"
                    AppText.show(text, null, 0L, 0L, AppColors.medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                }
                return Unit
            }
            // Identification card
            else -> {
                val cardScope = p1 as CardScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // A null device still renders every row, each with a null value.
                val device = data as ServisMobileCardDto?
                if ((flags and 0x51) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val muted = (composer.consume(ThemeKey.local) as ThemeColors2).titleStyle
                    AppText.show("Identifikacija", null, 0L, 0L, AppColors.strong, 0L, null, 0L, 0, false, 0, 0, muted, composer, 196614, 0, 65502)
                    DetailRow.show("Entitet", if (flag) "Hidrantsko mesto" else "PP aparat", null, composer, 6)
                    // Type falls back in order: the device's own type text, then the label
                    // HydrantTypeLabel gives for getTip(), then the raw getTip() value. For
                    // example, with no type text and no label for the tip, the raw tip is shown.
                    val tipValue = device?.getTipAparata() ?: HydrantTypeLabel.labelFor(device?.getTip()) ?: device?.getTip()
                    DetailRow.show("Tip", tipValue, null, composer, 6)
                    DetailRow.show("Proizvođač", device?.getProizvodjac(), null, composer, 6)
                    DetailRow.show("Fabrički broj", device?.getFabrickiBroj(), null, composer, 6)
                    // The date is formatted only when present; a missing date passes null to the
                    // row.
                    val inspectionDate = device?.getDatumNultogFabrickogPregleda()?.let { DateFormatter.format(it) }
                    DetailRow.show("Prvi „0” fabrički pregled", inspectionDate, null, composer, 6)
                    val manufactureYear = device?.getGodinaProizvodnje()?.toString()
                    DetailRow.show("Godina proizvodnje", manufactureYear, null, composer, 6)
                }
                return Unit
            }
        }
    }
}
