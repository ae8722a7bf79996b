/*
 * Draws many small Jetpack Compose screen sections from one three-argument callable, such as
 * local-data notices, work-order and serviced-device cards, the QR scanning frame, PPA test
 * fields, hydrant identification and option pickers. The integer kind given at construction picks
 * the branch that invoke runs. The action and state fields carry a different payload for each
 * kind: a callback, a string, a state holder or an entity. Each branch casts p2 to the composer
 * and p3 to the flags. It then casts action and state to the types that branch expects, so a kind
 * paired with the wrong constructor arguments fails with a ClassCastException when drawn. Click
 * and change handlers are built only when composer.J returns j1.k_2.a, or when composer.f reports
 * a change. The new handler is then passed to composer.f0, so the same object can be used across
 * passes.
 */
package app.servis.ui

import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import j1.B
import j1.O
import j1.T
import j1.r
import j1.J
import j1.k
import j1.f
import j1.f0
import j1.n
import j1.W
import j1.m
import j1.i0
import j1.P
import g1.a
import g1.h
import g1.i
import g1.k
import g1.l
import app.device.edit.FieldSetterLambda
import app.forms.ManualEquipmentUiState
import app.hydrant.flow.FlowMeasurementMethod
import app.inspection.ui.renderLabeledField
import app.inspection4.ContainerBox
import app.inspection4.LabelWithDescription
import app.inspection4.LabeledOptionRow
import app.inspection4.LabeledSwitch
import app.inspection4.OutlinedActionButton
import app.inspection4.SwitchBox
import app.inspection4.TitledCard
import app.inspection4.WarningBanner
import app.inspection4.ZopCard
import app.inspection4.formatOptional
import app.inspection4.hydrantTypeLabel
import app.ppa.PpaFormState
import app.ppa.service.LocalIdClickAction
import app.ppa.service.MobileCardContent
import app.ppa.service.RequestFieldUpdater
import app.ppa.service.ServiceLabels
import app.servis.workflow.NavActionLambda
import screens.QrScanHandler
import app.ui.AccentColor
import app.ui.ErrorTextColor
import app.ui.SecondaryTextColor
import app.ui.UiSession
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/**
 * Several three-argument lambda bodies in one class; [kind] selects the body that [invoke] runs.
 */
class ZopServiceContent(
    private val action: Any?,
    private val kind: Int,
    private val state: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds a kind 14 instance, drawn by ZopServiceLocalDataCard. confirmState is stored as
     * action and becomes the state holder for the DEMO-delete handler. status is stored as state
     * and is read for its cachedCards count.
     */
    constructor(
        status: OfflineSyncStatus,
        session: UiSession,
        firstAction: NavActionLambda,
        secondAction: NavActionLambda,
        confirmState: j1.v0_2<Boolean>,
    ) : this(confirmState, 14, status)

    /**
     * Builds a kind 0 instance. onBack becomes the action for the "Nazad" button, and status
     * becomes the state passed to the MeasureBlock content.
     */
    constructor(
        onBack: () -> Unit,
        status: OfflineSyncStatus,
        session: UiSession,
        firstAction: NavActionLambda,
        secondAction: NavActionLambda,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
    ) : this(onBack, 0, status)

    /**
     * General form for the remaining kinds. The argument order differs from the primary
     * constructor, so state and action are swapped back into their fields here.
     */
    constructor(state: Any?, action: () -> Unit, kind: Int) : this(action, kind, state)

    /**
     * p2 must be the composer and p3 a Number of flags in every branch. Kinds 14 and 16 to 19
     * delegate to the private methods below. Any kind not listed falls through to the hydrant
     * identification card in the else branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                // The mask is 0b0101_0001 (81). Flags 16 or 18 give 16 after masking, so
                // composer.B() is consulted and, if it returns true, composer.O() replaces the
                // whole body. Flags 17 or 2 give 17 or 0, so the content is always emitted. Every
                // branch in this class repeats this exact test.
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    // Opened here and closed by the composer.r(false) at the end of this branch.
                    // Keep the pair balanced if content is added or removed between them.
                    composer.T(-425631766)
                    TitledCard("Lokalni podaci", "Nema operativne mrežne razmene", "✓", null, null, composer, 438, 24)
                    val syncStatus = state as OfflineSyncStatus
                    // The card body is a content block built through r1.f_2.b from MeasureBlock(1,
                    // syncStatus). The same OfflineSyncStatus held in state therefore reaches the
                    // nested card.
                    ZopCard(null, 0L, r1.f_2.b(composer, -739374503, MeasureBlock(1, syncStatus)), composer, 384, 3)
                    OutlinedActionButton("Nazad", action as () -> Unit, null, false, composer, 6, 12)
                    composer.r(false)
                }
                Unit
            }

            2 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                // The state holder is read every pass to pick the button label. It is also
                // captured by the toggle handler, so flipping it changes the label on the next
                // pass.
                val showOptionalScope = state as j1.v0_2<Boolean>
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val typography = g1.e5_2.a
                    val titleStyle = (composer.k(typography) as g1.d5_2).h
                    g1.z4_2.b("Početak rada", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65502)
                    val bodyStyle = (composer.k(typography) as g1.d5_2).l
                    g1.z4_2.b("Izaberi obuhvat, zatim skeniraj QR ili ručno pronađi opremu. Pregledane stavke biće automatski smeštene u odgovarajuću ispravu.",
                        null, SecondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530)
                    // Here action is the NavActionLambda that the switch row invokes. It is not a
                    // plain () -> Unit as in most other kinds.
                    LabeledSwitch("Skeniraj QR i započni pregled", action as NavActionLambda, null, false, composer, 6, 12)
                    val scopeLabel = if (showOptionalScope.value as Boolean) "Sakrij opcioni obuhvat" else "Opcioni obuhvat / suzi prikaz"
                    composer.T(1853052680)
                    // The toggle is built only when J returns j1.k_2.a; nothing else is checked.
                    // The first StateAction(showOptionalScope, 9) is kept even if a different
                    // state holder is passed later.
                    var toggle = composer.J()
                    if (toggle == j1.k_2.a) {
                        toggle = StateAction(showOptionalScope, 9)
                        composer.f0(toggle)
                    }
                    composer.r(false)
                    OutlinedActionButton(scopeLabel, toggle as () -> Unit, null, false, composer, 48, 12)
                }
                Unit
            }

            4 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val typography = g1.e5_2.a
                    val titleStyle = (composer.k(typography) as g1.d5_2).h
                    val semiBold = d3.l_2.Q
                    g1.z4_2.b("Završna provera QR identiteta", null, 0L, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502)
                    // In this kind, state is the identity text itself. It is drawn semi-bold
                    // without a text style, between the title and the explanation.
                    g1.z4_2.b(state as String, null, 0L, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196608, 0, 131038)
                    val bodyStyle = (composer.k(typography) as g1.d5_2).l
                    g1.z4_2.b(
                        "Pre zatvaranja proverite da ova QR nalepnica fizički stoji na navedenom aparatu. " +
                            "Ako je pri prvom povezivanju izabran pogrešan fabrički broj, sada ga ispravite; uneti pregled i fotografije ostaju sačuvani.",
                        null, SecondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530,
                    )
                    ContainerBox(composer, androidx.compose.foundation.layout.c_2.e(v1.m_2.a, 8))
                    // action is the correction callback for a QR label found on a different
                    // device. It is the only interactive element in this section.
                    OutlinedActionButton(
                        "QR pripada drugom aparatu — ispravi pre zatvaranja",
                        action as () -> Unit,
                        null,
                        false,
                        composer,
                        6,
                        12,
                    )
                }
                Unit
            }

            5 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val typography = g1.e5_2.a
                    val titleStyle = (composer.k(typography) as g1.d5_2).h
                    g1.z4_2.b("Automatska napomena za zapisnik", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502)
                    val bodyStyle = (composer.k(typography) as g1.d5_2).l
                    val mutedColor = SecondaryTextColor
                    // For kind 5, action is the note string and state is the OfflinePpaPayload.
                    // This is the reverse of how most kinds use these two fields.
                    g1.z4_2.b(action as String, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                        composer, 384, 0, 65530)
                    // The match is exact and case-sensitive. Only rezultat equal to "NEISPRAVNO"
                    // adds the spacer and the "bad" warning; any other value, including lowercase
                    // or null, shows only the note.
                    if ((state as OfflinePpaPayload).rezultat == "NEISPRAVNO") {
                        ContainerBox(composer, androidx.compose.foundation.layout.c_2.e(v1.m_2.a, 8))
                        WarningBanner(
                            "Ovaj PP aparat se automatski dodaje u evidenciju servisiranja. " +
                                "Isprava se može izdati ako je umesto njega postavljen i pregledan drugi ispravan aparat u skladu sa Planom ZOP-a.",
                            "bad",
                            composer,
                            54,
                        )
                    }
                }
                Unit
            }

            6 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                val form = state as PpaFormState
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val titleStyle = (composer.k(g1.e5_2.a) as g1.d5_2).h
                    g1.z4_2.b("Kontrolno ispitivanje - kolone XI i XII", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0,
                        0, titleStyle, composer, 196614, 0, 65502)
                    // A null suggested pressure shows "prema oznaci boce". Otherwise
                    // formatOptional output is passed with the " bar" suffix through j1.l_2.j.
                    val suggestedPressure = action as Double?
                    LabelWithDescription(
                        "XI preporučeni ispitni pritisak",
                        suggestedPressure?.let { j1.l_2.j(formatOptional(it), " bar") } ?: "prema oznaci boce",
                        null,
                        composer,
                        6,
                    )
                    val testPressure = form.testPressure.value as String
                    composer.T(1085735398)
                    // Each setter below is rebuilt when composer.f(form) reports a change or J
                    // returns the empty marker. A new PpaFormState therefore never keeps setters
                    // bound to an older form.
                    val testPressureChanged = composer.f(form)
                    var onTestPressure = composer.J()
                    val empty = j1.k_2.a
                    if (testPressureChanged || onTestPressure == empty) {
                        // The numeric argument picks which form field FieldSetterLambda writes.
                        // The five setters here use 28, 29, 0, 1 and 2, so changing a number
                        // rebinds the control to another field.
                        onTestPressure = FieldSetterLambda(form, 28)
                        composer.f0(onTestPressure)
                    }
                    composer.r(false)
                    renderLabeledField("XI - Ispitni pritisak / bar *", testPressure, null,
                        onTestPressure as Function1<Any?, Any?>, composer, 6)
                    val hydraulicConfirmed = form.hydraulicTestConfirmed.value as Boolean
                    composer.T(1085740036)
                    val hydraulicChanged = composer.f(form)
                    var onHydraulic = composer.J()
                    if (hydraulicChanged || onHydraulic == empty) {
                        onHydraulic = FieldSetterLambda(form, 29)
                        composer.f0(onHydraulic)
                    }
                    composer.r(false)
                    SwitchBox(
                        "XI - Hidraulično ispitivanje čvrstoće i nepropusnosti je potvrđeno",
                        null,
                        hydraulicConfirmed,
                        onHydraulic as Function1<Any?, Any?>,
                        composer,
                        54,
                        0,
                    )
                    // Read once for the switch value, then again below to decide whether the XII
                    // pressure inputs appear. Both reads come from the form, so they agree within
                    // one pass.
                    val valveNotApplicable = form.isSafetyValveNotApplicable()
                    composer.T(1085744877)
                    val valveChanged = composer.f(form)
                    var onValveNotApplicable = composer.J()
                    if (valveChanged || onValveNotApplicable == empty) {
                        onValveNotApplicable = FieldSetterLambda(form, 0)
                        composer.f0(onValveNotApplicable)
                    }
                    composer.r(false)
                    SwitchBox(
                        "XII - sigurnosni ventil nije primenljiv / rasprskavajuća membrana",
                        null,
                        valveNotApplicable,
                        onValveNotApplicable as Function1<Any?, Any?>,
                        composer,
                        54,
                        0,
                    )
                    // When the valve is marked not applicable, the opening-pressure field and its
                    // confirmation switch are not emitted at all. Their form values stay
                    // untouched.
                    if (!form.isSafetyValveNotApplicable()) {
                        val openingPressure = form.safetyValveOpeningPressure.value as String
                        composer.T(1085751211)
                        val openingChanged = composer.f(form)
                        var onOpeningPressure = composer.J()
                        if (openingChanged || onOpeningPressure == empty) {
                            onOpeningPressure = FieldSetterLambda(form, 1)
                            composer.f0(onOpeningPressure)
                        }
                        composer.r(false)
                        renderLabeledField(
                            "XII - Maksimalni pritisak otvaranja sigurnosnog ventila / bar *",
                            openingPressure,
                            null,
                            onOpeningPressure as Function1<Any?, Any?>,
                            composer,
                            6,
                        )
                        val openingConfirmed = form.safetyValvePressureConfirmed.value as Boolean
                        composer.T(1085755680)
                        val confirmedChanged = composer.f(form)
                        var onOpeningConfirmed = composer.J()
                        if (confirmedChanged || onOpeningConfirmed == empty) {
                            onOpeningConfirmed = FieldSetterLambda(form, 2)
                            composer.f0(onOpeningConfirmed)
                        }
                        composer.r(false)
                        SwitchBox(
                            "XII - Pritisak otvaranja sigurnosnog ventila je potvrđen",
                            null,
                            openingConfirmed,
                            onOpeningConfirmed as Function1<Any?, Any?>,
                            composer,
                            54,
                            0,
                        )
                    }
                }
                Unit
            }

            7 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                // For kind 7, state is the open callback and action is the
                // ServisPpaWorkOrderLocalEntity. Both are captured by the "Nastavi radni nalog"
                // handler.
                val onOpen = state as Function1<Any?, Any?>
                val order = action as ServisPpaWorkOrderLocalEntity
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    g1.z4_2.b(order.brojRadnogNaloga, null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196608, 0, 131038)
                    // Only vrstaServisa exactly "HVP_KONTROLNI" shows "HVP pregled"; every other
                    // value, null included, shows "Servis".
                    LabelWithDescription(
                        "Postupak",
                        if (order.vrstaServisa == "HVP_KONTROLNI") "HVP pregled" else "Servis",
                        null,
                        composer,
                        6,
                    )
                    // A DRAFT sync status overrides the order's own status text with the fixed
                    // not-started label. For example, status "OTVOREN" with syncStatus "DRAFT"
                    // still shows the fixed text.
                    LabelWithDescription(
                        "Status",
                        if (order.syncStatus == "DRAFT") "PRIPREMLJEN - SERVIS NIJE ZAPOČET" else order.status,
                        null,
                        composer,
                        6,
                    )
                    // The five known sync states map to fixed Serbian labels. Any other string,
                    // such as "LOCAL", falls to "Sačuvano".
                    LabelWithDescription(
                        "Razmena podataka",
                        when (order.syncStatus) {
                            "DRAFT" -> "Čeka dugme „Započni servis“"
                            "PENDING" -> "Čeka automatsko slanje"
                            "SYNCING" -> "Slanje je u toku"
                            "SYNCED" -> "Potvrđeno"
                            "FAILED" -> "Biće pokušano ponovo"
                            else -> "Sačuvano"
                        },
                        null,
                        composer,
                        6,
                    )
                    LabelWithDescription("Razlog", order.razlogDopremanja, null, composer, 6)
                    val lastError = order.lastError
                    composer.T(-1310182137)
                    // The error line is emitted only for a non-null lastError, between the T/r
                    // pair opened just above. An empty string still draws an empty red line.
                    if (lastError != null) {
                        g1.z4_2.b(lastError, null, ErrorTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(g1.e5_2.a) as g1.d5_2).l, composer, 384, 0, 65530)
                    }
                    composer.r(false)
                    composer.T(-1310177167)
                    // Both checks run before the or, so the handler is rebuilt whenever either the
                    // callback or the order changes.
                    val changed = composer.f(onOpen) or composer.f(order)
                    var onContinue = composer.J()
                    if (changed || onContinue == j1.k_2.a) {
                        onContinue = LocalIdClickAction(onOpen, order, 1)
                        composer.f0(onContinue)
                    }
                    composer.r(false)
                    OutlinedActionButton("Nastavi radni nalog", onContinue as () -> Unit, null, false, composer, 6, 12)
                }
                Unit
            }

            8 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                val dto = state as ServisMobileCardDto
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    // tipAparata wins over tip, and the serial becomes "br. N". For example,
                    // tipAparata null, tip "S6" and fabrickiBroj "123" give "S6 • br. 123". With
                    // all three null the subtitle is empty.
                    val type = dto.tipAparata ?: dto.tip
                    val serial = dto.fabrickiBroj?.let { "br. $it" }
                    TitledCard("Servis je završen", listOfNotNull(type, serial).joinToString(" • "), "✓", null, null,
                        composer, 390, 24)
                    WarningBanner("Aparat je ispravan i potrebno ga je vratiti korisniku na pripadajuću lokaciju. Posle skeniranja njegovog QR koda evidentiraće se završna GPS pozicija.",
                        "warn", composer, 54)
                    // The card body comes from MobileCardContent(dto, 0), passed through r1.f_2.b,
                    // so the same DTO feeds the summary above and the card details.
                    ZopCard(null, 0L, r1.f_2.b(composer, 731747555, MobileCardContent(dto, 0)), composer, 384, 3)
                    OutlinedActionButton("Nazad na uređaje u servisu", action as () -> Unit, null, false, composer, 6, 12)
                }
                Unit
            }

            9 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                // For kind 9, action is the PpaServiceUpdateRequest whose date, performer and
                // order number are shown read-only. state is the update callback.
                val request = action as PpaServiceUpdateRequest
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val titleStyle = (composer.k(g1.e5_2.a) as g1.d5_2).h
                    g1.z4_2.b("Radni nalog", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65502)
                    LabelWithDescription("Datum - automatski", request.datumServisa, null, composer, 6)
                    LabelWithDescription("Servis izvršio - prijavljeni korisnik", request.servisIzvrsiliText, null, composer, 6)
                    LabelWithDescription("Broj naloga - automatski", request.brojRadnogNaloga, null, composer, 6)
                    LabelWithDescription(
                        "Postupak",
                        if (request.vrstaServisa == "HVP_KONTROLNI") "Kontrolno HVP ispitivanje" else "Servis / popravka",
                        null,
                        composer,
                        6,
                    )
                    // A null opisKvara is shown as an empty field. Edits go through
                    // RequestFieldUpdater(onUpdate, request, 2), which receives the current
                    // request, so the callback can produce an updated copy of it.
                    val faultDescription = request.opisKvara ?: ""
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(v1.m_2.a, 1.0F)
                    val onUpdate = state as Function1<Any?, Any?>
                    g1.e3_2.b(faultDescription, RequestFieldUpdater(onUpdate, request, 2), fieldModifier, false, false, null,
                        ServiceLabels.faultDescription, null, null, null, false, null, null, null, false, 0, 3, null, null,
                        null, composer, 1573248, 805306368, 7864248)
                }
                Unit
            }

            12 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                // Passed as the change value to both a0.e_2.s calls below. It stays 0 for every
                // pass.
                val contentChanged = 0
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.b
                    val qrActionsScope = action as QrScanHandler
                    // action holds the QrScanHandler and state the lifecycle owner. Both are
                    // passed into androidx.room.d_2 with 22 to build the content that fills the
                    // outer container.
                    val lifecycleOwner = state as androidx.lifecycle.t_2
                    composer.T(733328855)
                    val boxPolicy = v0.m_2.c(v1.b_2.L, false, composer)
                    composer.T(-1323940314)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val nodeFactory = q2.i_2.b
                    val boxContent = o2.s0_2.h(fillMaxSize)
                    composer.W()
                    // When composer.O is true a node is created from nodeFactory; otherwise
                    // composer.i0() is called. The policy, locals and key hash are then written in
                    // that order, and the inner frame repeats the same sequence.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = q2.i_2.e
                    j1.q_2.P(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = q2.i_2.d
                    j1.q_2.P(setLocals, composer, locals)
                    val setKeyHash = q2.i_2.f
                    // The key hash is written when composer.O is set or when the value J returns
                    // differs from keyHash. When neither holds, this write is skipped.
                    if (composer.O || composer.J() != keyHash) {
                        j1.l_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, boxContent, composer, contentChanged, 2058660585)
                    n3.j_2.a(androidx.room.d_2(qrActionsScope, 22, lifecycleOwner), fillMaxSize, null, composer, 48)
                    val center = v1.b_2.M
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    // The frame uses size value 250 at the center position. It is outlined by a 3
                    // dp border in AccentColor with shape a1.e_2.a(22). The inner container uses
                    // the same center value for its own policy.
                    val frameModifier = androidx.compose.foundation.layout.c_2.i(boxScope.a(center), 250)
                    val frameColor = AccentColor
                    val frameShape = a1.e_2.a(22)
                    val frameBrush = b2.l0_2(frameColor)
                    val borderedFrame = frameModifier.border(3.dp, frameBrush, frameShape)
                    composer.T(733328855)
                    val framePolicy = v0.m_2.c(center, false, composer)
                    composer.T(-1323940314)
                    val frameKeyHash = composer.P
                    val frameLocals = composer.n()
                    val frameContent = o2.s0_2.h(borderedFrame)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, framePolicy)
                    j1.q_2.P(setLocals, composer, frameLocals)
                    if (composer.O || composer.J() != frameKeyHash) {
                        j1.l_2.o(frameKeyHash, composer, frameKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, frameContent, composer, contentChanged, 2058660585)
                    val white = b2.v.c
                    val iconColor = b2.v.b(0.75F, white)
                    val typography = g1.e5_2.a
                    g1.z4_2.b("▦", null, iconColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as g1.d5_2).a, composer, 390, 0, 65530)
                    // Closes the inner frame container. The second call, after the hint text,
                    // closes the outer one, so the hint belongs to the outer container.
                    j1.l_2.r(composer, false, true, false, false)
                    val hintModifier = androidx.compose.foundation.layout.b_2.e(boxScope.a(v1.b_2.N), 18)
                    val hintStyle = (composer.k(typography) as g1.d5_2).i
                    g1.z4_2.b("Uperi kameru ka nalepnici opreme", hintModifier, white, 0L, d3.l_2.Q, 0L, null, 0L, 0, false,
                        0, 0, hintStyle, composer, 196998, 0, 65496)
                    j1.l_2.r(composer, false, true, false, false)
                }
                Unit
            }

            13 -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(v1.m_2.a, 1.0F)
                    val arrangement = v0.i_2.f
                    val verticalAlignment = v1.b_2.P
                    // For kind 13, action is the left-hand label and state the value shown on the
                    // right.
                    val row = action as String
                    val ref = state as String
                    composer.T(693286680)
                    val rowPolicy = v0.r0_2.a(arrangement, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val nodeFactory = q2.i_2.b
                    val rowContent = o2.s0_2.h(rowModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(q2.i_2.e, composer, rowPolicy)
                    j1.q_2.P(q2.i_2.d, composer, locals)
                    val setKeyHash = q2.i_2.f
                    if (composer.O || composer.J() != keyHash) {
                        j1.l_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.e_2.r(0, rowContent, j1.u1_2(composer), composer, 2058660585)
                    g1.z4_2.b(row, null, SecondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 384,
                        3072, 122874)
                    // A blank reference shows "Svi". For example, "" or "   " gives "Svi", while
                    // "A-2" is shown as given.
                    g1.z4_2.b(if (ref.isBlank()) "Svi" else ref, null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 196608, 3120, 120798)
                    j1.l_2.r(composer, false, true, false, false)
                }
                Unit
            }

            14 -> ZopServiceLocalDataCard(p1, p2, p3)

            16 -> ZopServicePreviousDeviceCard(p1, p2, p3)

            17 -> ZopServiceUnitDropdown(p1, p2, p3)

            18 -> ZopServiceHydrantTypeCard(p1, p2, p3)

            19 -> ZopServiceFlowMethodCard(p1, p2, p3)

            else -> {
                val composer = p2 as j1.p_2
                val flags = (p3 as Number).toInt()
                // state may be null, and element fields are used only when the row's own field is
                // null. For example, model.celinaNaziv null with element.celinaNaziv "Blok B"
                // shows "Blok B". If element is also null, null is passed to the label.
                val element = state as ServisIspravaLocalEntity?
                val model = action as IspravaPrikazRow
                if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
                    composer.O()
                } else {
                    val titleStyle = (composer.k(g1.e5_2.a) as g1.d5_2).h
                    g1.z4_2.b("Identifikacija hidranta", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65502)
                    LabelWithDescription("Mreža / instalacija", model.naziv, null, composer, 6)
                    LabelWithDescription("Oznaka hidranta", model.oznaka, null, composer, 6)
                    // hydrantTypeLabel may return null for an unknown type. The raw model.tip is
                    // then shown instead.
                    LabelWithDescription("Tip hidranta", hydrantTypeLabel(model.tip) ?: model.tip, null, composer, 6)
                    LabelWithDescription(
                        "Celina",
                        model.celinaNaziv ?: element?.celinaNaziv,
                        null,
                        composer,
                        6,
                    )
                    LabelWithDescription("Pogon", model.pogonNaziv ?: element?.pogonNaziv, null, composer, 6)
                    LabelWithDescription("Objekat", model.objekatNaziv ?: element?.objekatNaziv, null, composer, 6)
                    // Three sources are tried in order: the row's lokacija, then its mestoPolozaj,
                    // then the entity's lokacija.
                    LabelWithDescription(
                        "Mesto / položaj",
                        model.lokacija ?: model.mestoPolozaj ?: element?.lokacija,
                        null,
                        composer,
                        6,
                    )
                }
                Unit
            }
        }

    /**
     * Kind 14 body. The cached device count comes from the OfflineSyncStatus held in state, and
     * the delete button works on the Boolean state holder held in action.
     */
    private fun ZopServiceLocalDataCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j1.p_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
            composer.O()
        } else {
            val titleStyle = (composer.k(g1.e5_2.a) as g1.d5_2).h
            g1.z4_2.b("Podaci na telefonu", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                196614, 0, 65502)
            LabelWithDescription("Oprema", j1.l_2.f((state as OfflineSyncStatus).cachedCards, " uređaja"), null, composer, 6)
            composer.T(586322971)
            LabelWithDescription("Mrežna razmena", "isključena", null, composer, 54)
            WarningBanner("Svi unosi ostaju lokalno; internet se koristi samo za proveru nove verzije.", "ok", composer, 54)
            composer.T(-1228004703)
            val confirmState = action as j1.v0_2<Boolean>
            var onDeleteDemoData = composer.J()
            // Built only when J returns the empty marker, so StateAction(confirmState, 25) stays
            // bound to the first confirmState seen. This T/r pair sits inside the one opened with
            // 586322971, which the second composer.r(false) closes.
            if (onDeleteDemoData == j1.k_2.a) {
                onDeleteDemoData = StateAction(confirmState, 25)
                composer.f0(onDeleteDemoData)
            }
            composer.r(false)
            OutlinedActionButton("Obriši sve DEMO podatke", onDeleteDemoData as () -> Unit, null, false, composer, 54, 12)
            composer.r(false)
        }
        return Unit
    }

    /**
     * Kind 16 body. It summarizes the stored ManualEquipmentUiState and offers a switch that runs
     * the action callback to copy it into the next device.
     */
    private fun ZopServicePreviousDeviceCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j1.p_2
        val flags = (changedArg as Number).toInt()
        val draft = state as ManualEquipmentUiState
        if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
            composer.O()
        } else {
            val typography = g1.e5_2.a
            val titleStyle = (composer.k(typography) as g1.d5_2).h
            g1.z4_2.b("Ubrzani unos sledećeg aparata", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 196614, 0, 65502)
            val model = draft.model
            val modelPart = if (model.isBlank()) null else model
            val technical = draft.technicalData
            val technicalPart = if (technical.isBlank()) null else technical
            val location = draft.locationData
            // Blank parts are dropped before joining. For example, model "P6", technical "" and
            // location "Hala 2" give "P6 • Hala 2". With all three blank, the summary is empty and
            // the fallback sentence is shown instead.
            val summary = listOfNotNull(modelPart, technicalPart, if (!location.isBlank()) location else null)
                .joinToString(" • ")
            g1.z4_2.b(if (summary.isBlank()) "Sačuvan je prethodni ručni unos." else summary, null, 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0, (composer.k(typography) as g1.d5_2).k, composer, 0, 0, 65534)
            val bodyStyle = (composer.k(typography) as g1.d5_2).l
            g1.z4_2.b("Preuzimaju se model, tehnički i lokacijski podaci. Fabrički broj, oznaka, QR/GPS, pregled, servis i pojedinačna napomena se ne kopiraju.",
                null, SecondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530)
            LabeledSwitch("Preuzmi podatke prethodnog PP aparata", action as () -> Unit, null, false, composer, 6, 12)
        }
        return Unit
    }

    /**
     * Kind 17 body. It emits one menu item per unit, in the fixed order kg then g.
     */
    private fun ZopServiceUnitDropdown(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j1.p_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
            composer.O()
        } else {
            val units = listOf("kg", "g")
            val onSelected = action as Function1<Any?, Any?>
            val expanded = state as j1.v0_2<Boolean>
            for (unit in units) {
                val itemText = r1.f_2.b(composer, 1556915601, TextItemContent(20, unit))
                composer.T(-269562786)
                // Each unit gets its own handler, rebuilt when the callback or the unit string
                // changes. SelectOptionAction also receives the expanded state holder, with 11 as
                // its selector.
                val changed = composer.f(onSelected) or composer.f(unit)
                var onClick = composer.J()
                if (changed || onClick == j1.k_2.a) {
                    onClick = SelectOptionAction(onSelected, unit, expanded, 11)
                    composer.f0(onClick)
                }
                composer.r(false)
                g1.f1_2.d(itemText, onClick as () -> Unit, null, null, false, null, null, null, composer, 6, 508)
            }
        }
        return Unit
    }

    /**
     * Kind 18 body. action is the hydrant type name appended to the title, and state must be a
     * HydrantTypeEquipment.
     */
    private fun ZopServiceHydrantTypeCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j1.p_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
            composer.O()
        } else {
            val title = "Oprema hidranta prema tipu " + (action as String)
            val typography = g1.e5_2.a
            val titleStyle = (composer.k(typography) as g1.d5_2).h
            g1.z4_2.b(title, null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
            val bodyStyle = (composer.k(typography) as g1.d5_2).l
            g1.z4_2.b("Tačno potrebne količine iz kataloga zavisnih vrednosti:", null, SecondaryTextColor, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530)
            // Lines follow the order returned by requiredEquipment(). For example, name "Crevo"
            // with quantity 2 renders "• Crevo: 2 kom". An empty list leaves only the title and
            // the intro text.
            for (requirement in (state as HydrantTypeEquipment).requiredEquipment()) {
                g1.z4_2.b("• " + requirement.name + ": " + requirement.quantity + " kom", null, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, (composer.k(g1.e5_2.a) as g1.d5_2).l, composer, 0, 0, 65534)
            }
        }
        return Unit
    }

    private fun ZopServiceFlowMethodCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j1.p_2
        val flags = (changedArg as Number).toInt()
        // A null selection leaves both options unselected, since neither enum constant equals
        // null.
        val selected = action as FlowMeasurementMethod?
        if ((flags and 0b0101_0001) == 0b10000 && composer.B()) {
            composer.O()
        } else {
            val typography = g1.e5_2.a
            val titleStyle = (composer.k(typography) as g1.d5_2).h
            g1.z4_2.b("Način određivanja protoka", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 196614, 0, 65502)
            val bodyStyle = (composer.k(typography) as g1.d5_2).l
            g1.z4_2.b("Izbor se pamti za aktivnu hidrantsku ispravu i može se promeniti pre čuvanja stavke.", null,
                SecondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530)
            val portable = FlowMeasurementMethod.PORTABLE_FLOW_METER
            // Both rows receive the same callback from state, each with its own enum constant.
            // Which method was picked is therefore known only from the first argument the callback
            // receives.
            LabeledOptionRow(portable, selected == portable, "Prenosivi merač protoka",
                "Protok se direktno očitava i unosi u l/s.", state as Function1<Any?, Any?>, composer, 3462)
            val dynamic = FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION
            LabeledOptionRow(dynamic, selected == dynamic, "Proračun iz dinamičkog pritiska",
                "Aplikacija računa protok iz pritiska u bar, Cd=0,9 i usnika Ø12/Ø16 mm.",
                state as Function1<Any?, Any?>, composer, 3462)
        }
        return Unit
    }
}
