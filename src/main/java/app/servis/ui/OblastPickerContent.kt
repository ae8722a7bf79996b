/*
 * Wraps a single call to showOblastList in a composable, argument-free function object. The values
 * captured at construction can then be handed to a screen that only knows how to invoke content.
 */
package app.servis.ui

import androidx.compose.runtime.Composable
import app.inspection.ui.showOblastList
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

class OblastPickerContent(
    private val repository: OfflineSyncStatus,
    private val scope: ServisRepository,
    private val navController: ServisLocalRepository,
    private val cards: String,
    private val page: Boolean,
    private val onSelectOblast: Boolean,
    private val oblastName: NavActionLambda,
    private val oblastCode: NavActionLambda,
    private val cityName: NavActionLambda,
    private val street: LocalEntityCallback,
    private val onYear: LocalEntityCallback,
    private val code: () -> Unit,
    private val onAdd: (Any?) -> Unit,
    changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments go to showOblastList positionally, in the order the properties are declared.
        // So the declared types, not the property names, have to line up with its parameters, and
        // reordering the properties changes what each position receives.
        showOblastList(
            repository,
            scope,
            navController,
            cards,
            page,
            onSelectOblast,
            oblastName,
            oblastCode,
            cityName,
            street,
            onYear,
            code,
            onAdd,
        )
    }
}
