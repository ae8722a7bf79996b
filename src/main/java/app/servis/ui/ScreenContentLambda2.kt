/*
 * Serves as one two-argument function object for several unrelated UI fragments, choosing the
 * fragment by the caseIndex fixed at construction and casting capture to the type that fragment
 * needs. In most cases p1 is the Compose Composer and p2 the changed-flags Int, and the fragment
 * either emits its content or skips its group. Case 27 instead turns an index and an item into a
 * string key. Pairing a caseIndex with a capture of the wrong type fails with ClassCastException
 * at the cast.
 */
package app.servis.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.inspection.EmptyDialogContent
import app.ppa.PpaPayloadDerived
import app.servis.ui.components.TintedText
import app.servis.ui.components.formatVersionName
import app.servis.ui.screens.IspravaPrikazRowItem
import app.servis.ui.screens.renderValidationError
import app.servis.workflow.ThemeDialogContent
import app.ui.FontSize
import app.ui.UserSyncSummary
import com.veltavio.zopservis.data.RegistrationAuthorizationOptionDto
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.update.AppUpdateManifest
import g1.d5_2
import g1.e5_2
import g1.f1_2
import g1.i4_2
import g1.z4_2
import g1.l
import g1.o
import j1.m1_2
import j1.q1_2
import j1.u1_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job

/**
 * The leading parameter is accepted and ignored; only caseIndex and capture shape behaviour, and
 * both are read again on every invoke.
 */
class ScreenContentLambda2(
    unused: Int,
    val caseIndex: Int,
    val capture: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fills the ignored leading parameter with 0, so ScreenContentLambda2(7, order) and
     * ScreenContentLambda2(0, 7, order) behave the same.
     */
    constructor(caseIndex: Int, capture: Any?) : this(0, caseIndex, capture)

    /**
     * Returns Unit for every composable case and the built String for case 27; an index with no
     * branch returns Unit and does nothing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val composer = p1 as Composer
            // Skip test shared by most composable cases: the body runs unless p2 masked with
            // 0b1011 equals 2 while the composer is skipping. For p2 = 2 and a skipping composer,
            // 2 and 11 gives 2, so the group is skipped; for p2 = 3 the mask gives 3, and the text
            // is drawn.
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                val message = capture as UserSyncSummary
                // The complete flag picks the positive colour pair and otherwise the neutral pair;
                // both colour arguments test the same flag, so the pair is never mixed.
                TintedText(
                    message.message,
                    if (message.complete) FontSize.positivePrimary else FontSize.neutralPrimary,
                    if (message.complete) FontSize.positiveSecondary else FontSize.neutralSecondary,
                    null,
                    composer,
                    0,
                    8,
                )
            } else {
                // Leaves the content composed earlier in place instead of emitting it again.
                composer.skipToGroupEnd()
            }
        }
        1 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                val option = capture as RegistrationAuthorizationOptionDto
                // Column layout: label above group
                composer.startReplaceableGroup(-483455358)
                val modifier = Modifier
                val measurePolicy = v0.p_2.a(v0.i_2.c, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = q2.i_2.b
                val skippableContent = o2.s0_2.h(modifier)
                composer.startReusableNode()
                // A new node is created only while inserting on first composition; on
                // recomposition the existing node is reused, so the column keeps its place in the
                // tree.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                j1.q_2.P(q2.i_2.d, composer, localMap)
                val setKeyHash = q2.i_2.f
                // The key hash is written only when inserting or when the remembered value differs
                // from compoundKeyHash, so an unchanged hash is not written again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    j1.l_2.o(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                a0.e_2.r(0, skippableContent, u1_2(composer), composer, 2058660585)
                val label = option.label
                z4_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                val groupLabel = option.group
                // The group line takes its style from the current value of the composition local
                // e5_2.a, while the label above it uses the default arguments.
                val groupStyle = (composer.consume(e5_2.a) as d5_2).o
                z4_2.b(
                    groupLabel, null, FontSize.secondaryLabel, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    groupStyle, composer, 0x0180, 0, 65530,
                )
                j1.l_2.r(composer, false, true, false, false)
            } else {
                composer.skipToGroupEnd()
            }
        }
        2 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                // Unlike case 1, only the label is emitted, with no group line and no column
                // around it.
                val option = capture as RegistrationOptionDto
                val label = option.label
                z4_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
        }
        5 -> {
            val composer = p1 as Composer
            // The capture is cast before the skip test, so a wrong capture type fails even on a
            // recomposition that would have been skipped.
            val status = capture as PpaPayloadDerived
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                // Only the exact string "ISPRAVNO" gets the positive pair; any other result, a
                // different letter case included, gets the negative pair.
                TintedText(
                    status.payload.rezultat,
                    if (status.payload.rezultat == "ISPRAVNO") FontSize.positivePrimary else FontSize.negativePrimary,
                    if (status.payload.rezultat == "ISPRAVNO") FontSize.positiveSecondary else FontSize.negativeSecondary,
                    null,
                    composer,
                    0,
                    8,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        6 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            // There is no skip test in this case: p2 is cast only as a Number check, and the row
            // is always passed on.
            IspravaPrikazRowItem(capture as IspravaPrikazRow, composer, j1.q_2.Q(1))
        }
        7 -> {
            val composer = p1 as Composer
            // As in case 5, the capture is cast ahead of the skip test, so a wrong type fails even
            // when the group would be skipped.
            val workOrder = capture as ServisPpaWorkOrderLocalEntity
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                // A status of "DRAFT" is shown as "PRIPREMLJEN"; every other status is shown as
                // stored.
                TintedText(
                    if (workOrder.syncStatus == "DRAFT") {
                        "PRIPREMLJEN"
                    } else {
                        workOrder.syncStatus
                    },
                    0L,
                    0L,
                    null,
                    composer,
                    0,
                    14,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        11 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            // As in case 6, there is no skip test, so the validation response is rendered on every
            // call.
            renderValidationError(capture as ValidationResponse, composer, j1.q_2.Q(9))
        }
        14 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                // Cases 14, 15 and 17 make the same call and differ only in the capture type and
                // the content argument; here the capture must be a ScreenDialogState.
                f1_2.n(
                    capture as ScreenDialogState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    EmptyDialogContent.primaryButtonContent,
                    composer,
                    0x3000_0000,
                    0b000111111110,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        15 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                // Here the capture must be a Function0<Unit>, so the same call receives a
                // different first-argument type than in cases 14 and 17.
                f1_2.n(
                    capture as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    EmptyDialogContent.secondaryButtonContent,
                    composer,
                    0x3000_0000,
                    0b000111111110,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        17 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                // Same shape as case 14, with the same ScreenDialogState capture but
                // ThemeDialogContent.content as the content argument.
                f1_2.n(
                    capture as ScreenDialogState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    ThemeDialogContent.content,
                    composer,
                    0x3000_0000,
                    0b000111111110,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        18 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                // The column here is built from v0.f_2(8), where case 1 passes v0.i_2.c, so the
                // two columns are laid out with different arguments.
                val spacing = v0.f_2(8)
                val manifest = capture as AppUpdateManifest
                // Column layout with spacing between the texts
                composer.startReplaceableGroup(-483455358)
                val modifier = Modifier
                val measurePolicy = v0.p_2.a(spacing, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = q2.i_2.b
                val skippableContent = o2.s0_2.h(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                j1.q_2.P(q2.i_2.d, composer, localMap)
                val setKeyHash = q2.i_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    j1.l_2.o(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                a0.e_2.r(0, skippableContent, u1_2(composer), composer, 2058660585)
                // formatVersionName reshapes manifest.versionName before it is placed in the first
                // sentence.
                z4_2.b(
                    "ZOP Servis ${formatVersionName(manifest.versionName)} je spreman za preuzimanje.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                )
                // Notes are shown only when non-null and not blank, so notes made only of spaces
                // count as no notes.
                val safeNotes = manifest.notes?.takeIf { !it.isBlank() }
                // The optional text gets its own replaceable group so the group structure stays
                // the same whether or not notes appear between the two fixed texts.
                composer.startReplaceableGroup(-176147586)
                if (safeNotes != null) {
                    z4_2.b(safeNotes, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                composer.endReplaceableGroup()
                // The closing text takes field l of the e5_2.a composition local as its style,
                // unlike the two texts above, which use the defaults.
                z4_2.b(
                    "A\u017euriranje zadr\u017eava sve lokalne DEMO podatke na ovom telefonu.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(e5_2.a) as d5_2).l, composer, 0, 0, 65534,
                )
                j1.l_2.r(composer, false, true, false, false)
            } else {
                composer.skipToGroupEnd()
            }
        }
        27 -> {
            // Builds a key by mapping item p2 with the captured function and appending '#' and the
            // index: an item mapped to "A12" at index 3 gives "A12#3", and a null mapping result
            // gives "null#3".
            val baseIndex = (p1 as Number).toInt()
            (capture as Function1<Any?, Any?>).invoke(p2).toString() + "#" + baseIndex
        }
        // The bodies of library code that R8 merged into this class are left out (the libraries
        // run their own); any other index draws nothing.
        else -> {
        }
    }
}
