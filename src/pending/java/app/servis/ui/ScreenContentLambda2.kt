package app.servis.ui

import app.inspection.ui.w9_2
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
import app.servis.workflow.ThemeTextStyle
import app.ui.FontSize
import app.ui.UserSyncSummary
import app.cardui.c1_2
import com.veltavio.zopservis.data.RegistrationAuthorizationOptionDto
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.update.AppUpdateManifest
import g1.b2_2
import g1.d5_2
import g1.e5_2
import g1.f1_2
import g1.i4_2
import g1.z4_2
import j1.m1_2
import j1.q1_2
import j1.u1_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import ma.l1_2
import r2.b1_2
import app.inspection4.le

/**
 * One two-argument lambda that dispatches on caseIndex. capture holds that case's single captured
 * value and is cast per case, so a capture of the wrong type throws ClassCastException. Any index
 * above 27 takes the else branch.
 */
class ScreenContentLambda2(
    unused: Int,
    val caseIndex: Int,
    val capture: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * A function capture always selects case 25.
     */
    constructor(capture: Function2<Any?, Any?, Any?>) : this(0, 25, capture)
    constructor(caseIndex: Int, capture: Any?) : this(0, caseIndex, capture)
    /**
     * A typography capture always selects case 8.
     */
    constructor(typography: d5_2) : this(0, 8, typography)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val composer = p1 as Composer
            // The body runs unless the flags in p2 report unchanged inputs and the composer is
            // skipping. skipToGroupEnd keeps the slot table aligned when the body is skipped.
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                val message = capture as UserSyncSummary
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
                // A new layout node is created on first insertion. On recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                j1.q_2.P(q2.i_2.d, composer, localMap)
                val setKeyHash = q2.i_2.f
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    j1.l_2.o(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                a0.e_2.r(0, skippableContent, u1_2(composer), composer, 2058660585)
                val label = option.label
                z4_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                val groupLabel = option.group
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
                val option = capture as RegistrationOptionDto
                val label = option.label
                z4_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
        }
        3 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            b1.t0_2.f(capture as d1.n0_2, composer, j1.q_2.Q(9))
        }
        4 -> {
            val dragAmount = (p2 as a2.c_2).a
            val observer = capture as c1_2
            observer.e(dragAmount)
        }
        5 -> {
            val composer = p1 as Composer
            val status = capture as PpaPayloadDerived
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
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
            IspravaPrikazRowItem(capture as IspravaPrikazRow, composer, j1.q_2.Q(1))
        }
        7 -> {
            val composer = p1 as Composer
            val workOrder = capture as ServisPpaWorkOrderLocalEntity
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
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
        8 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b11) != 2 || !composer.skipping) {
                z4_2.a(
                    (capture as d5_2).j,
                    ThemeTextStyle.content,
                    composer,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        9 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b11) != 2 || !composer.skipping) {
                // The layout id is set before clipping so the clipped ripple area is the element
                // found under this id.
                val rippleModifier = Modifier.layoutId("indicatorRipple")
                val clippedModifier = le.a(rippleModifier, i4_2.a(5, composer))
                val interactionSource = capture as b2_2
                val ripple = f1.m_2.a(false, 0.0f, composer, 0, 7)
                v0.m_2.a(
                    v1.a_2.b(clippedModifier, ComposedModifierLambda(ripple, 15, interactionSource)),
                    composer,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        10 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            (capture as h1.i_2).a(j1.q_2.Q(9), composer)
        }
        11 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            renderValidationError(capture as ValidationResponse, composer, j1.q_2.Q(9))
        }
        12 -> {
            val modifiedValues = p1 as Set<*>
            val recomposer = capture as q1_2
            // Collects changed state objects while the recomposer is at least idle
            val continuation = synchronized(recomposer.b) {
                if ((recomposer.r.value as m1_2) >= m1_2.Idle) {
                    // Indexed fast path for l1.b_2. It applies the same filter as the iterator
                    // path below.
                    if (modifiedValues is l1.b_2<*>) {
                        val values = modifiedValues.M
                        val size = modifiedValues.L
                        for (index in 0 until size) {
                            val value = values[index]
                            if (value !is t1.b0_2 || value.b(1)) {
                                recomposer.g.add(value)
                            }
                        }
                    } else {
                        for (value in modifiedValues) {
                            if (value is t1.b0_2 && !value.b(1)) {
                                continue
                            }
                            recomposer.g.add(value)
                        }
                    }
                    recomposer.s()
                } else {
                    null
                }
            }
            // Resumed after the synchronized block ends, so the resumed code never runs while
            // holding the lock.
            continuation?.resume(Unit)
            Unit
        }
        13 -> {
            val modifiedValues = p1 as Set<*>
            for (value in modifiedValues) {
                if (value is t1.b0_2 && !value.b(4)) {
                    continue
                }
                (capture as oa.d_2).j(modifiedValues)
                break
            }
            Unit
        }
        14 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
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
        16 -> {
            // Case-sensitive search for any delimiter from startIndex. Each delimiter is a single
            // character, so a match has length 1. For example, "a,b" with ',' from 0 gives (1, 1).
            // No match gives null.
            val charSequence = p1 as CharSequence
            val startIndex = (p2 as Number).toInt()
            val matchedIndex = charSequence.indexOfAny(
                capture as CharArray,
                startIndex,
                false,
            )
            if (matchedIndex >= 0) {
                kotlin.Pair(matchedIndex, 1)
            } else {
                null
            }
        }
        17 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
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
                // A new layout node is created on first insertion. On recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                j1.q_2.P(q2.i_2.d, composer, localMap)
                val setKeyHash = q2.i_2.f
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    j1.l_2.o(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                a0.e_2.r(0, skippableContent, u1_2(composer), composer, 2058660585)
                z4_2.b(
                    "ZOP Servis ${formatVersionName(manifest.versionName)} je spreman za preuzimanje.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                )
                // Null or blank notes are not shown at all.
                val safeNotes = manifest.notes?.takeIf { !it.isBlank() }
                // This group wraps the optional notes text so the slot positions stay consistent
                // whether or not notes are present.
                composer.startReplaceableGroup(-176147586)
                if (safeNotes != null) {
                    z4_2.b(safeNotes, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                composer.endReplaceableGroup()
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
        19 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            (capture as o3.l_2).a(j1.q_2.Q(9), composer)
        }
        20 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            (capture as o3.p_2).a(j1.q_2.Q(9), composer)
        }
        21 -> {
            val count = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = (capture as qa.v).M[key]
            if (key == Job) {
                // Emissions must come from the collecting coroutine's job, skipping scope coroutines
                val collectJob = collectElement as Job?
                var job: Job? = element as Job
                var emissionParent: Job? = null
                // Climbs the parent chain of the emitting job and stops at the collector's job or
                // at the first job that is not ra.t_2. An empty chain leaves the parent as null.
                while (job != null) {
                    if (job === collectJob || job !is ra.t_2) {
                        emissionParent = job
                        break
                    }
                    val handle = l1_2.M.get(job as l1_2) as ChildHandle?
                    job = handle?.parent
                }
                // Throws whenever the emitting job resolves to a different parent than the
                // collector's job. This also covers an emission with a job when the collector has
                // none.
                if (emissionParent !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            "$emissionParent, expected child of $collectJob" +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                    )
                }
                // The Job element adds to the count only if the collector itself has a job.
                if (collectJob != null) {
                    count + 1
                } else {
                    count
                }
            } else {
                if (element != collectElement) {
                    Int.MIN_VALUE
                } else {
                    count + 1
                }
            }
        }
        22 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            (capture as r0.d0_2).a(j1.q_2.Q(9), composer)
        }
        23 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 2 || !composer.skipping) {
                (capture as r2.a_2).a(8, composer)
            } else {
                composer.skipToGroupEnd()
            }
        }
        24 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            (capture as b1_2).a(j1.q_2.Q(9), composer)
        }
        25 -> {
            val saveableThis = p1 as s1.a_2
            val listResult = (capture as Function2<Any?, Any?, Any?>).invoke(saveableThis, p2) as List<*>
            for (index in 0 until listResult.size) {
                val original = listResult[index]
                if (original != null) {
                    val registry = saveableThis.M
                    if (registry != null && !registry.a(original)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
            }
            if (listResult.isNotEmpty()) ArrayList(listResult) else null
        }
        26 -> {
            val modifiedValues = p1 as Set<*>
            val registry = capture as t1.x_2
            val current = registry.b
            // Appends the change set to the pending changes and drains them once stored
            retry@ while (true) {
                val oldValue = current.get()
                val newValue: Collection<*> = when (oldValue) {
                    null -> modifiedValues
                    is Set<*> -> listOf(oldValue, modifiedValues)
                    is List<*> -> oldValue + listOf(modifiedValues)
                    else -> j1.q_2.w("Unexpected notification")
                }
                // A failed compareAndSet retries locally while the stored value is unchanged. Once
                // another thread replaces it, the outer loop rebuilds the list from the new value.
                do {
                    if (current.compareAndSet(oldValue, newValue)) {
                        // The registry callback runs only after this change set is stored, and
                        // only when t1.x_2.a reports it.
                        if (t1.x_2.a(registry)) {
                            (registry.a as Function1<Any?, Any?>).invoke(s0.d0_2(6, registry))
                        }
                        break@retry
                    }
                } while (current.get() === oldValue)
            }
            Unit
        }
        27 -> {
            val baseIndex = (p1 as Number).toInt()
            (capture as Function1<Any?, Any?>).invoke(p2).toString() + "#" + baseIndex
        }
        else -> {
            // Only the low 32 bits of the packed value are used. For example,
            // 0x0000_0005_0000_0007 gives 7.
            val packedSize = (p1 as k3.k_2).a
            k3.i_2(
                w9_2.a(
                    0,
                    (capture as v1.f_2).a(
                        0,
                        (packedSize and 0xff_ff_ff_ffL).toInt(),
                    ),
                ),
            )
        }
    }
}
