/*
 * Draws one of two parts of the service screen from a single three-argument lambda class, with the
 * mode fixed by which constructor ran. The mode 1 constructor stores the screen's models,
 * repositories and controllers. Its b() then builds a column with optional loading, message and
 * error rows above a weighted box that holds ServisScreenBody. The mode 0 constructor stores state
 * holders and callbacks in the same fields. Its b() draws the area header, an area label or
 * picker, a details toggle, then either review details or a start button, and finally a back
 * control. The file-level suppression lets the code reach declarations that are not normally
 * visible, such as LayoutWeightElement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package servis.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.session.SessionStore
import g1.f1_2
import g1.p3_2
import j1.g1_2
import j1.j2_2
import j1.v0_2
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.f
import j1.f0
import j1.i0
import j1.m
import j1.n
import j1.r
import v1.e
import kotlin.jvm.internal.Lambda
import o2.s0_2
import servis.actions.DetailsToggleContent
import servis.actions.ScopedLaunchAction
import servis.actions.ServisActions
import servis.actions.StateSetter
import servis.capture.CaptureController
import servis.capture.CaptureState
import servis.events.SessionChangeAction
import servis.events.SessionRefreshAction
import servis.selection.Selection
import servis.settings.AppSettings
import servis.state.ClickAction
import servis.state.ItemCallback
import servis.state.ScreenModel
import servis.state.SessionAction
import servis.state.StatusModel
import servis.sync.SyncController
import servis.theme.ServisColors
import servis.widgets.ServisCards
import servis.widgets.ServisScreenBody
import servis.widgets.ServisTexts
import servis.widgets.StatusBanners
import app.paging.k0_2
import java.util.Locale

// Mode 0 draws the area section of the service screen, mode 1 the padded screen body.
// The same slots hold different values depending on the mode.
class ServisScreenContent2 : Lambda<Any?>, da.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: the first constructor sets 1 and the second sets 0. b() treats
     * 0 as the section branch and any other value as the screen-body branch.
     */
    @JvmField val mode: Int
    /**
     * Most slots are typed Any because each mode stores something different in them. In mode 0,
     * statusModel holds the back ClickAction, listStatusModel holds the selected state and
     * photoRepository holds the details-shown state. Every read in b() casts back to what its own
     * mode stored.
     */
    @JvmField val statusModel: Any
    @JvmField val listStatusModel: Any
    @JvmField val screenModel: Any
    @JvmField val sessionStore: Any
    @JvmField val repository: ServisRepository
    @JvmField val localRepository: ServisLocalRepository
    @JvmField val photoRepository: Any
    @JvmField val syncController: Any
    @JvmField val scope: ra.e_2
    @JvmField val title: Any
    @JvmField val settings: Any
    @JvmField val areaFixed: Boolean
    @JvmField val actions: Any
    @JvmField val categoryState: v0_2<*>
    @JvmField val launcher: Any
    @JvmField val captureState: v0_2<*>
    @JvmField val captureController: Any
    @JvmField val dialogState: v0_2<*>
    @JvmField val context: Any
    @JvmField val secondaryModel: Any

    /**
     * Mode 1 constructor. Each argument goes into the field of the same meaning, so the casts in
     * the else branch of b() get back the exact types passed here.
     */
    constructor(
        statusModel: StatusModel,
        listStatusModel: StatusModel,
        screenModel: ScreenModel,
        store: SessionStore,
        repository: ServisRepository,
        localRepository: ServisLocalRepository,
        photoRepository: ServisPhotoRepository,
        syncController: SyncController,
        scope: ra.e_2,
        title: String,
        settings: AppSettings,
        areaFixed: Boolean,
        actions: ServisActions,
        categoryState: v0_2<*>,
        launcher: c.f_2<*, *>,
        captureState: v0_2<*>,
        captureController: CaptureController,
        dialogState: v0_2<*>,
        context: Context,
        secondaryModel: ScreenModel,
    ) : super(3) {
        mode = 1
        this.statusModel = statusModel
        this.listStatusModel = listStatusModel
        this.screenModel = screenModel
        this.sessionStore = store
        this.repository = repository
        this.localRepository = localRepository
        this.photoRepository = photoRepository
        this.syncController = syncController
        this.scope = scope
        this.title = title
        this.settings = settings
        this.areaFixed = areaFixed
        this.actions = actions
        this.categoryState = categoryState
        this.launcher = launcher
        this.captureState = captureState
        this.captureController = captureController
        this.dialogState = dialogState
        this.context = context
        this.secondaryModel = secondaryModel
    }

    /**
     * Receives a receiver, a composer and a changed bit mask. In mode 0 the receiver is ignored;
     * in mode 1 it must be the k0_2 padding. Both branches return Unit and only differ in which
     * slots they cast and draw.
     */
    override fun b(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                // In mode 0, secondaryModel is the ItemCallback, listStatusModel is the selected
                // state and photoRepository is the details state, as set by the second
                // constructor.
                val itemCallback = this.secondaryModel as ItemCallback
                val selectedState = listStatusModel as v0_2<*>
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                val detailsState: j2_2<*> = photoRepository as v0_2<*>
                // The drawing is bypassed only when the masked bits equal 16 and composer.B() is
                // true. For example, changed 16 gives 16 and 0x51 = 16, so composer.O() runs if
                // B() agrees. Changed 17 gives 17 and 0x51 = 17, so the section is always drawn.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    ServisCards.sectionHeader(
                        "Servis celine", "izbor celine bez otvaranja isprave na terenu", "+", null, null, composer,
                        438, 24
                    )
                    val fixed = areaFixed
                    val extraState = dialogState
                    val stageState = captureState
                    val areaState = categoryState
                    // With a fixed area, only a read-only label is shown and the picker card is
                    // left out entirely.
                    if (fixed) {
                        composer.T(705160520)
                        // Only the exact value "OPREMA" selects the fire-extinguisher label. Null
                        // or any other string, including "oprema" in lower case, shows the
                        // hydrant-network label.
                        ServisTexts.label(
                            if ((areaState.value as String?) == "OPREMA") "Oblast: PP aparati"
                            else "Oblast: hidrantska mreža",
                            ServisColors.labelText, ServisColors.labelBackground, null, composer, 432, 8
                        )
                        composer.r(false)
                    } else {
                        composer.T(705329408)
                        val screenState = screenModel as v0_2<*>
                        val sessionState = sessionStore as v0_2<*>
                        // The picker gets the area, stage, extra, selected, screen and session
                        // states, so choosing an area can write to any of them before a review is
                        // started.
                        ServisCards.card(
                            null, 0L,
                            r1.f_2.b(
                                composer, -1589420381,
                                AreaPickerContent(areaState, stageState, extraState, selectedState, screenState, sessionState, 0)
                            ),
                            composer, 384, 3
                        )
                        composer.r(false)
                    }
                    val onToggle = captureController as ClickAction
                    // DetailsToggleContent receives the onToggle callback together with the
                    // details state it reads. The branch below is chosen by that state's current
                    // Boolean value.
                    ServisCards.card(
                        null, 0L, r1.f_2.b(composer, 318296263, DetailsToggleContent(onToggle, 2, detailsState)),
                        composer, 384, 3
                    )
                    // detailsState must hold a non-null Boolean, or the cast throws.
                    val detailsShown = detailsState.value as Boolean
                    val coroutineScope = scope
                    if (detailsShown) {
                        composer.T(706470456)
                        val screenState = screenModel as v0_2<*>
                        val syncState = syncController as v0_2<*>
                        val titleState = title as v0_2<*>
                        val settingsState = settings as v0_2<*>
                        val actionsState = actions as v0_2<*>
                        val sessionState = sessionStore as v0_2<*>
                        val onResult = context as da.c_2<*, *>
                        val busyState = launcher as v0_2<*>
                        val servisRepository = repository
                        val servisLocalRepository = localRepository
                        // ReviewDetailsContent receives the repositories, the coroutine scope, the
                        // onResult callback and the item callback, alongside every state holder,
                        // so the details card can start work and report results without further
                        // wiring.
                        ServisCards.card(
                            null, 0L,
                            r1.f_2.b(
                                composer, -1381101003,
                                ReviewDetailsContent(
                                    stageState, extraState, selectedState, screenState, syncState, titleState,
                                    settingsState, actionsState, sessionState, servisRepository, onResult,
                                    coroutineScope, servisLocalRepository, areaState, busyState, itemCallback
                                )
                            ),
                            composer, 384, 3
                        )
                        composer.r(false)
                    } else {
                        composer.T(708676013)
                        // Uses the same "OPREMA" test as the fixed label, so the button text
                        // always agrees with the label shown for the current area.
                        val buttonText = if ((areaState.value as String?) == "OPREMA") "Započni pregled PP aparata"
                        else "Započni pregled hidranata"
                        val busyState = launcher as v0_2<*>
                        val screenState = screenModel as v0_2<*>
                        val onResult = context as da.c_2<*, *>
                        val servisLocalRepository = localRepository
                        // The button is enabled only while busyState holds false. This keeps
                        // StartReviewAction from being triggered again while earlier work is still
                        // marked busy.
                        ServisTexts.primaryButton(
                            buttonText,
                            StartReviewAction(
                                coroutineScope, busyState, servisLocalRepository, areaState, stageState, extraState,
                                selectedState, screenState, onResult, itemCallback, 1
                            ),
                            null, !(busyState.value as Boolean), composer, 0, 4
                        )
                        composer.r(false)
                    }
                    composer.T(577055838)
                    // busy is read from the same launcher slot that set the button's enabled flag.
                    // When it is true, the extra full-width element from p3_2.a is added below the
                    // content.
                    val busy = (launcher as v0_2<*>).value as Boolean
                    val modifier = v1.m_2.a
                    if (busy) {
                        p3_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0L, 0L, composer, 6, 14)
                    }
                    composer.r(false)
                    // statusModel holds the back ClickAction in this mode. It is passed with
                    // ServisScreenSingletons.backButtonContent and a full-width modifier.
                    f1_2.k(
                        statusModel as ClickAction, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false,
                        null, null, null, null, null, ServisScreenSingletons.backButtonContent, composer, 805306416, 508
                    )
                }
                return Unit
            }

            else -> {
                // In mode 1 the receiver must be the k0_2 padding; a different receiver type
                // throws ClassCastException here.
                val padding = receiver as k0_2
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                val topStart: v1.g_2 = v1.b_2.L
                val defaultChanged: Int = 0
                // If the low bits 0xe are clear, the padding bit is derived from
                // composer.f(padding): 4 when it returns true, 2 otherwise. For changed 16 with f
                // false, the result is 18, and 18 and 0x5b = 18, so composer.O() runs when B() is
                // true. With f true it becomes 20, and 20 and 0x5b = 16, so the body is drawn.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed) and 0x5b) == 18 &&
                    composer.B()
                ) {
                    composer.O()
                } else {
                    val modifier = v1.m_2.a
                    // The column's modifier applies the incoming padding, then the layout element
                    // c_2.b, then the screen background color with shape b2.f0_2.a.
                    val screenModifier: v1.p_2 = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.b_2.d(modifier, padding)
                            .e(androidx.compose.foundation.layout.c_2.b),
                        ServisColors.screenBackground, b2.f0_2.a
                    )
                    // Mode 1 stored real models in every slot, so these casts match the first
                    // constructor's parameter types.
                    val statusModel = this.statusModel as StatusModel
                    val listStatusModel = this.listStatusModel as StatusModel
                    val screenModel = this.screenModel as ScreenModel
                    val store = this.sessionStore as SessionStore
                    val photoRepository = this.photoRepository as ServisPhotoRepository
                    val syncController = this.syncController as SyncController
                    val title = this.title as String
                    val settings = this.settings as AppSettings
                    val actions = this.actions as ServisActions
                    val launcher = this.launcher as c.f_2<*, *>
                    val captureController = this.captureController as CaptureController
                    val context = this.context as Context
                    val secondaryModel = this.secondaryModel as ScreenModel

                    // Column holding the status rows and the weighted screen body
                    composer.T(-483455358)
                    // The column's policy, hash and locals are read before the node is created.
                    // The same sequence is repeated below for each box with its own policy and
                    // modifier.
                    val columnPolicy: o2.f0_2 = v0.p_2.a(v0.i_2.c, composer)
                    composer.T(-1323940314)
                    val columnHash = composer.P
                    val columnLocals: g1_2 = composer.n()
                    val nodeConstructor: q2.n_2 = q2.i_2.b
                    val columnContent: r1.a_2 = s0_2.h(screenModifier)
                    composer.W()
                    // composer.O picks between composer.m with the node constructor and
                    // composer.i0, and the same test appears before every box below.
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: q2.h = q2.i_2.e
                    j1.q_2.P(setMeasurePolicy, composer, columnPolicy)
                    val setLocals: q2.h = q2.i_2.d
                    j1.q_2.P(setLocals, composer, columnLocals)
                    val setHash: q2.h = q2.i_2.f
                    // The hash setter runs only when composer.O is true or composer.J() differs
                    // from the stored hash. A repeat pass with an unchanged hash therefore skips
                    // it.
                    if (composer.O || composer.J() != columnHash) {
                        j1.l_2.o(columnHash, composer, columnHash, setHash)
                    }
                    a0.e_2.s(composer, columnContent, composer, defaultChanged, 2058660585)

                    composer.T(-175804507)
                    // The loading row appears only while statusModel.loading holds true; the cast
                    // fails if it holds null.
                    if (statusModel.loading.value as Boolean) {
                        p3_2.a(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), ServisColors.progressColor, 0L,
                            composer, 54, 12
                        )
                    }
                    composer.r(false)

                    val message = statusModel.message.value as String?
                    composer.T(-175800839)
                    // A null message adds nothing. Any non-null text, even an empty one, gets its
                    // own padded box with horizontal 16 and vertical 8.
                    if (message != null) {
                        val messageModifier: v1.p_2 = androidx.compose.foundation.layout.b_2.f(modifier, 16, 8)
                        composer.T(733328855)
                        val boxPolicy: o2.f0_2 = v0.m_2.c(topStart, false, composer)
                        composer.T(-1323940314)
                        val boxHash = composer.P
                        val boxLocals: g1_2 = composer.n()
                        val boxContent: r1.a_2 = s0_2.h(messageModifier)
                        composer.W()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.i0()
                        }
                        j1.q_2.P(setMeasurePolicy, composer, boxPolicy)
                        j1.q_2.P(setLocals, composer, boxLocals)
                        if (composer.O || composer.J() != boxHash) {
                            j1.l_2.o(boxHash, composer, boxHash, setHash)
                        }
                        a0.e_2.s(composer, boxContent, composer, defaultChanged, 2058660585)
                        // Lowercasing with Locale.ROOT makes matching independent of the device
                        // language. For "Failed to connect", the lowered text contains "failed to
                        // connect", so the tone is "bad". A message with none of the listed
                        // fragments, for example "Sačuvano", gets "info". Any message containing
                        // "http" or "connection" counts as bad, even if it reports success.
                        val lowered = message.lowercase(Locale.ROOT)
                        // Messages that look like errors or refusals are shown with the "bad" tone
                        StatusBanners.statusMessage(
                            message,
                            if (!lowered.contains("greška", false) && !lowered.contains("http", false) &&
                                !lowered.contains("neuspe", false) && !lowered.contains("failed to connect", false) &&
                                !lowered.contains("connect timed out", false) && !lowered.contains("connection", false) &&
                                !lowered.contains("nije dozvoljeno", false) && !lowered.contains("već ima", false) &&
                                !lowered.contains("vec ima", false) && !lowered.contains("iskorišćen", false) &&
                                !lowered.contains("iskoriscen", false) && !lowered.contains("nemaš pravo", false) &&
                                !lowered.contains("nemas pravo", false)
                            ) "info" else "bad",
                            composer, 0
                        )
                        j1.l_2.r(composer, false, true, false, false)
                    }
                    composer.r(false)

                    val error = statusModel.error.value as String?
                    composer.T(-175791498)
                    // Errors get a separate box with vertical padding 4 and are shown even when a
                    // message is also present. Both rows can then be visible at once.
                    if (error != null) {
                        val errorModifier: v1.p_2 = androidx.compose.foundation.layout.b_2.f(modifier, 16, 4)
                        composer.T(733328855)
                        val boxPolicy: o2.f0_2 = v0.m_2.c(topStart, false, composer)
                        composer.T(-1323940314)
                        val boxHash = composer.P
                        val boxLocals: g1_2 = composer.n()
                        val boxContent: r1.a_2 = s0_2.h(errorModifier)
                        composer.W()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.i0()
                        }
                        j1.q_2.P(setMeasurePolicy, composer, boxPolicy)
                        j1.q_2.P(setLocals, composer, boxLocals)
                        if (composer.O || composer.J() != boxHash) {
                            j1.l_2.o(boxHash, composer, boxHash, setHash)
                        }
                        a0.e_2.s(composer, boxContent, composer, defaultChanged, 2058660585)
                        StatusBanners.errorMessage(error, composer, 0)
                        // These four calls pass false, true, false, false in that order. These are
                        // the same arguments the message box passes to j1.l_2.r.
                        composer.r(false)
                        composer.r(true)
                        composer.r(false)
                        composer.r(false)
                    }
                    composer.r(false)

                    // The literal weight 1.0 always passes this greater-than-zero check. So the
                    // body box is built with a weight of 1.0 and fill set to true, taking the
                    // column height left after the status rows.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val bodyModifier: v1.p_2 = LayoutWeightElement(1.0f, true)
                    composer.T(733328855)
                    val bodyPolicy: o2.f0_2 = v0.m_2.c(topStart, false, composer)
                    composer.T(-1323940314)
                    val bodyHash = composer.P
                    val bodyLocals: g1_2 = composer.n()
                    val bodyContent: r1.a_2 = s0_2.h(bodyModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, bodyPolicy)
                    j1.q_2.P(setLocals, composer, bodyLocals)
                    if (composer.O || composer.J() != bodyHash) {
                        j1.l_2.o(bodyHash, composer, bodyHash, setHash)
                    }
                    a0.e_2.s(composer, bodyContent, composer, defaultChanged, 2058660585)
                    val selectionState = categoryState
                    // selection is read from categoryState and may be null. SessionChangeAction
                    // receives the state holder itself, so it can replace the selection later.
                    val selection = selectionState.value as Selection?
                    val onSessionChange = SessionChangeAction(store, statusModel, selectionState)
                    // The launch callback is built from statusModel, the launcher and the constant
                    // 24. onCapture is built from the scope, the capture controller and the
                    // constant 18.
                    val onLaunch = androidx.room.d_2(statusModel, 24, launcher)
                    val capture = captureState.value as CaptureState?
                    val coroutineScope = scope
                    val onCapture = ScopedLaunchAction(coroutineScope, 18, captureController)
                    composer.T(-249758841)
                    // The StateSetter for dialogState is created only when composer.J() returns
                    // the j1.k_2.a marker, and it is then passed to composer.f0. In every other
                    // pass the object returned by J() is reused as onClose, so the dialog-close
                    // callback stays the same instance.
                    var remembered = composer.J()
                    if (remembered === j1.k_2.a) {
                        val closeState = dialogState
                        remembered = StateSetter(closeState, 22)
                        composer.f0(remembered)
                    }
                    val onClose = remembered as da.a_2<*>
                    composer.r(false)
                    // SessionAction takes the scope, the context, the store and the secondary
                    // model. SessionRefreshAction takes the sync controller instead of the scope,
                    // and each has its own constant selector.
                    val sessionAction = SessionAction(coroutineScope, statusModel, context, store, secondaryModel, 0)
                    val refreshAction = SessionRefreshAction(context, syncController, store, statusModel, 1)
                    // ServisScreenBody receives both the raw models and the callbacks built above.
                    // The areaFixed flag also passes through, so the body knows whether the area
                    // can change.
                    ServisScreenBody.render(
                        listStatusModel, screenModel, store, repository, localRepository, photoRepository,
                        syncController, coroutineScope, title, settings, areaFixed, selection, onSessionChange, onLaunch,
                        capture, onCapture, actions, onClose, sessionAction, refreshAction, composer, 1092915776
                    )
                    // The two identical calls close the weighted box and then the column, in the
                    // reverse order they were opened.
                    j1.l_2.r(composer, false, true, false, false)
                    j1.l_2.r(composer, false, true, false, false)
                }
                return Unit
            }
        }
    }

    /**
     * Mode 0 constructor. The state holders and callbacks are stored in slots named for mode 1
     * values. For example, onBack goes to statusModel, onToggle to captureController, onResult to
     * context and itemCallback to secondaryModel. b() reads them back under those slot names.
     */
    constructor(
        areaFixed: Boolean,
        onBack: ClickAction,
        categoryState: v0_2<*>,
        captureState: v0_2<*>,
        dialogState: v0_2<*>,
        selectedState: v0_2<*>,
        screenState: v0_2<*>,
        sessionState: v0_2<*>,
        onToggle: ClickAction,
        detailsState: v0_2<*>,
        syncState: v0_2<*>,
        titleState: v0_2<*>,
        settingsState: v0_2<*>,
        actionsState: v0_2<*>,
        repository: ServisRepository,
        onResult: da.c_2<*, *>,
        scope: ra.e_2,
        localRepository: ServisLocalRepository,
        busyState: v0_2<*>,
        itemCallback: ItemCallback,
    ) : super(3) {
        mode = 0
        this.areaFixed = areaFixed
        this.statusModel = onBack
        this.categoryState = categoryState
        this.captureState = captureState
        this.dialogState = dialogState
        this.listStatusModel = selectedState
        this.screenModel = screenState
        this.sessionStore = sessionState
        this.captureController = onToggle
        // The details state lives in photoRepository, and busyState lives in launcher. The mode 0
        // branch reads busy from launcher for both the button and the bottom element.
        this.photoRepository = detailsState
        this.syncController = syncState
        this.title = titleState
        this.settings = settingsState
        this.actions = actionsState
        this.repository = repository
        this.context = onResult
        this.scope = scope
        this.localRepository = localRepository
        this.launcher = busyState
        this.secondaryModel = itemCallback
    }
}
