/*
 * Shows content in a separate popup held by a ConditionHolder, anchored to an empty zero-size
 * layout in the caller's tree. The holder's content runs as a child of the caller's composition
 * and is rebuilt whenever accessibility state changes. It is shown while the host stays composed
 * and disposed when the host leaves, with the dismiss callback and layout direction pushed again
 * after each recomposition.
 */
package app.inspection.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.Lifecycle
import app.lambdas.AccessibilityStateListener
import app.lambdas.ObserveLifecycle
import java.util.UUID

@Composable
fun ComposeViewHost(
    onDismissRequest: () -> Unit,
    popupPositionProvider: PopupPositionProvider,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val context = LocalContext.current
    // The manager is looked up once and kept across recompositions, so the listener registers and
    // unregisters against the same instance.
    val a11y = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    val isAccessibilityEnabled = remember { AccessibilityStateListener() }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keeps the accessibility state listener registered while the lifecycle is resumed
    ObserveLifecycle(
        lifecycle,
        { event -> if (event == Lifecycle.Event.ON_RESUME) isAccessibilityEnabled.register(a11y) },
        { isAccessibilityEnabled.unregister(a11y) },
    )

    val parentComposition = rememberCompositionContext()
    // This lets the popup's composition, set up once per holder, call the latest content lambda
    // without being rebuilt.
    val currentContent by rememberUpdatedState(content)

    // rememberSaveable keeps the same id across activity recreation, and any rebuilt holder reuses
    // it.
    val popupId = rememberSaveable { UUID.randomUUID() }
    // The holder is keyed only on the accessibility flag, so toggling it builds a new holder and
    // the effect below disposes the old one. The dismiss callback and layout direction are
    // refreshed through updateParameters instead.
    val popupLayout = remember(isAccessibilityEnabled.value) {
        ConditionHolder(
            onDismissRequest,
            view,
            popupPositionProvider,
            isAccessibilityEnabled.value,
            density,
            popupId,
        ).apply {
            setContent(parentComposition) {
                PopupContent(this@apply) {
                    currentContent()
                }
            }
        }
    }

    DisposableEffect(popupLayout) {
        popupLayout.show()
        popupLayout.updateParameters(onDismissRequest, layoutDirection)

        onDispose {
            popupLayout.disposeComposition()
        }
    }

    // This runs after every committed recomposition, so the holder has the newest dismiss callback
    // and layout direction.
    SideEffect {
        popupLayout.updateParameters(onDismissRequest, layoutDirection)
    }

    // This layout takes no space and has no children. It only reports its global position to the
    // holder as the anchor and records the layout direction during measure.
    Layout(
        content = {},
        modifier = Modifier.onGloballyPositioned { childCoordinates ->
            popupLayout.updateParentLayoutCoordinates(childCoordinates)
        },
        measurePolicy = { _, _ ->
            popupLayout.parentLayoutDirection = layoutDirection
            layout(0, 0) {}
        },
    )
}
