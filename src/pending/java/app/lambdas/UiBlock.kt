package app.lambdas

import androidx.compose.foundation.ScrollingLayoutElement
import androidx.room.a0_2
import cards.DetailRow
import app.inspection4.HydrantTypeLabel
import com.veltavio.zopservis.data.ServisMobileCardDto
import app.paging.ButtonScope
import app.paging.CardScope
import dates.DateFormatter
import fonts.AppColors
import functions.Function3
import functions.OneArgFunction
import gestures.OverscrollDefaults
import gestures.ResourceProvider
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import lazy.ScopeHolder
import material.AppText
import material.ThemeColors2
import material.ThemeKey
import app.filter.ModifierCompanion
import app.filter.ModifierElement
import platform.ZopLocals
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerHelpers
import runtime.CompositionScopeHolder
import runtime.MutableState
import scroll.ClipModifiers
import scroll.CoroutineContextElement
import scroll.ScrollState
import semantics.SemanticsModifiers
import app.ui.FontSize
import units.PackedOffset

// Composable blocks chosen by kind: tint modifier, empty-list message, scroll modifier, button label and identification card.
class UiBlock(val kind: Int, val data: Any?, val flag: Boolean) : Lambda<Any?>(3), Function3 {

    constructor(kind: Int, data: Serializable?, flag: Boolean) : this(kind, data as Any?, flag)

    /**
     * p2 is the Composer and p3 its changed flags. data must match kind: a0_2 for 0, String for 1,
     * ScrollState for 2, a MutableState holding a Boolean for 3, and a ServisMobileCardDto or null
     * otherwise. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Tint modifier
            0 -> {
                val modifier = p1 as ModifierElement
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Each startGroup here is matched by one end(false) before the return. The group
                // keys and their nesting must stay the same between compositions.
                composer.startGroup(-196777734)
                val disabledElevation = (composer.consume(TintLocal.key) as ResizeBoxHandler).color
                composer.startGroup(442417347)
                val modifier2 = composer.changedLong(disabledElevation)
                val animatedOffset = data as a0_2
                // Boolean or does not short-circuit, so all three changed checks always run and
                // stay in the same order on every composition. The draw block is rebuilt when the
                // color, the state instance or the flag changes.
                val modifier3 = modifier2 or composer.changedInstance(animatedOffset)
                val modifier4 = modifier3 or composer.changedBoolean(flag)
                var rememberedValue = composer.rememberedValue()
                if (modifier4 || rememberedValue === ComposerEmpty.value) {
                    rememberedValue = TintFilterDraw(disabledElevation, animatedOffset, flag)
                    composer.updateRememberedValue(rememberedValue)
                }
                val modifier5 = rememberedValue as OneArgFunction
                composer.end(false)
                val modifier6 = androidx.compose.ui.draw.a_2.b(modifier, modifier5)
                composer.end(false)
                return modifier6
            }
            // Empty-list message
            1 -> {
                val scope = p1 as ScopeHolder
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Work is skipped only when the masked flag bits equal 16 and the composer allows
                // skipping. Otherwise the text is composed again.
                if ((flags and 0x51) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // trim().isBlank() treats whitespace-only input as no search. flag chooses the
                    // hydrant-label prompt or the serial-number prompt. Any non-blank text shows
                    // the no-match message.
                    val text = if ((data as String).trim().isBlank()) {
                        if (flag) "Unesi oznaku hidranta za pretragu." else "Unesi fabrički broj za pretragu."
                    } else {
                        "Nema slobodnog zapisa za zadati uslov. Proveri broj ili resetuj filtere."
                    }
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
            // Scroll modifier
            2 -> {
                val scrollState = data as ScrollState
                val modifier = p1 as ModifierElement
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                composer.startGroup(1478351300)
                val density = OverscrollDefaults.rememberEffect(composer)
                composer.startGroup(773894976)
                composer.startGroup(-492369756)
                var rememberedValue = composer.rememberedValue()
                // The scope holder is created on first composition only and is not keyed, so later
                // recompositions keep the same coroutine scope.
                if (rememberedValue === ComposerEmpty.value) {
                    rememberedValue = ComposerHelpers.createScopeHolder(ComposeRuntime.currentCoroutineContext(composer), composer)
                }
                composer.end(false)
                val rememberedValue2 = rememberedValue as CompositionScopeHolder
                val coroutineScope = rememberedValue2.scope
                composer.end(false)
                val coroutineContext = CoroutineContextElement(coroutineScope, scrollState, flag)
                val clipsBoundsNode = SemanticsModifiers.semantics(ModifierCompanion.empty, false, coroutineContext)
                // flag selects vertical orientation. The clip and the scrolling layout element
                // below follow the same choice.
                val orientation = if (flag) ResourceProvider.Vertical else ResourceProvider.Horizontal
                val isScrollInProgressNode = androidx.compose.foundation.gestures.a_2.b(
                    ModifierCompanion.empty,
                    scrollState,
                    orientation,
                    density,
                    true,
                    (composer.consume(ZopLocals.layoutDirection) as PackedOffset) != PackedOffset.Rtl || orientation == ResourceProvider.Vertical,
                    null,
                    scrollState.interactionSource,
                )
                val scrollingLayoutNode = ScrollingLayoutElement(scrollState, flag)
                // Modifiers apply in chain order: semantics, clip, overscroll effect, scroll
                // gestures, then the scrolling layout.
                val result = clipsBoundsNode.then(if (orientation == ResourceProvider.Vertical) ClipModifiers.vertical else ClipModifiers.horizontal)
                        .then(density.effectModifier()).then(isScrollInProgressNode).then(scrollingLayoutNode)
                composer.end(false)
                return result
            }
            // Button label
            3 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // && reads the state only when flag is true. "Zatvori" needs both flag and a
                    // true state value.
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
                // The cast runs before the skip check, so a wrong data type throws even when this
                // block is skipped.
                val device = data as ServisMobileCardDto?
                if ((flags and 0x51) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val muted = (composer.consume(ThemeKey.local) as ThemeColors2).titleStyle
                    AppText.show("Identifikacija", null, 0L, 0L, AppColors.strong, 0L, null, 0L, 0, false, 0, 0, muted, composer, 196614, 0, 65502)
                    DetailRow.show("Entitet", if (flag) "Hidrantsko mesto" else "PP aparat", null, composer, 6)
                    // Type falls back from the device type field, to the label for the raw type,
                    // to the raw type itself. A null device gives null in every row.
                    val tipValue = device?.getTipAparata() ?: HydrantTypeLabel.labelFor(device?.getTip()) ?: device?.getTip()
                    DetailRow.show("Tip", tipValue, null, composer, 6)
                    DetailRow.show("Proizvođač", device?.getProizvodjac(), null, composer, 6)
                    DetailRow.show("Fabrički broj", device?.getFabrickiBroj(), null, composer, 6)
                    // The date is formatted only when present. A missing date passes null to the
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
