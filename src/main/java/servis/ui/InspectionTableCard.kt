/*
 * Emits the inspection table card into the composer passed to b. A padded outer column holds three
 * text lines, then a scrollable row wraps a column with a fixed-width header row and one row call
 * per element of rows. Both branches build the same nesting and differ only in the text strings,
 * header labels and widths, the group key before the row loop, and which InspectionRowView
 * function draws a row. The card never reads repository or rowState itself; it forwards them to
 * every row call. Every container opens with the same sequence of composer calls and is closed by
 * calls after the rows, so opening and closing steps must stay in step.
 */
package servis.ui

import app.inspection.ui.FormFields
import app.inspection.ui.InspectionRowView
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import g1.d5_2
import g1.e5_2
import g1.z4_2
import kotlin.jvm.internal.Lambda
import o2.s0_2
import app.paging.r0_2
import app.inspection4.pa_2
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.d
import j1.f
import j1.h
import j1.i0
import j1.k
import j1.m
import j1.n
import j1.o
import j1.r
import g1.a
import g1.b
import g1.c
import g1.d
import g1.e
import g1.f
import g1.h
import g1.i
import g1.k
import g1.l
import g1.m
import g1.n
import g1.o

/**
 * Content of the elevated card with the inspection table.
 * Variant 0 lists hydrants, any other variant lists apparatus.
 */
class InspectionTableCard(
    @JvmField val rows: List<*>,
    @JvmField val repository: ServisLocalRepository?,
    @JvmField val rowState: b1.o_2?,
    @JvmField val variant: Int
) : Lambda<Any?>(3), da.f_2<Any?, Any?, Any?, Any?> {

    /**
     * scope is never read. composerArg must be a j1.p_2 and changedArg a Number, or the casts
     * throw.
     */
    override fun b(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                // Example: changed 16 gives 16 and 0x51 = 16, so if composer.B() is also true,
                // only composer.O() runs and nothing is emitted. Changed 17 gives 17, so the whole
                // card is emitted whatever B returns.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Only the outer column gets the 10f padding; the scroll row, table column and
                    // header row are built from the plain modifier.
                    val padding = 10f
                    val modifier = v1.m_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.e(modifier, padding)

                    // Outer column
                    composer.T(-483455358)
                    val topArrangement = v0.i_2.c
                    val columnPolicy = v0.p_2.a(topArrangement, composer)
                    // Each container repeats this sequence: T(-1323940314), read composer.P as key
                    // hash and composer.n() as locals, build the content from its modifier, then
                    // W(). composer.O then picks composer.m(nodeFactory) over composer.i0(), and
                    // the policy and locals are written through j1.q_2.P with setters from q2.i_2.
                    composer.T(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val nodeFactory = q2.i_2.b
                    val columnContent = s0_2.h(paddedModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = q2.i_2.e
                    j1.q_2.P(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = q2.i_2.d
                    j1.q_2.P(setLocals, composer, columnLocals)
                    val setKeyHash = q2.i_2.f
                    // The key hash is written only when composer.O is true or composer.J() differs
                    // from the value read from composer.P above; when they match, the write is
                    // skipped.
                    if (composer.O || composer.J() != columnKeyHash) {
                        j1.l_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    // The text lines and the scroll row are emitted after this setup and before
                    // the closing calls at the end of the branch, which places them inside this
                    // column.
                    a0.e_2.s(composer, columnContent, composer, 0, 2058660585)

                    val typography = e5_2.a
                    // The three text lines take their styles from the d5_2 read through
                    // composer.k(typography), using its fields h, i and l in that order.
                    z4_2.b("Prikaz", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as d5_2).h, composer, 6, 0, 65534)
                    val sectionStyle = (composer.k(typography) as d5_2).i
                    // Unlike the lines around it, this call passes d3.l_2.Q in the fifth slot and
                    // the flags 196614 and 65502 instead of 6 and 65534.
                    z4_2.b("E. REZULTATI PROVERE I ISPITIVANJA", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0,
                        0, sectionStyle, composer, 196614, 0, 65502)
                    z4_2.b("Tabela prikazuje sve hidrante koji ulaze u ovu lokalnu ispravu.", null, 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as d5_2).l, composer, 6, 0, 65534)

                    // Horizontally scrollable row holding the table
                    val scrollModifier = pa_2.a(modifier, pa_2.b(composer))
                    // The start arrangement v0.i_2.a and alignment v1.b_2.O are reused by the
                    // header row. nodeFactory and the q2.i_2 setters are shared by all four
                    // containers.
                    composer.T(693286680)
                    val startArrangement = v0.i_2.a
                    val topAlignment = v1.b_2.O
                    val rowPolicy = r0_2.a(startArrangement, topAlignment, composer)
                    composer.T(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowContent = s0_2.h(scrollModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, rowPolicy)
                    j1.q_2.P(setLocals, composer, rowLocals)
                    if (composer.O || composer.J() != rowKeyHash) {
                        j1.l_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, rowContent, composer, 0, 2058660585)

                    // Table column
                    composer.T(-483455358)
                    // Reuses topArrangement from the outer column, but its content is built from
                    // the unpadded modifier.
                    val tablePolicy = v0.p_2.a(topArrangement, composer)
                    composer.T(-1323940314)
                    val tableKeyHash = composer.P
                    val tableLocals = composer.n()
                    val tableContent = s0_2.h(modifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, tablePolicy)
                    j1.q_2.P(setLocals, composer, tableLocals)
                    if (composer.O || composer.J() != tableKeyHash) {
                        j1.l_2.o(tableKeyHash, composer, tableKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, tableContent, composer, 0, 2058660585)

                    // Table header
                    composer.T(693286680)
                    val headerPolicy = r0_2.a(startArrangement, topAlignment, composer)
                    composer.T(-1323940314)
                    val headerKeyHash = composer.P
                    val headerLocals = composer.n()
                    val headerContent = s0_2.h(modifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, headerPolicy)
                    j1.q_2.P(setLocals, composer, headerLocals)
                    if (composer.O || composer.J() != headerKeyHash) {
                        j1.l_2.o(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, headerContent, composer, 0, 2058660585)
                    // Labels are emitted left to right in this order, each with a fixed width as
                    // the second argument. The eleven widths sum to 1161 (46 + 170 + 90 + 110 +
                    // 110 + 125 + 90 + 140 + 80 + 80 + 120). mediumWidth, wideWidth and
                    // answerWidth each serve two labels, so changing one resizes both.
                    FormFields.renderLabelText("R.B", 46f, true, composer, 438, 0)
                    FormFields.renderLabelText("NAZIV OBJEKTA\nMESTO I POLO\u017dAJ", 170f, true, composer, 438, 0)
                    val mediumWidth = 90f
                    FormFields.renderLabelText("OZNAKA", mediumWidth, true, composer, 438, 0)
                    val wideWidth = 110f
                    FormFields.renderLabelText("TIP\nHIDRANTA", wideWidth, true, composer, 438, 0)
                    FormFields.renderLabelText("STATI\u010cKI\nPRITISAK\n(bar)", wideWidth, true, composer, 438, 0)
                    FormFields.renderLabelText("DINAMI\u010cKI\nPRITISAK\n(bar)", 125f, true, composer, 438, 0)
                    FormFields.renderLabelText("PROTOK\n(l/s)", mediumWidth, true, composer, 438, 0)
                    FormFields.renderLabelText("ISTOVREMENI\nRAD HIDRANTA", 140f, true, composer, 438, 0)
                    val answerWidth = 80f
                    FormFields.renderLabelText("ZADOVOLJAVA\nDA", answerWidth, true, composer, 438, 0)
                    FormFields.renderLabelText("ZADOVOLJAVA\nNE", answerWidth, true, composer, 438, 0)
                    FormFields.renderLabelText("STATUS", 120f, true, composer, 438, 0)
                    // Comes right after the last label, closing the header row's group before any
                    // table row is emitted.
                    j1.l_2.r(composer, false, true, false, false)

                    // Table rows
                    composer.T(-1970113958)
                    // One call per element in list order, with 64 as flags. An empty list leaves
                    // only the header. A non-null element that is not an IspravaPrikazRow makes
                    // the cast throw.
                    for (row in rows) {
                        InspectionRowView.showInspectionRow(row as IspravaPrikazRow?, repository, rowState, composer, 64)
                    }
                    // These three closing calls follow the rows, one for each container still open
                    // above them (table column, scroll row, outer column), then composer.r(false).
                    // Adding or removing a container means adding or removing one of these.
                    j1.l_2.r(composer, false, false, true, false)
                    j1.l_2.r(composer, false, false, true, false)
                    j1.l_2.r(composer, false, false, true, false)
                    composer.r(false)
                }
                // Returned on both the skip path and the emit path.
                q9.k_2.a
            }
            else -> {
                val composer = composerArg as j1.p_2
                val changed = (changedArg as Number).toInt()
                // The same flag check as variant 0: 16 with composer.B() true only runs
                // composer.O(), while 17 always emits.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val padding = 10f
                    val modifier = v1.m_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.e(modifier, padding)

                    // Outer column
                    composer.T(-483455358)
                    val topArrangement = v0.i_2.c
                    val columnPolicy = v0.p_2.a(topArrangement, composer)
                    composer.T(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val nodeFactory = q2.i_2.b
                    val columnContent = s0_2.h(paddedModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = q2.i_2.e
                    j1.q_2.P(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = q2.i_2.d
                    j1.q_2.P(setLocals, composer, columnLocals)
                    val setKeyHash = q2.i_2.f
                    if (composer.O || composer.J() != columnKeyHash) {
                        j1.l_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, columnContent, composer, 0, 2058660585)

                    val typography = e5_2.a
                    z4_2.b("Prikaz", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as d5_2).h, composer, 6, 0, 65534)
                    val sectionStyle = (composer.k(typography) as d5_2).i
                    // The title and subtitle text differ from variant 0, but the title call keeps
                    // d3.l_2.Q and the flags 196614 and 65502.
                    z4_2.b("\u0110. OCENA ISPRAVNOSTI MOBILNIH URE\u0110AJA ZA GA\u0160ENJE PO\u017dARA KOJI SU KONTROLISANI",
                        null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0, 65502)
                    z4_2.b("Tabela prikazuje sve aparate koji ulaze u ovu lokalnu ispravu.", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, (composer.k(typography) as d5_2).l, composer, 6, 0, 65534)

                    // Horizontally scrollable row holding the table
                    val scrollModifier = pa_2.a(modifier, pa_2.b(composer))
                    composer.T(693286680)
                    val startArrangement = v0.i_2.a
                    val topAlignment = v1.b_2.O
                    val rowPolicy = r0_2.a(startArrangement, topAlignment, composer)
                    composer.T(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowContent = s0_2.h(scrollModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, rowPolicy)
                    j1.q_2.P(setLocals, composer, rowLocals)
                    if (composer.O || composer.J() != rowKeyHash) {
                        j1.l_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, rowContent, composer, 0, 2058660585)

                    // Table column
                    composer.T(-483455358)
                    val tablePolicy = v0.p_2.a(topArrangement, composer)
                    composer.T(-1323940314)
                    val tableKeyHash = composer.P
                    val tableLocals = composer.n()
                    val tableContent = s0_2.h(modifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, tablePolicy)
                    j1.q_2.P(setLocals, composer, tableLocals)
                    if (composer.O || composer.J() != tableKeyHash) {
                        j1.l_2.o(tableKeyHash, composer, tableKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, tableContent, composer, 0, 2058660585)

                    // Table header
                    composer.T(693286680)
                    val headerPolicy = r0_2.a(startArrangement, topAlignment, composer)
                    composer.T(-1323940314)
                    val headerKeyHash = composer.P
                    val headerLocals = composer.n()
                    val headerContent = s0_2.h(modifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, headerPolicy)
                    j1.q_2.P(setLocals, composer, headerLocals)
                    if (composer.O || composer.J() != headerKeyHash) {
                        j1.l_2.o(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, headerContent, composer, 0, 2058660585)
                    // Eight labels whose widths sum to 896 (52 + 110 + 190 + 150 + 130 + 72 + 72 +
                    // 120). Only answerWidth is shared, by the two ISPRAVNO labels.
                    FormFields.renderLabelText("R.B", 52f, true, composer, 438, 0)
                    FormFields.renderLabelText("TIP", 110f, true, composer, 438, 0)
                    FormFields.renderLabelText("PODACI O\nPROIZVO\u0110A\u010cU", 190f, true, composer, 438, 0)
                    FormFields.renderLabelText("FABRI\u010cKI BROJ", 150f, true, composer, 438, 0)
                    FormFields.renderLabelText("GODINA\nPROIZVODNJE", 130f, true, composer, 438, 0)
                    val answerWidth = 72f
                    FormFields.renderLabelText("ISPRAVNO\nDA", answerWidth, true, composer, 438, 0)
                    FormFields.renderLabelText("ISPRAVNO\nNE", answerWidth, true, composer, 438, 0)
                    FormFields.renderLabelText("STATUS", 120f, true, composer, 438, 0)
                    j1.l_2.r(composer, false, true, false, false)

                    // Table rows
                    composer.T(1033260397)
                    // Rows go through showApparatusRow rather than showInspectionRow, after the
                    // group key 1033260397 rather than -1970113958. The flag 64 and the cast rule
                    // are the same as in variant 0.
                    for (row in rows) {
                        InspectionRowView.showApparatusRow(row as IspravaPrikazRow?, repository, rowState, composer, 64)
                    }
                    // This closing sequence matches variant 0 and must change together with the
                    // containers opened above.
                    j1.l_2.r(composer, false, false, true, false)
                    j1.l_2.r(composer, false, false, true, false)
                    j1.l_2.r(composer, false, false, true, false)
                    composer.r(false)
                }
                q9.k_2.a
            }
        }
    }
}
