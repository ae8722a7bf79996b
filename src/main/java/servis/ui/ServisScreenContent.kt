/*
 * Draws the body of a servis card in one of two modes, and the public constructor that built the
 * object decides which. Mode 0 shows a title card, a progress bar while loading is true, a seed
 * box or one row per started summary, a refresh button and a back action. Mode 1 shows the
 * inspection result list inside a card scope and, while a card is selected, an action bar for it.
 * Both modes share nine fields whose meaning and type depend on the mode, so invoke casts them per
 * branch.
 */
package servis.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.ServisCardController
import app.controls.ActionBar
import app.controls.ActionButtonRenderer
import app.controls.ProgressBar
import app.controls.StatusLambda
import app.inspection.InspectionListContent
import app.inspection.InspectionStyles
import app.inspection.ui.renderSummary
import app.paging.CardScope
import app.paging.SpacingArrangement
import app.servis.ui.OpenSummaryAction
import app.servis.ui.ScreenContentLambda
import app.servis.ui.ServisActionLambda2
import app.servis.ui.ServisSyncAction
import app.servis.ui.SetFlagAction
import app.widgets.ContainerBox
import app.widgets.ContentBox
import app.widgets.OutlinedActionButton
import app.inspection4.ResultsComposables
import app.widgets.TitledCard
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import j1.skipping

/**
 * Private so that mode always matches the field layout one of the public constructors sets up; an
 * Any? field holds a scope, repository or callback in mode 0 and a card, query or controller in
 * mode 1.
 */
class ServisScreenContent private constructor(
    private val mode: Int,
    private val onBack: () -> Unit,
    private val loading: MutableState<*>,
    private val issues: MutableState<*>,
    private val items: Any?,
    private val card: Any?,
    private val repository: Any?,
    private val state: Any?,
    private val localRepository: Any?
) : Lambda<Unit>(3), (CardScope, Composer, Int) -> Unit {

    /**
     * Mode 0: onOpen is stored in items, scope in card and onSync in state, which is where the
     * summary and refresh code reads them back.
     */
    constructor(
        onBack: () -> Unit,
        loading: MutableState<*>,
        issues: MutableState<*>,
        onOpen: Function1<*, *>,
        scope: CoroutineScope,
        repository: ServisRepository,
        onSync: Function1<*, *>,
        localRepository: ServisLocalRepository
    ) : this(0, onBack, loading, issues, onOpen, scope, repository, onSync, localRepository)

    /**
     * Mode 1: query is stored in repository, selected in state and controller in localRepository,
     * and the mode-1 branch casts them back to those types.
     */
    constructor(
        items: List<*>,
        card: ServisMobileCardDto,
        query: String,
        loading: MutableState<*>,
        issues: MutableState<*>,
        selected: MutableState<*>,
        onBack: () -> Unit,
        controller: ServisCardController
    ) : this(1, onBack, loading, issues, items, card, query, selected, controller)

    override fun invoke(cardScope: CardScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Rendering is skipped only when changed masked with 0x51 equals 16 and the
                // composer is skipping; the CardScope extension ServisHeaderContent passes changed
                // 0, and 0 and 0x51 is 0, so that call always draws the card.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TitledCard(
                        "Započeti servisi",
                        "nastavak započetih pregleda i pregled isprava",
                        "▤",
                        null,
                        null,
                        composer,
                        438,
                        24
                    )
                    composer.startReplaceableGroup(-1095206745)
                    // loading must hold a Boolean and issues a List, because both values are cast
                    // without checks and any other type throws ClassCastException.
                    if (loading.value as Boolean) {
                        ProgressBar(Modifier.fillMaxWidth(), 0L, 0L, composer, 6, 14)
                    }
                    composer.endReplaceableGroup()
                    if ((issues.value as List<*>).isEmpty()) {
                        composer.startReplaceableGroup(408429870)
                        ContentBox(null, 0L, ServisActions.seedServisData, composer, 384, 3)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(408878130)
                        val onOpen = items as Function1<*, *>
                        for (summary in issues.value as List<IspravaSummaryLocal>) {
                            composer.startReplaceableGroup(1205621004)
                            // A non-short-circuit or calls changed for both values, so the
                            // composer records onOpen and the summary on every pass.
                            val invalid = composer.changed(onOpen) or composer.changed(summary)
                            var openAction = composer.rememberedValue()
                            // A new OpenSummaryAction is built on the first pass, when the slot is
                            // still empty, or when onOpen or this summary differs from last time;
                            // otherwise the stored one is reused.
                            if (invalid || openAction == Composer.Empty) {
                                openAction = OpenSummaryAction(onOpen, summary)
                                composer.updateRememberedValue(openAction)
                            }
                            composer.endReplaceableGroup()
                            renderSummary(summary, openAction as Function0<*>, composer, 0)
                        }
                        composer.endReplaceableGroup()
                    }
                    ContainerBox(composer, Modifier.height(8.dp))
                    // The refresh action captures the mode-0 scope, repository and onSync callback
                    // together with the loading and issues states.
                    OutlinedActionButton(
                        "Osvježi",
                        ServisSyncAction(
                            card as CoroutineScope,
                            repository as ServisRepository,
                            state as Function1<*, *>,
                            loading,
                            localRepository as ServisLocalRepository,
                            issues
                        ),
                        null,
                        false,
                        composer,
                        6,
                        12
                    )
                    ActionButtonRenderer.render(
                        onBack,
                        Modifier.fillMaxWidth(),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ServisActions.openMobileServis,
                        composer,
                        805306416,
                        508
                    )
                }
            }

            else -> {
                // In mode 1, card holds the card DTO and state holds the selected-card state, as
                // the second public constructor set them.
                val cardDto = card as ServisMobileCardDto
                val selected = state as MutableState<*>
                // Mark the scope as changed or unchanged before the skip check
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(cardScope)) 4 else 2)
                } else {
                    changed
                }
                // With dirty 2, 2 and 0x5b is 2, not 18, so a zero changed never skips here;
                // skipping needs caller bits that mask to 18 while the composer is skipping.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = cardScope.align(Modifier).fillMaxWidth()
                    // The list content receives the items, card, query and all three states, so
                    // the list and the action bar below read the same selected state.
                    ResultsComposables.renderResults(
                        24960,
                        234,
                        InspectionListContent(
                            items as List<*>,
                            cardDto,
                            repository as String,
                            loading,
                            issues,
                            selected,
                            onBack
                        ),
                        composer,
                        null,
                        SpacingArrangement(12),
                        PaddingValues(16.dp),
                        null,
                        modifier,
                        null,
                        false
                    )
                    // The action bar appears only while selected holds a card; when it is null,
                    // nothing is drawn after the list.
                    val currentCard = selected.value as ServisMobileCardDto?
                    if (currentCard != null) {
                        val controller = localRepository as ServisCardController
                        composer.startReplaceableGroup(-1152346233)
                        var dismiss = composer.rememberedValue()
                        // dismiss is remembered without keys, so it is built once on the first
                        // pass with the selected state seen then and reused on later compositions.
                        if (dismiss == Composer.Empty) {
                            dismiss = SetFlagAction(selected, 17)
                            composer.updateRememberedValue(dismiss)
                        }
                        composer.endReplaceableGroup()
                        // The three composable slots get fixed keys, and each captures the card
                        // read just above, so all of them refer to the same selection.
                        ActionBar(
                            dismiss as Function0<*>,
                            composableLambda(
                                composer,
                                1822943745,
                                true,
                                ServisActionLambda2(controller, currentCard, selected, issues, 1)
                            ),
                            null,
                            composableLambda(composer, 859723839, true, StatusLambda(selected, 3)),
                            InspectionStyles.defaultColors,
                            composableLambda(composer, 1562377628, true, ScreenContentLambda(cardDto, 9, currentCard)),
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            composer,
                            1772598,
                            16276
                        )
                    }
                }
            }
        }
    }

}

/** The isprave list card as renderDetail calls it: mode 0 of [ServisScreenContent]. */
@androidx.compose.runtime.Composable
internal fun CardScope.ServisHeaderContent(
    onBack: () -> Unit,
    loading: MutableState<Boolean>,
    rows: MutableState<List<IspravaSummaryLocal>>,
    onMessage: (String?) -> Unit,
    scope: CoroutineScope,
    repository: ServisRepository,
    onMessage2: (String?) -> Unit,
    localRepository: ServisLocalRepository,
) = ServisScreenContent(onBack, loading, rows, onMessage, scope, repository, onMessage2, localRepository)
    .invoke(this, androidx.compose.runtime.currentComposer, 0)
