/*
 * Runs a fade as a coroutine body on a shared Animatable. Variant 0 restarts the value at 1 and
 * animates it to 0 with g1_2.a, and any other variant reruns the variant 0 body inside
 * withContext(k0_2.L).
 */
package app.cardui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.cardui.g1_2
import app.cardui.k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PulseAnimationCoroutine(
    private val variant: Int,
    private val stateLabel: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
             // Jump to fully visible, then fade out with the shared spec
             stateLabel.snapTo(1.0f)
             stateLabel.animateTo(0.0f, g1_2.a)
        } else {
             // The nested instance always has variant 0, so the redirect happens once and does not
             // repeat.
             withContext(k0_2.L, PulseAnimationCoroutine(0, stateLabel))
        }
    }
}
