/*
 * Dispatches one stored call by kind. Each constructor fixes an integer kind and up to three
 * arguments, and invoke casts its first parameter to j1.p_2. It then forwards the three arguments,
 * cast to the types that kind expects, to one content function. Kinds 2, 7, 8, 9, 13, 14 and 15
 * are handled here, the listed kinds 0, 1, 3-6, 10-12 and 16 do nothing, and any other kind falls
 * to ActionButtonsRow. A wrong kind or argument order only shows up as a ClassCastException when
 * invoke runs.
 */
package app.cardui

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlin.jvm.internal.Lambda
import screens.ActionButtonsRow
import screens.ServisCardHeader
import screens.ServisPhotoSection
import screens.ValueSelector
import views.IspravaRowItem
import views.ServisCardItem
import app.inspection4.kd
import j1.B
import j1.O

// Calls the content selected by kind with the composer and the changed flags.
class ComposeLambdaWrapper : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke and must agree with the order and types stored in first, second
     * and third, or the casts there fail.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(dto: ServisMobileCardDto, text: String, repository: ServisPhotoRepository, modifier: v1.p_2, flags: Int) {
        kind = 15
        first = dto
        second = text
        third = repository
    }

    /**
     * The click handler is stored as third, and the cast to Lambda throws if onClick is a
     * Function0 that is not a Kotlin lambda.
     */
    constructor(dto: ServisMobileCardDto, text: String, onClick: Function0<*>, flags: Int) {
        kind = 9
        first = dto
        second = text
        third = onClick as Lambda<*>
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Works the same as the four-argument constructor: flags is accepted but not stored, as are
     * modifier and flags in the first two constructors.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

     override fun invoke(p1: Any?, p2: Any?) {
         val composer = p1 as j1.p_2
         when (kind) {
             2 -> IspravaRowItem.content(first as IspravaPrikazRow, second as OfflinePpaPayload, third as ServisIspravaLocalEntity, composer, j1.q_2.Q(1))
             9 -> ServisCardHeader.content(first as ServisMobileCardDto, second as String, third as Function0<*>, composer, j1.q_2.Q(57))
             14 -> ValueSelector.content(first as String, second as String, third as Function1<*, *>, composer, j1.q_2.Q(7))
             15 -> ServisPhotoSection.content(first as ServisMobileCardDto, second as String, third as ServisPhotoRepository, composer, j1.q_2.Q(521))
             7 -> ServisCardItem.content(first as ServisMobileCardDto, second as a9.i0_2, third as Function0<*>, composer, j1.q_2.Q(393))
             8 -> b0.g_2.b(first as List<*>, second as String, third as Function1<*, *>, composer, j1.q_2.Q(393))
             13 -> {
                 // The changed flags in p2 are masked with 0xb, so 2 or 6 both give 2. Only then,
                 // and only if composer.B() is true, is composer.O() called instead of building
                 // the modifier and calling kd.a.
                 if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                     composer.O()
                 } else {
                     val modifier = androidx.compose.foundation.layout.c_2.g(v1.m_2.a, 0.0f, 360.0f, 1)
                     kd.a(6, 254, h(first as List<*>, second as Function1<*, *>, third as j1.v0_2<*>), composer, null, null, null, null,
                             modifier, null, false)
                 }
             }
             // Library restarts, parked in ComposeLambdaWrapperParkedKinds.
             0, 1, 3, 4, 5, 6, 10, 11, 12, 16 -> Unit
             else -> ActionButtonsRow.content(first as Function0<*>, second as Function0<*>, third as Function0<*>, composer, j1.q_2.Q(1))
         }
     }
}
