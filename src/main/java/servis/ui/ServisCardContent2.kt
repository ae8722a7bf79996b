/*
 * Draws one of seven card bodies for the service screens, chosen by the integer kind: an
 * inspection summary (0), defect reasons with replacement details (1), an apparatus or hydrant
 * list row with a button (2), a checklist row with a toggle (3), a service-receipt block (4), a
 * hydrant header with a pass/fail badge (5), or, for any other kind, a hydrant identification
 * editor. The secondary constructors pack their typed arguments into the untyped first, second,
 * third and flag slots, and each branch of invoke casts those slots back, so a slot of the wrong
 * type throws only when invoke runs. Every branch checks the changed value against 0x51 and
 * composer.B() and calls composer.O() instead of drawing when that check holds. Only the editor
 * branch works with mutable state: the HidrantIdEditor passed in, which it reads and hands to
 * cached callback objects.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package servis.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.cardui.AppColors
import app.defects.DefectReasonList
import app.forms.DeferredCallback
import app.hydrant.HidrantComposables
import app.hydrant.HidrantIdEditCommand
import app.hydrant.HidrantIdEditor
import app.hydrant.HidrantIdFieldAction
import app.hydrant.HidrantIdLabels
import app.hydrant.HierarchyLevel
import app.inspection4.ApparatusTextDisplay
import app.inspection4.ComposeWidgets
import app.inspection4.HydrantTypeLabel
import app.inspection4.MobileCardView
import app.inspection4.SearchDropdown
import app.inspection4.SelectionGroup
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import g1.b1_2
import g1.d5_2
import g1.e3_2
import g1.e5_2
import g1.f1_2
import g1.h4_2
import g1.i4_2
import g1.n4_2
import g1.q0_2
import g1.z0_2
import g1.z4_2
import kotlin.jvm.internal.Lambda
import o2.s0_2
import app.paging.r0_2
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.d
import j1.f
import j1.f0
import j1.g
import j1.h
import j1.i0
import j1.k
import j1.m
import j1.n
import j1.o
import j1.r
import j1.v
import g1.a
import g1.b
import g1.c
import g1.d
import g1.e
import g1.f
import g1.g
import g1.h
import g1.i
import g1.j
import g1.k
import g1.l
import g1.m
import g1.n
import g1.o

/**
 * Card body content for the service screens; [kind] selects which card body is drawn
 * and [first], [second], [third] and [flag] carry that card's data.
 */
@Suppress("UNCHECKED_CAST")
class ServisCardContent2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 2 list row: label becomes the button text, onClick its action, dto the card
     * data, and flag picks the hydrant summary line over the apparatus one. Kind 2 casts label to
     * String and dto to a non-null ServisMobileCardDto, so passing null for either throws when
     * that body is drawn.
     */
    constructor(label: String?, onClick: () -> Unit, dto: ServisMobileCardDto?, flag: Boolean) :
        this(2, label, onClick, dto, flag)

    /**
     * General entry for kinds 0, 1, 4 and 5, whose slots hold different types. Kind 0 needs two
     * non-null Strings and an IspravaSummaryLocal. Kind 1 needs a reason list, an
     * OfflinePpaPayload and, sometimes, an IspravaPrikazRow. Kind 4 takes two optional Strings and
     * an optional dto. Kind 5 takes a type code, a non-null detail String and a name. The
     * parameter names match these roles only by position.
     */
    constructor(title: String?, detail: String?, data: Any?, flag: Boolean, kind: Int) :
        this(kind, title, detail, data, flag)

    /**
     * Builds the identification editor, which invoke draws in its else branch because 6 has no
     * branch of its own. The editor goes to first, focusManager to second and dto to third. Flag
     * is one of the three conditions that enable the save button.
     */
    constructor(state: HidrantIdEditor, flag: Boolean, focusManager: b1.h, dto: ServisMobileCardDto?) :
        this(6, state, focusManager, dto, flag)

    /**
     * Builds the kind 3 checklist row. The slots are filled in a different order from the
     * parameters: title goes to first, subtitle to second, the callback to third and checked to
     * flag. Title must be non-null because kind 3 casts it to String. A null or blank subtitle
     * just leaves out the second text line.
     */
    constructor(checked: Boolean, onCheckedChange: (Boolean) -> Unit, title: String?, subtitle: String?) :
        this(3, title, subtitle, onCheckedChange, checked)

    /**
     * Kind 4 body. It draws a bold heading, then three info rows: the reason from first, the
     * service record from second, and a status taken from the dto's detalji map under the key
     * servisiranjeStatus. An HVP warning follows when flag is set.
     */
    private fun renderServiceReceipt(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j1.p_2
        val changed = (changedArg as Number).toInt()
        // Only the bits in 0x51 are compared. For example, changed = 16 or changed = 48 both mask
        // to 16 and then depend on composer.B(), while changed = 17 masks to 17 and always draws.
        // Every other body in this class uses the same test.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val titleStyle = (composer.k(e5_2.a) as d5_2).h
            z4_2.b("Dopremljen u servis", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                196614, 0, 65502)
            ComposeWidgets.infoRow("Razlog", first as String?, null, composer, 6)
            ComposeWidgets.infoRow("Evidencija servisa", second as String?, null, composer, 6)
            // The dto is cast as nullable. A missing dto, a dto without detalji, or a map without
            // the key all give a null status, which is still passed to infoRow. A value of any
            // other type is turned into text with toString.
            val dto = third as ServisMobileCardDto?
            val status = dto?.detalji?.get("servisiranjeStatus")?.toString()
            ComposeWidgets.infoRow("Status", status, null, composer, 6)
            // The HVP warning comes after the three rows, appears only when flag is true, and uses
            // the "bad" style key.
            if (flag) {
                WarningBanner.show(
                    "Za ovaj aparat je obavezan HVP postupak. Redovni servis ne mo\u017ee vratiti aparat u upotrebu bez HVP rezultata.",
                    "bad", composer, 54
                )
            }
        }
        return Unit
    }

    /**
     * Kind 5 body. It draws, in order: an avatar on the ppContainer color; a weighted column with
     * the display name and the long type label; the type text; the detail text; and a row holding
     * a badge chosen by flag.
     */
    private fun renderHydrantSection(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j1.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val padding = 18f
            val modifier = v1.m_2.a
            val paddedModifier = b_2.e(modifier, padding)
            val columnSpacing = v0.f_2(8f)
            // Only detail is cast to a non-null String, so a null second slot throws here. Type
            // code and name may be null, because both get fallbacks below.
            val typeCode = first as String?
            val detail = second as String
            val name = third as String?
            composer.T(-483455358)
            val columnPolicy = v0.p_2.a(columnSpacing, composer)
            composer.T(-1323940314)
            // The key and locals are read before composer.W() and are used only after the node is
            // created or reused. Moving these reads below composer.W() would change when they are
            // taken.
            val columnKey = composer.P
            val columnLocals = composer.n()
            val nodeFactory = q2.i_2.b
            val columnContent = s0_2.h(paddedModifier)
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            val setPolicy = q2.i_2.e
            j1.q_2.P(setPolicy, composer, columnPolicy)
            val setLocals = q2.i_2.d
            j1.q_2.P(setLocals, composer, columnLocals)
            val setKey = q2.i_2.f
            // The key setter runs only when composer.O is true or composer.J() returns something
            // other than columnKey, so an unchanged key adds no call.
            if (composer.O || composer.J() != columnKey) {
                j1.l_2.o(columnKey, composer, columnKey, setKey)
            }
            a0.e_2.s(composer, columnContent, composer, 0, 2058660585)
            val headerModifier = c_2.c(modifier, 1.0f)
            val headerSpacing = v0.f_2(14f)
            composer.T(693286680)
            val centerAlignment = v1.b_2.O
            val headerPolicy = r0_2.a(headerSpacing, centerAlignment, composer)
            composer.T(-1323940314)
            val headerKey = composer.P
            val headerLocals = composer.n()
            val headerContent = s0_2.h(headerModifier)
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            j1.q_2.P(setPolicy, composer, headerPolicy)
            j1.q_2.P(setLocals, composer, headerLocals)
            if (composer.O || composer.J() != headerKey) {
                j1.l_2.o(headerKey, composer, headerKey, setKey)
            }
            a0.e_2.s(composer, headerContent, composer, 0, 2058660585)
            val avatarColor = AppColors.ppContainer
            val avatarShape = (composer.k(i4_2.a) as h4_2).e
            n4_2.a(c_2.i(modifier, 46f), avatarShape, avatarColor, 0L, 0.0f, 0.0f, null, HidrantComposables.avatar,
                composer, 12583302, 120)
            // The weight is the constant 1.0f, so the positive check passes and the clamp against
            // Float.MAX_VALUE keeps 1.0f. LayoutWeightElement therefore gets weight 1.0 with fill
            // = true, which gives the title column the row's remaining width next to the avatar.
            if (!(1.0f > 0.0)) {
                val message = j1.l_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val weightElement = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
            composer.T(-483455358)
            val titlePolicy = v0.p_2.a(v0.i_2.c, composer)
            composer.T(-1323940314)
            val titleKey = composer.P
            val titleLocals = composer.n()
            val titleContent = s0_2.h(weightElement)
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            j1.q_2.P(setPolicy, composer, titlePolicy)
            j1.q_2.P(setLocals, composer, titleLocals)
            if (composer.O || composer.J() != titleKey) {
                j1.l_2.o(titleKey, composer, titleKey, setKey)
            }
            a0.e_2.s(composer, titleContent, composer, 0, 2058660585)
            // A null, empty or whitespace-only name, such as "  ", is shown as "Hidrant".
            val title = name?.takeUnless { it.isBlank() } ?: "Hidrant"
            val titleStyle = f1_2.v(composer).f
            val contentColorLocal = b1_2.a
            val titleColor = (composer.k(contentColorLocal) as z0_2).b
            val boldWeight = d3.l_2.Q
            z4_2.b(title, null, titleColor, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608,
                0, 65498)
            // The caption uses HydrantTypeLabel.label(typeCode) first. A null or blank result
            // becomes "Tip hidranta", so a code with no label still gets a caption.
            val typeLabel = (HydrantTypeLabel.label(typeCode) ?: "").ifBlank { "Tip hidranta" }
            val typeLabelStyle = f1_2.v(composer).h
            z4_2.b(typeLabel, null, b2.v.b(0.92f, (composer.k(contentColorLocal) as z0_2).b), 0L, d3.l_2.P, 0L, null,
                0L, 0, false, 0, 0, typeLabelStyle, composer, 196608, 0, 65498)
            j1.l_2.r(composer, false, true, false, false)
            j1.l_2.r(composer, false, true, false, false)
            // The code itself is shown when it has non-blank text. Only for a null or blank code
            // is shortLabel tried, and when that also gives null or blank text the line reads "TIP
            // NIJE UNET". shortLabel is therefore only ever called with a null or blank code.
            val typeText = typeCode?.takeUnless { it.isBlank() }
                ?: (HydrantTypeLabel.shortLabel(typeCode) ?: "").ifBlank { "TIP NIJE UNET" }
            val typeTextStyle = f1_2.v(composer).f
            z4_2.b(typeText, null, (composer.k(contentColorLocal) as z0_2).b, 0L, boldWeight, 0L, null, 0L, 0, false, 0,
                0, typeTextStyle, composer, 196608, 0, 65498)
            val detailStyle = f1_2.v(composer).j
            z4_2.b(detail, null, b2.v.b(0.88f, (composer.k(contentColorLocal) as z0_2).b), 0L, null, 0L, null, 0L, 0,
                false, 0, 0, detailStyle, composer, 0, 0, 65530)
            val resultModifier = c_2.c(modifier, 1.0f)
            val spaceBetween = v0.i_2.b
            composer.T(693286680)
            val resultPolicy = r0_2.a(spaceBetween, centerAlignment, composer)
            composer.T(-1323940314)
            val resultKey = composer.P
            val resultLocals = composer.n()
            val resultContent = s0_2.h(resultModifier)
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            j1.q_2.P(setPolicy, composer, resultPolicy)
            j1.q_2.P(setLocals, composer, resultLocals)
            if (composer.O || composer.J() != resultKey) {
                j1.l_2.o(resultKey, composer, resultKey, setKey)
            }
            a0.e_2.s(composer, resultContent, composer, 0, 2058660585)
            // Flag sets the badge text and both of its colors together: true gives ZADOVOLJAVA on
            // the success palette, false gives NEZADOVOLJAVA on the error palette.
            val satisfies = flag
            ComposeWidgets.badge(
                if (satisfies) "ZADOVOLJAVA" else "NEZADOVOLJAVA",
                if (satisfies) AppColors.successContainer else AppColors.errorContainer,
                if (satisfies) AppColors.successContent else AppColors.errorContent,
                null, composer, 0, 8
            )
            j1.l_2.r(composer, false, true, false, false)
            j1.l_2.r(composer, false, true, false, false)
        }
        return Unit
    }

    /**
     * Called with a scope, a composer and a changed value that must be a Number. Kinds 0 to 3 are
     * drawn inline, kinds 4 and 5 go to the private methods, and any other value, including 6,
     * goes to the identification editor. Every path returns Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = v1.m_2.a
        return when (kind) {
            // Kind 0 inspection summary. A padded column holds a header row (a weighted title and
            // subtitle column plus a PP or Hidranti badge), a row of count and status chips, and a
            // muted hint asking the user to tap the card.
            0 -> {
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val paddedModifier = b_2.e(modifier, 14f)
                    val columnSpacing = v0.f_2(8f)
                    // All three slots are cast to non-null types, so kind 0 needs a non-null
                    // title, a non-null subtitle and an IspravaSummaryLocal. A null in any of them
                    // throws before anything is drawn.
                    val title = first as String
                    val subtitle = second as String
                    val summary = third as IspravaSummaryLocal
                    composer.T(-483455358)
                    val columnPolicy = v0.p_2.a(columnSpacing, composer)
                    composer.T(-1323940314)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val nodeFactory = q2.i_2.b
                    val columnContent = s0_2.h(paddedModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = q2.i_2.e
                    j1.q_2.P(setPolicy, composer, columnPolicy)
                    val setLocals = q2.i_2.d
                    j1.q_2.P(setLocals, composer, columnLocals)
                    val setKey = q2.i_2.f
                    if (composer.O || composer.J() != columnKey) {
                        j1.l_2.o(columnKey, composer, columnKey, setKey)
                    }
                    a0.e_2.s(composer, columnContent, composer, 0, 2058660585)
                    val headerModifier = c_2.c(modifier, 1.0f)
                    val headerArrangement = v0.i_2.f
                    val topAlignment = v1.b_2.O
                    composer.T(693286680)
                    val headerPolicy = r0_2.a(headerArrangement, topAlignment, composer)
                    composer.T(-1323940314)
                    val headerKey = composer.P
                    val headerLocals = composer.n()
                    val headerContent = s0_2.h(headerModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setPolicy, composer, headerPolicy)
                    j1.q_2.P(setLocals, composer, headerLocals)
                    if (composer.O || composer.J() != headerKey) {
                        j1.l_2.o(headerKey, composer, headerKey, setKey)
                    }
                    a0.e_2.s(composer, headerContent, composer, 0, 2058660585)
                    // Same constant 1.0f weight as in the hydrant header. It lets the title column
                    // take the header row's free width and leaves the type badge at the end.
                    if (!(1.0f > 0.0)) {
                        val message = j1.l_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    composer.T(-483455358)
                    val titlePolicy = v0.p_2.a(v0.i_2.c, composer)
                    composer.T(-1323940314)
                    val titleKey = composer.P
                    val titleLocals = composer.n()
                    val titleContent = s0_2.h(weightElement)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setPolicy, composer, titlePolicy)
                    j1.q_2.P(setLocals, composer, titleLocals)
                    if (composer.O || composer.J() != titleKey) {
                        j1.l_2.o(titleKey, composer, titleKey, setKey)
                    }
                    a0.e_2.s(composer, titleContent, composer, 0, 2058660585)
                    val typography = e5_2.a
                    val titleStyle = (composer.k(typography) as d5_2).h
                    z4_2.b(title, null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608,
                        3120, 55262)
                    val subtitleStyle = (composer.k(typography) as d5_2).l
                    val mutedColor = AppColors.mutedText
                    z4_2.b(subtitle, null, mutedColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, subtitleStyle, composer,
                        384, 3120, 55290)
                    j1.l_2.r(composer, false, true, false, false)
                    // Flag picks the type badge: true shows "PP" on the pp palette, false shows
                    // "Hidranti" on the hydrant palette.
                    ComposeWidgets.badge(
                        if (flag) "PP" else "Hidranti",
                        if (flag) AppColors.ppContainer else AppColors.hydrantContainer,
                        if (flag) AppColors.ppContent else AppColors.hydrantContent,
                        null, composer, 0, 8
                    )
                    j1.l_2.r(composer, false, true, false, false)
                    val chipSpacing = v0.f_2(6f)
                    val chipAlignment = v1.b_2.P
                    composer.T(693286680)
                    val chipPolicy = r0_2.a(chipSpacing, chipAlignment, composer)
                    composer.T(-1323940314)
                    val chipKey = composer.P
                    val chipLocals = composer.n()
                    val chipContent = s0_2.h(modifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setPolicy, composer, chipPolicy)
                    j1.q_2.P(setLocals, composer, chipLocals)
                    if (composer.O || composer.J() != chipKey) {
                        j1.l_2.o(chipKey, composer, chipKey, setKey)
                    }
                    a0.e_2.s(composer, chipContent, composer, 0, 2058660585)
                    // The progress chip joins the done and total counts. For example, brojUradjeno
                    // 3 and brojStavki 10 give "3/10 urađeno". Both numbers are shown as stored,
                    // with no check that the first is within the second.
                    ComposeWidgets.badge(
                        "${summary.brojUradjeno}/${summary.brojStavki} ura\u0111eno",
                        AppColors.successContainer, AppColors.successContent, null, composer, 432, 8
                    )
                    // The defect chip appears only for a positive brojNeispravno: 2 gives "2
                    // neispravno", while 0 or a negative count shows nothing.
                    // composer.T(583739110) before it and composer.r(false) after it run in both
                    // cases.
                    composer.T(583739110)
                    if (summary.brojNeispravno > 0) {
                        ComposeWidgets.badge(
                            j1.l_2.f(summary.brojNeispravno, " neispravno"),
                            AppColors.errorContainer, AppColors.errorContent, null, composer, 432, 8
                        )
                    }
                    composer.r(false)
                    // The status chip always appears last in the row, showing summary.status as
                    // stored on the neutral container with muted text.
                    ComposeWidgets.badge(summary.status, AppColors.neutralContainer, mutedColor, null, composer, 432, 8)
                    j1.l_2.r(composer, false, true, false, false)
                    z4_2.b("Dodirni karticu za prikaz obra\u0111enih stavki i nastavak unosa.", null, mutedColor, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as d5_2).o, composer, 390, 0, 65530)
                    j1.l_2.r(composer, false, true, false, false)
                }
                Unit
            }
            // Kind 1 defect explanation. It draws a heading, then one of three bodies (the reason
            // list, a free-text note, or a no-reasons message), then a replacement block when
            // there is replacement data.
            1 -> {
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                // The payload is cast before the skip check, so second must be an
                // OfflinePpaPayload even on a call that draws nothing.
                val payload = second as OfflinePpaPayload
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val typography = e5_2.a
                    val titleStyle = (composer.k(typography) as d5_2).h
                    z4_2.b("Obrazlo\u017eenje neispravnosti", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502)
                    // Flag decides whether reasons apply at all. When it is false, the no-reasons
                    // text is shown and the first slot is never read, whatever it holds.
                    if (flag) {
                        composer.T(1011866058)
                        // With flag true and an empty list, the note falls back in order:
                        // payload.napomena, then the row's napomena, then a fixed sentence. The
                        // third slot is cast only when payload.napomena is null, so while the
                        // payload has a note, third may hold anything.
                        if ((first as List<*>).isEmpty()) {
                            composer.T(1011898639)
                            val napomena = payload.napomena
                                ?: (third as IspravaPrikazRow).napomena
                                ?: "Aparat je ozna\u010den kao neispravan, ali razlog nije upisan."
                            z4_2.b(napomena, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.k(typography) as d5_2).k, composer, 0, 0, 65534)
                            composer.r(false)
                        } else {
                            // Each list entry is cast to String and drawn by DefectReasonList.item
                            // in list order. A null or non-String entry throws partway through the
                            // list.
                            composer.T(1012133867)
                            val iterator = (first as Iterable<*>).iterator()
                            while (iterator.hasNext()) {
                                DefectReasonList.item(iterator.next() as String, composer, 0)
                            }
                            composer.r(false)
                        }
                        composer.r(false)
                    } else {
                        composer.T(1012231083)
                        val bodyStyle = (composer.k(typography) as d5_2).k
                        z4_2.b("Nema evidentiranih razloga neispravnosti.", null, AppColors.mutedText, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530)
                        composer.r(false)
                    }
                    val zamenaNapomena = payload.zamenaNapomena
                    // The replacement block appears when the replacement note has non-blank text
                    // or the replacement is confirmed. For example, note "  " with
                    // zamenaPotvrdjena false hides it, while a null note with zamenaPotvrdjena
                    // true shows it, reading "potvrđena", with a null note row.
                    if (zamenaNapomena != null && !zamenaNapomena.isBlank() || payload.zamenaPotvrdjena) {
                        ApparatusTextDisplay.render(composer, c_2.e(modifier, 6f))
                        ComposeWidgets.infoRow(
                            "Zamena",
                            if (payload.zamenaPotvrdjena) "potvr\u0111ena" else "nije potvr\u0111ena",
                            null, composer, 6
                        )
                        ComposeWidgets.infoRow("Napomena zamene", payload.zamenaNapomena, null, composer, 6)
                    }
                }
                Unit
            }
            // Kind 2 list row. A weighted column holds the headline and the location, then comes a
            // QR badge, and last a primary button built from first as its label and second as its
            // action.
            2 -> {
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val centerAlignment = v1.b_2.P
                    val rowSpacing = v0.f_2(10f)
                    // The dto is cast to a non-null type, so kind 2 throws on a null third slot.
                    val dto = third as ServisMobileCardDto
                    composer.T(693286680)
                    val rowPolicy = r0_2.a(rowSpacing, centerAlignment, composer)
                    composer.T(-1323940314)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val nodeFactory = q2.i_2.b
                    val rowContent = s0_2.h(modifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = q2.i_2.e
                    j1.q_2.P(setPolicy, composer, rowPolicy)
                    val setLocals = q2.i_2.d
                    j1.q_2.P(setLocals, composer, rowLocals)
                    val setKey = q2.i_2.f
                    if (composer.O || composer.J() != rowKey) {
                        j1.l_2.o(rowKey, composer, rowKey, setKey)
                    }
                    a0.e_2.s(composer, rowContent, composer, 0, 2058660585)
                    // Same 1.0f weight as above. Here the text column takes whatever width the QR
                    // badge and the button leave in the row.
                    if (!(1.0f > 0.0)) {
                        val message = j1.l_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    composer.T(-483455358)
                    val textPolicy = v0.p_2.a(v0.i_2.c, composer)
                    composer.T(-1323940314)
                    val textKey = composer.P
                    val textLocals = composer.n()
                    val textContent = s0_2.h(weightElement)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setPolicy, composer, textPolicy)
                    j1.q_2.P(setLocals, composer, textLocals)
                    if (composer.O || composer.J() != textKey) {
                        j1.l_2.o(textKey, composer, textKey, setKey)
                    }
                    a0.e_2.s(composer, textContent, composer, 0, 2058660585)
                    val summaryLine: String
                    // With flag set, the hydrant headline is built from "Oznaka " plus oznaka and
                    // from HydrantTypeLabel.label(dto.tip). Nulls are dropped and the rest is
                    // joined with " • ".
                    if (flag) {
                        val oznaka = dto.oznaka
                        summaryLine = listOfNotNull(
                            if (oznaka != null) "Oznaka " + oznaka else null,
                            HydrantTypeLabel.label(dto.tip)
                        ).joinToString(" \u2022 ")
                    } else {
                        // Apparatus headline: tipAparata takes precedence over tip, the serial
                        // number gets a "br. " prefix, and the year is turned into text. For
                        // example, tipAparata null, tip "S6", fabrickiBroj "123", proizvodjac null
                        // and godinaProizvodnje 2019 give "S6 • br. 123 • 2019".
                        val tipAparata = dto.tipAparata
                        val tip = if (tipAparata == null) dto.tip else tipAparata
                        val fabrickiBroj = dto.fabrickiBroj
                        val broj = if (fabrickiBroj != null) "br. " + fabrickiBroj else null
                        val proizvodjac = dto.proizvodjac
                        val godinaProizvodnje = dto.godinaProizvodnje
                        summaryLine = listOfNotNull(
                            tip, broj, proizvodjac,
                            if (godinaProizvodnje != null) godinaProizvodnje.toString() else null
                        ).joinToString(" \u2022 ")
                    }
                    // A blank summary line, as when every part is null, falls back to
                    // MobileCardView.title(dto). listOfNotNull drops only nulls, so a blank part
                    // still adds a separator and usually keeps the line non-blank.
                    val headline = if (summaryLine.isBlank()) MobileCardView.title(dto) else summaryLine
                    val typography = e5_2.a
                    val headlineStyle = (composer.k(typography) as d5_2).h
                    z4_2.b(headline, null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 2, false, 2, 0, headlineStyle, composer,
                        196608, 3120, 55262)
                    // The location joins pogonNaziv and objekatNaziv with " / ". Only a blank
                    // result falls back to lokacija, then mestoPolozaj, then "Bez lokacije". Two
                    // empty names give " / ", which is not blank, so no fallback is used in that
                    // case.
                    var location = listOfNotNull(dto.pogonNaziv, dto.objekatNaziv).joinToString(" / ")
                    if (location.isBlank()) {
                        location = dto.lokacija ?: dto.mestoPolozaj ?: "Bez lokacije"
                    }
                    val locationStyle = (composer.k(typography) as d5_2).l
                    z4_2.b(location, null, AppColors.mutedText, 0L, null, 0L, null, 0L, 2, false, 1, 0, locationStyle,
                        composer, 384, 3120, 55290)
                    j1.l_2.r(composer, false, true, false, false)
                    // The QR badge tests qrPayload for non-blank text three times, once each for
                    // the label, the container color and the content color, so all three always
                    // agree. Non-blank text gives "QR" on the qr palette; null or blank gives
                    // "slobodno" on the success palette.
                    val qrPayload = dto.qrPayload
                    val qrLabel = if (qrPayload != null && !qrPayload.isBlank()) "QR" else "slobodno"
                    val qrPayloadForContainer = dto.qrPayload
                    val qrContainer = if (qrPayloadForContainer != null && !qrPayloadForContainer.isBlank())
                        AppColors.qrContainer else AppColors.successContainer
                    val qrPayloadForContent = dto.qrPayload
                    ComposeWidgets.badge(
                        qrLabel, qrContainer,
                        if (qrPayloadForContent != null && !qrPayloadForContent.isBlank())
                            AppColors.qrContent else AppColors.successContent,
                        null, composer, 0, 8
                    )
                    j1.l_2.r(composer, false, true, false, false)
                    // First must be a String and second a () -> Unit. The button is drawn last,
                    // after the text column and the badge.
                    ComposeWidgets.primaryButton(first as String, second as () -> Unit, null, false, composer, 0, 12)
                }
                Unit
            }
            // Kind 3 checklist row. It draws q0_2.a with the flag and the callback, then a
            // weighted column with the title and an optional subtitle, then an OK or NE badge that
            // follows the same flag.
            3 -> {
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val paddedModifier = b_2.f(modifier, 8f, 6f)
                    val centerAlignment = v1.b_2.P
                    // The cast to (Boolean) -> Unit checks only that third is a one-argument
                    // function, so a function expecting another parameter type fails only when it
                    // is called.
                    val onCheckedChange = third as (Boolean) -> Unit
                    val title = first as String
                    val subtitle = second as String?
                    composer.T(693286680)
                    val rowPolicy = r0_2.a(v0.i_2.a, centerAlignment, composer)
                    composer.T(-1323940314)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val nodeFactory = q2.i_2.b
                    val rowContent = s0_2.h(paddedModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = q2.i_2.e
                    j1.q_2.P(setPolicy, composer, rowPolicy)
                    val setLocals = q2.i_2.d
                    j1.q_2.P(setLocals, composer, rowLocals)
                    val setKey = q2.i_2.f
                    if (composer.O || composer.J() != rowKey) {
                        j1.l_2.o(rowKey, composer, rowKey, setKey)
                    }
                    a0.e_2.s(composer, rowContent, composer, 0, 2058660585)
                    val checked = flag
                    // Flag is a val, so nothing in this object changes it. The value shown here
                    // and in the badge changes only when a new instance with a different flag is
                    // drawn.
                    q0_2.a(checked, onCheckedChange, null, false, null, null, composer, 0, 60)
                    // Same 1.0f weight, placed after q0_2.a, so the title column fills the space
                    // between that control and the badge.
                    if (!(1.0f > 0.0)) {
                        val message = j1.l_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    composer.T(-483455358)
                    val textPolicy = v0.p_2.a(v0.i_2.c, composer)
                    composer.T(-1323940314)
                    val textKey = composer.P
                    val textLocals = composer.n()
                    val textContent = s0_2.h(weightElement)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setPolicy, composer, textPolicy)
                    j1.q_2.P(setLocals, composer, textLocals)
                    if (composer.O || composer.J() != textKey) {
                        j1.l_2.o(textKey, composer, textKey, setKey)
                    }
                    a0.e_2.s(composer, textContent, composer, 0, 2058660585)
                    z4_2.b(title, null, 0L, 0L, d3.l_2.P, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                        131038)
                    composer.T(-159837623)
                    // The subtitle line is drawn only for non-blank text; null, "" and "  " all
                    // leave it out.
                    if (subtitle != null && !subtitle.isBlank()) {
                        val subtitleStyle = (composer.k(e5_2.a) as d5_2).o
                        z4_2.b(subtitle, null, AppColors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            subtitleStyle, composer, 384, 0, 65530)
                    }
                    j1.l_2.r(composer, false, false, true, false)
                    composer.r(false)
                    // The badge repeats the flag as text: true shows "OK" on success colors, false
                    // shows "NE" on error colors.
                    ComposeWidgets.badge(
                        if (checked) "OK" else "NE",
                        if (checked) AppColors.successContainer else AppColors.errorContainer,
                        if (checked) AppColors.successContent else AppColors.errorContent,
                        null, composer, 0, 8
                    )
                    j1.l_2.r(composer, false, true, false, false)
                }
                Unit
            }
            4 -> renderServiceReceipt(scopeArg, composerArg, changedArg)
            5 -> renderHydrantSection(scopeArg, composerArg, changedArg)
            else -> {
                // Any kind without its own branch, including 6: the hydrant identification editor.
                // It has ID, mark and type inputs, a type picker, four hierarchy dropdowns,
                // success and error banners, and save and cancel buttons.
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                // The editor and its state holders are read before the skip check, so first must
                // be a HidrantIdEditor on every call, including one that draws nothing.
                val state = first as HidrantIdEditor
                val saving = state.saving
                val typeInput = state.typeInput
                val markInput = state.markInput
                val expandedDropdown = state.expandedDropdown
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val typography = e5_2.a
                    val titleStyle = (composer.k(typography) as d5_2).h
                    val boldWeight = d3.l_2.Q
                    z4_2.b("Izmena identifikacije hidranta", null, 0L, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502)
                    val hintStyle = (composer.k(typography) as d5_2).l
                    z4_2.b(
                        "Ispravi podatak ako se razlikuje od stanja na terenu. Izmena ponovo aktivira dugme Sa\u010duvaj i validiraj.",
                        null, AppColors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0,
                        65530
                    )
                    // The ID value is cast to a non-null String, so a null idInput value throws
                    // here.
                    val idValue = state.idInput.value as String
                    val idModifier = c_2.c(modifier, 1.0f)
                    // Every editor action in this branch is cached the same way. A new object is
                    // created and stored with composer.f0 only when composer.f(state) is true or
                    // composer.J() returns j1.k_2.a. Otherwise the object from composer.J() is
                    // used as is.
                    composer.T(1344603625)
                    val idChanged = composer.f(state)
                    var idCallback = composer.J()
                    val empty = j1.k_2.a
                    if (idChanged || idCallback === empty) {
                        // Every HidrantIdFieldAction in this branch pairs the same state with a
                        // different integer, and no two call sites share one. A copied block needs
                        // its own number.
                        idCallback = HidrantIdFieldAction(state, 3)
                        composer.f0(idCallback)
                    }
                    val onIdChange = idCallback as (String) -> Unit
                    composer.r(false)
                    e3_2.b(idValue, onIdChange, idModifier, false, false, null, HidrantIdLabels.idLabel, null, null,
                        null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0, 8388536)
                    val markValue = markInput.value as String
                    val markModifier = c_2.c(modifier, 1.0f)
                    composer.T(1344608202)
                    val markChanged = composer.f(state)
                    var markCallback = composer.J()
                    if (markChanged || markCallback === empty) {
                        markCallback = HidrantIdFieldAction(state, 11)
                        composer.f0(markCallback)
                    }
                    val onMarkChange = markCallback as (String) -> Unit
                    composer.r(false)
                    e3_2.b(markValue, onMarkChange, markModifier, false, false, null, HidrantIdLabels.markLabel, null,
                        null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0,
                        8388536)
                    // The picker label reads typeInput's value as nullable and uses "" when label
                    // returns null. The type field below reads the same value as a non-null
                    // String, so typeInput must hold a non-null String for the branch to finish.
                    val typeLabel = HydrantTypeLabel.label(typeInput.value as String?) ?: ""
                    composer.T(1344615631)
                    val typePickChanged = composer.f(state)
                    var typePickCallback = composer.J()
                    if (typePickChanged || typePickCallback === empty) {
                        typePickCallback = HidrantIdFieldAction(state, 13)
                        composer.f0(typePickCallback)
                    }
                    val onTypePick = typePickCallback as (String) -> Unit
                    composer.r(false)
                    SelectionGroup.show(typeLabel, onTypePick, composer, 0)
                    val typeValue = typeInput.value as String
                    val typeModifier = c_2.c(modifier, 1.0f)
                    composer.T(1344618538)
                    val typeChanged = composer.f(state)
                    var typeCallback = composer.J()
                    if (typeChanged || typeCallback === empty) {
                        typeCallback = HidrantIdFieldAction(state, 14)
                        composer.f0(typeCallback)
                    }
                    val onTypeChange = typeCallback as (String) -> Unit
                    composer.r(false)
                    e3_2.b(typeValue, onTypeChange, typeModifier, false, false, null, HidrantIdLabels.typeLabel, null,
                        null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0,
                        8388536)
                    // The hierarchy section always lists Celina, Pogon, Objekat and Lokacija in
                    // that order. Each level gets its own options, selection, three cached
                    // callbacks, HierarchyLevel, the number 40 and its own key string.
                    z4_2.b("Interna hijerarhija i lokacija", null, 0L, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as d5_2).i, composer, 196614, 0, 65502)

                    val celinaOptions = state.celinaOptions.value as List<*>
                    // Celina is the only level whose selection comes from a method,
                    // selectedCelinaId(). The other three levels read a selected…Id state value.
                    val selectedCelina = state.selectedCelinaId()
                    composer.T(1344632612)
                    val celinaSelectChanged = composer.f(state)
                    var celinaSelectCallback = composer.J()
                    if (celinaSelectChanged || celinaSelectCallback === empty) {
                        celinaSelectCallback = HidrantIdFieldAction(state, 15)
                        composer.f0(celinaSelectCallback)
                    }
                    val onCelinaSelect = celinaSelectCallback as (String) -> Unit
                    composer.r(false)
                    val celinaLevel = HierarchyLevel.CELINA
                    composer.T(1344639620)
                    val celinaSearchChanged = composer.f(state)
                    var celinaSearchCallback = composer.J()
                    if (celinaSearchChanged || celinaSearchCallback === empty) {
                        celinaSearchCallback = HidrantIdFieldAction(state, 16)
                        composer.f0(celinaSearchCallback)
                    }
                    val onCelinaSearch = celinaSearchCallback as (String) -> Unit
                    composer.r(false)
                    // All four dropdowns get the same expandedDropdown value, each read just
                    // before its own SearchDropdown call. They differ only by key string and
                    // expand callback.
                    val celinaExpanded = expandedDropdown.value as String?
                    composer.T(1344646830)
                    val celinaExpandChanged = composer.f(state)
                    var celinaExpandCallback = composer.J()
                    if (celinaExpandChanged || celinaExpandCallback === empty) {
                        celinaExpandCallback = HidrantIdFieldAction(state, 17)
                        composer.f0(celinaExpandCallback)
                    }
                    val onCelinaExpand = celinaExpandCallback as (String) -> Unit
                    composer.r(false)
                    SearchDropdown.show("Celina", celinaOptions, selectedCelina, onCelinaSelect, celinaLevel, 40,
                        onCelinaSearch, "hidrant_id_celina", celinaExpanded, onCelinaExpand, composer, 14180422, 6)

                    // The Pogon dropdown has the same shape as Celina. Its options, selection and
                    // the select, search and expand callbacks are separate objects bound to the
                    // same state.
                    val pogonOptions = state.pogonOptions.value as List<*>
                    val selectedPogon = state.selectedPogonId.value as String?
                    composer.T(1344654609)
                    val pogonSelectChanged = composer.f(state)
                    var pogonSelectCallback = composer.J()
                    if (pogonSelectChanged || pogonSelectCallback === empty) {
                        pogonSelectCallback = HidrantIdFieldAction(state, 18)
                        composer.f0(pogonSelectCallback)
                    }
                    val onPogonSelect = pogonSelectCallback as (String) -> Unit
                    composer.r(false)
                    val pogonLevel = HierarchyLevel.POGON
                    composer.T(1344661009)
                    val pogonSearchChanged = composer.f(state)
                    var pogonSearchCallback = composer.J()
                    if (pogonSearchChanged || pogonSearchCallback === empty) {
                        pogonSearchCallback = HidrantIdFieldAction(state, 4)
                        composer.f0(pogonSearchCallback)
                    }
                    val onPogonSearch = pogonSearchCallback as (String) -> Unit
                    composer.r(false)
                    val pogonExpanded = expandedDropdown.value as String?
                    composer.T(1344667598)
                    val pogonExpandChanged = composer.f(state)
                    var pogonExpandCallback = composer.J()
                    if (pogonExpandChanged || pogonExpandCallback === empty) {
                        pogonExpandCallback = HidrantIdFieldAction(state, 5)
                        composer.f0(pogonExpandCallback)
                    }
                    val onPogonExpand = pogonExpandCallback as (String) -> Unit
                    composer.r(false)
                    SearchDropdown.show("Pogon / radna jedinica", pogonOptions, selectedPogon, onPogonSelect,
                        pogonLevel, 40, onPogonSearch, "hidrant_id_pogon", pogonExpanded, onPogonExpand, composer,
                        14180422, 6)

                    // The Objekat dropdown has the same shape. The selected id comes from
                    // selectedObjekatId, and a null value is passed on as no selection.
                    val objekatOptions = state.objekatOptions.value as List<*>
                    val selectedObjekat = state.selectedObjekatId.value as String?
                    composer.T(1344675775)
                    val objekatSelectChanged = composer.f(state)
                    var objekatSelectCallback = composer.J()
                    if (objekatSelectChanged || objekatSelectCallback === empty) {
                        objekatSelectCallback = HidrantIdFieldAction(state, 6)
                        composer.f0(objekatSelectCallback)
                    }
                    val onObjekatSelect = objekatSelectCallback as (String) -> Unit
                    composer.r(false)
                    val objekatLevel = HierarchyLevel.OBJEKAT
                    composer.T(1344681599)
                    val objekatSearchChanged = composer.f(state)
                    var objekatSearchCallback = composer.J()
                    if (objekatSearchChanged || objekatSearchCallback === empty) {
                        objekatSearchCallback = HidrantIdFieldAction(state, 7)
                        composer.f0(objekatSearchCallback)
                    }
                    val onObjekatSearch = objekatSearchCallback as (String) -> Unit
                    composer.r(false)
                    val objekatExpanded = expandedDropdown.value as String?
                    composer.T(1344687694)
                    val objekatExpandChanged = composer.f(state)
                    var objekatExpandCallback = composer.J()
                    if (objekatExpandChanged || objekatExpandCallback === empty) {
                        objekatExpandCallback = HidrantIdFieldAction(state, 8)
                        composer.f0(objekatExpandCallback)
                    }
                    val onObjekatExpand = objekatExpandCallback as (String) -> Unit
                    composer.r(false)
                    SearchDropdown.show("Objekat / predmet kontrolisanja", objekatOptions, selectedObjekat,
                        onObjekatSelect, objekatLevel, 40, onObjekatSearch, "hidrant_id_objekat", objekatExpanded,
                        onObjekatExpand, composer, 14180422, 6)

                    // The Lokacija dropdown is the last of the four. Its expand callback uses a
                    // different integer from all the others in this branch.
                    val lokacijaOptions = state.lokacijaOptions.value as List<*>
                    val selectedLokacija = state.selectedLokacijaId.value as String?
                    composer.T(1344695691)
                    val lokacijaSelectChanged = composer.f(state)
                    var lokacijaSelectCallback = composer.J()
                    if (lokacijaSelectChanged || lokacijaSelectCallback === empty) {
                        lokacijaSelectCallback = HidrantIdFieldAction(state, 9)
                        composer.f0(lokacijaSelectCallback)
                    }
                    val onLokacijaSelect = lokacijaSelectCallback as (String) -> Unit
                    composer.r(false)
                    val lokacijaLevel = HierarchyLevel.LOKACIJA
                    composer.T(1344700875)
                    val lokacijaSearchChanged = composer.f(state)
                    var lokacijaSearchCallback = composer.J()
                    if (lokacijaSearchChanged || lokacijaSearchCallback === empty) {
                        lokacijaSearchCallback = HidrantIdFieldAction(state, 10)
                        composer.f0(lokacijaSearchCallback)
                    }
                    val onLokacijaSearch = lokacijaSearchCallback as (String) -> Unit
                    composer.r(false)
                    val lokacijaExpanded = expandedDropdown.value as String?
                    composer.T(1344706382)
                    val lokacijaExpandChanged = composer.f(state)
                    var lokacijaExpandCallback = composer.J()
                    if (lokacijaExpandChanged || lokacijaExpandCallback === empty) {
                        lokacijaExpandCallback = HidrantIdFieldAction(state, 12)
                        composer.f0(lokacijaExpandCallback)
                    }
                    val onLokacijaExpand = lokacijaExpandCallback as (String) -> Unit
                    composer.r(false)
                    SearchDropdown.show("Lokacija / mesto polo\u017eaja", lokacijaOptions, selectedLokacija,
                        onLokacijaSelect, lokacijaLevel, 40, onLokacijaSearch, "hidrant_id_lokacija", lokacijaExpanded,
                        onLokacijaExpand, composer, 14180422, 6)

                    // The success and error banners are checked independently, so both can appear
                    // at once. Success uses the "ok" style and error the "bad" style, and each
                    // check is wrapped in its own composer.T and composer.r(false).
                    val successMessage = state.successMessage.value as String?
                    composer.T(1344708726)
                    if (successMessage != null) {
                        WarningBanner.show(successMessage, "ok", composer, 48)
                    }
                    composer.r(false)
                    val errorMessage = state.errorMessage.value as String?
                    composer.T(1344710807)
                    if (errorMessage != null) {
                        WarningBanner.show(errorMessage, "bad", composer, 48)
                    }
                    composer.r(false)
                    // Save is enabled only when saving.value is false, flag is true and the mark
                    // input has non-blank text. For example, saving false, flag true and mark "  "
                    // keep it disabled. Its action is a DeferredCallback built from second cast to
                    // b1.h, the number 3 and the nullable dto, and a new one is made on each run,
                    // unlike the cached editor callbacks.
                    ComposeWidgets.primaryButton(
                        "Sa\u010duvaj izmene ID",
                        DeferredCallback(second as b1.h, 3, third as ServisMobileCardDto?),
                        null,
                        !(saving.value as Boolean) && flag && !(markInput.value as String).isBlank(),
                        composer, 6, 4
                    )
                    // Cancel uses a cached HidrantIdEditCommand(state, 1). It is enabled whenever
                    // saving.value is false, whatever flag and the mark text are.
                    composer.T(1344721232)
                    val cancelChanged = composer.f(state)
                    var cancelCallback = composer.J()
                    if (cancelChanged || cancelCallback === empty) {
                        cancelCallback = HidrantIdEditCommand(state, 1)
                        composer.f0(cancelCallback)
                    }
                    val onCancel = cancelCallback as () -> Unit
                    composer.r(false)
                    ComposeWidgets.secondaryButton("Otka\u017ei izmenu", onCancel, null, !(saving.value as Boolean),
                        composer, 6, 4)
                }
                Unit
            }
        }
    }
}
