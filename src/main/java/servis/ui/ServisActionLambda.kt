/*
 * Forwards a two-argument call to one of two page renderers, chosen by the stored mode. Mode 0
 * calls ServisTaskPage.render, and every other mode calls ServisListPage.render. The constructor
 * keeps the repositories, title, flag and callbacks as fields. invoke casts the callback fields to
 * the types the chosen page expects, so the callbacks passed in must suit the mode or a cast
 * throws ClassCastException.
 */
package servis.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import servis.pages.ServisListPage
import servis.pages.ServisTaskPage
import servis.state.ClickAction
import servis.state.ItemCallback

// Restart lambda that recomposes one of the two servis pages, chosen by mode.
class ServisActionLambda(
    repository: ServisRepository,
    localRepository: ServisLocalRepository,
    title: String,
    flag: Boolean,
    onAction: da.a_2<*>,
    firstCallback: Lambda<*>,
    secondCallback: Lambda<*>,
    onResult: da.c_2<*, *>,
    changed: Int,
    mode: Int,
) : Lambda<Any?>(2), da.e_2<Any?, Any?, Any?> {
    /**
     * Only mode decides the branch in invoke. The changed constructor argument is not kept, and
     * the value handed to either page as its changed argument always comes from j1.q_2.Q(73),
     * whatever changedArg holds.
     */
    @JvmField val mode: Int = mode
    @JvmField val repository: ServisRepository = repository
    @JvmField val localRepository: ServisLocalRepository = localRepository
    @JvmField val title: String = title
    @JvmField val flag: Boolean = flag
    @JvmField val onAction: da.a_2<*> = onAction
    @JvmField val firstCallback: Lambda<*> = firstCallback
    @JvmField val secondCallback: Lambda<*> = secondCallback
    @JvmField val onResult: da.c_2<*, *> = onResult

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = composerArg as j1.p_2
                // In mode 0, onAction and secondCallback must both be ClickAction instances and
                // firstCallback must be an ItemCallback, matching the parameter order
                // ServisTaskPage.render receives.
                val onClick = onAction as ClickAction
                val callback = firstCallback as ItemCallback
                val secondClick = secondCallback as ClickAction
                val updatedChanged = j1.q_2.Q(73)
                ServisTaskPage.render(
                    repository, localRepository, title, flag, onClick, callback, secondClick, onResult, composer,
                    updatedChanged
                )
                return Unit
            }

            else -> {
                val composer = composerArg as j1.p_2
                // Any mode other than 0 lands here. onAction is passed through uncast, and both
                // callbacks must be ItemCallback instances, whereas mode 0 expects secondCallback
                // to be a ClickAction.
                val firstItemCallback = firstCallback as ItemCallback
                val secondItemCallback = secondCallback as ItemCallback
                val updatedChanged = j1.q_2.Q(73)
                ServisListPage.render(
                    repository, localRepository, title, flag, onAction, firstItemCallback, secondItemCallback,
                    onResult, composer, updatedChanged
                )
                return Unit
            }
        }
    }
}
