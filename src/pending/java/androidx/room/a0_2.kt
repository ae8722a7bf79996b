/*
 * Provides a zero-argument function object whose body is chosen by kind. Each branch casts target
 * to the type it expects, so a mismatched pair fails with ClassCastException. The branches do
 * unrelated small jobs: compiling a statement for b0_2, invalidating or toggling state, resuming a
 * frame continuation, flushing collected focus node sets, running a child placement pass, finding
 * the longest animation duration and deciding whether a press is delayed. Results vary by branch:
 * Unit, Boolean or a computed value.
 */
package androidx.room

import actions.Runnable0
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.a_2
import animation.AnimationSpec
import animation.AnimationTracker
import animation.TransitionHelper
import arrays.ArrayFactory
import collections.NodeVectorView
import conditions.ConditionHolder
import focus.NodeSetCollector
import focus.NodeSetItem
import geometry.DrawSize
import holders.ArrayHolder
import input.InputConnectionHolder
import kotlinx.coroutines.CoroutineScope
import layout.LayoutDelegate
import layout.LayoutNodeChild
import layout.MeasurePassDelegate
import layout.NodeCoordinator
import layout.NodeResolver
import markers.ThreadMarkerHolder
import measure.NodeFlag
import measure.NodeProvider
import modifiers.ModifierChain
import modifiers.ModifierHolder
import app.compose.LayoutNodeCreator
import paint.ShaderHolder
import platform.ListenerHolder
import platform.ViewLocals
import popup.CheckboxHandler
import press.PressHolder
import press.PressScope
import resources.ResourceProvider
import results.ResultBoxHolder
import retry.RetryState
import runtime.ActivityStateValue
import runtime.ChangeList
import runtime.ChangeRecord
import runtime.KeyedIndex
import runtime.PhotoUploadState
import app.cardui.ScrollOffset
import app.lambdas.ServiceContext
import toggle.ToggleHolder
import app.filter.FocusNode
import units.PackedSize
import units.ValueMarker
import views.ViewHolderRef
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * Function0 koji po [kind] bira telo koje izvrsava nad [target].
 */
class a0_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kinds 0 to 28 have their own branches, and every other value falls to the else branch, which
     * casts target to PressHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // b0_2 uses kind 0 as its lazy statement delegate, so the first call compiles its query
        // once for the shared statement.
        0 -> (target as b0_2).createNewStatement()
        1 -> ScrollOffset(target as ResourceProvider, 0f)
        // The result is cleared before semantics, measurement and draw are invalidated; the branch
        // returns true.
        2 -> {
            val holder = target as ResultBoxHolder
            holder.result.value = null
            NodeResolver.invalidateSemantics(holder)
            NodeResolver.invalidateMeasurement(holder)
            NodeResolver.invalidateDraw(holder)
            true
        }
        3 -> ThreadMarkerHolder.from((target as ServiceContext).current())
        // The service name string is the platform's input method service key; the view must be a
        // View or the cast fails.
        4 -> ((target as ViewHolderRef).view as View).context.getSystemService("input_method") as InputMethodManager
        5 -> BaseInputConnection((target as InputConnectionHolder).view, false)
        6 -> {
            val state = (target as ToggleHolder).state
            state.value = !(state.value as Boolean)
            Unit
        }
        7 -> {
            val listener = target as RetryState
            // The counter advances only when the stored generation equals the current count: with
            // generation 3 and count 3 it becomes 4, and a second call with generation 3 then sees
            // 4 and does nothing.
            val generation = listener.generation
            val counter = listener.counter
            if (generation == counter.getCount()) {
                counter.setCount(counter.getCount() + 1)
            }
            Unit
        }
        8 -> {
            (target as Runnable0).invoke()
            true
        }
        9 -> {
            // True only when both the marker and the size are non-null.
            val holder = target as ConditionHolder
            (holder.marker.value as ValueMarker?) != null && (holder.size.value as PackedSize?) != null
        }
        10 -> {
            val holder = target as ShaderHolder
            val sizeState = holder.sizeState
            var shader: Shader? = null
            // A shader is read only when the size is specified and not empty; otherwise the branch
            // returns null.
            if ((sizeState.value as DrawSize).packed != DrawSize.Unspecified &&
                !DrawSize.isEmpty((sizeState.value as DrawSize).packed)
            ) {
                shader = holder.brush.shader
            }
            shader
        }
        11 -> {
            // Grupise zapise po kljucu; zapis sa podatkom dobija slozeni kljuc.
            val groups = HashMap<Any, LinkedHashSet<ChangeRecord>>()
            // Records with null data are grouped under their key alone, and records with data go
            // under KeyedIndex(key, data). Within a group the LinkedHashSet keeps insertion order
            // and drops equal records, while the order of the groups follows HashMap and is
            // unspecified.
            val records = (target as ChangeList).records
            for (i in 0 until records.size) {
                val record = records[i] as ChangeRecord
                val key: Any = if (record.data != null) KeyedIndex(record.key, record.data) else record.key
                groups.getOrPut(key) { LinkedHashSet() }.add(record)
            }
            groups
        }
        12 -> {
            val recomposer = target as PhotoUploadState
            // The continuation is taken and the state checked under stateLock. At ShuttingDown or
            // below, a CancellationException carrying closeCause is thrown and the taken
            // continuation is not resumed.
            val continuation = synchronized(recomposer.stateLock) {
                val pending = recomposer.takeFrameContinuation()
                if ((recomposer.state.value as ActivityStateValue) <= ActivityStateValue.ShuttingDown) {
                    throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        .apply { initCause(recomposer.closeCause) }
                }
                pending
            }
            // Resuming happens after the lock is released, so the resumed code does not run while
            // stateLock is held.
            continuation?.resume(Unit)
            Unit
        }
        13 -> (target as ModifierHolder).current
        14 -> (target as ModifierChain).resolve()
        // The new array matches the source length, and every slot starts null.
        15 -> arrayOfNulls<ArrayFactory>((target as Array<ArrayHolder>).size)
        16 -> target
        17 -> (target as LayoutNodeCreator).invoke()
        18 -> {
            val state = (target as NodeProvider).state()
            val root = state.root
            // When the stored child count differs from the root's vector size, every slot is
            // flagged dirty, and a_2.P is called only if the root's measurePending is not already
            // set.
            val childCount = (root.o() as NodeVectorView).vector.size
            if (state.childCount != childCount) {
                for (entry in state.slots.entries) {
                    (entry.value as NodeFlag).dirty = true
                }
                if (!root.i0.measurePending) {
                    a_2.P(root, false, 3)
                }
            }
            Unit
        }
        19 -> {
            val handler = target as CheckboxHandler
            CheckboxHandler.parentCoordinates(handler) != null && handler.popupContentSize != null
        }
        20 -> {
            val collector = target as NodeSetCollector
            val modifierItems = collector.modifierItems
            val modifiers = collector.modifiers
            val layoutNodeItems = collector.layoutNodeItems
            // Layout nodes and their items are paired by index, so both lists must stay the same
            // length. Only attached heads and modifiers are collected, and each list pair is
            // cleared once its loop ends.
            collector.scheduled = false
            val changedNodes = HashSet<LayoutNodeChild>()
            val layoutNodes = collector.layoutNodes
            for (i in 0 until layoutNodes.size) {
                val node = layoutNodes.content[i] as a_2
                val item = layoutNodeItems.content[i] as NodeSetItem
                val head = node.h0.head as FocusNode
                if (head.attached) {
                    NodeSetCollector.collect(head, item, changedNodes)
                }
            }
            layoutNodes.clear()
            layoutNodeItems.clear()
            for (i in 0 until modifiers.size) {
                val modifier = modifiers.content[i] as LayoutNodeChild
                val item = modifierItems.content[i] as NodeSetItem
                if (modifier.attached) {
                    NodeSetCollector.collect(modifier, item, changedNodes)
                }
            }
            modifiers.clear()
            modifierItems.clear()
            // Collecting into a HashSet means a node reached from several entries gets onChanged
            // once, after all collection ends.
            for (node in changedNodes) {
                node.onChanged()
            }
            Unit
        }
        21 -> {
            // The lookahead pass is optional; only the measure pass is always marked.
            val delegate = (target as a_2).i0
            delegate.measurePass.layoutPending = true
            delegate.lookaheadPass?.layoutPending = true
            Unit
        }
        22 -> {
            val pass = target as MeasurePassDelegate
            val layoutDelegate = pass.delegate
            val node = layoutDelegate.node
            // Before placement, the order counter restarts at 0 and every child gets placeOrder
            // Int.MAX_VALUE and placed=false, with usage 2 moved to 3, so any child that is not
            // placed again keeps MAX_VALUE.
            layoutDelegate.nextChildPlaceOrder = 0
            val children = layoutDelegate.node.t()
            for (i in 0 until children.size) {
                val child = (children.content[i] as a_2).i0.measurePass
                child.previousPlaceOrder = child.placeOrder
                child.placeOrder = Int.MAX_VALUE
                child.placed = false
                if (child.usage == 2) {
                    child.usage = 3
                }
            }
            val resetChildren = node.t()
            // The alignment-line usage flags are reset before placeChildren, and after the pass
            // they are copied into previousUsedDuringLayout.
            for (i in 0 until resetChildren.size) {
                (resetChildren.content[i] as a_2).i0.measurePass.alignmentLines.usedDuringLayout = false
            }
            pass.innerCoordinator().measureResult().placeChildren()
            val placedChildren = node.t()
            // A child whose r() differs from its saved previous order triggers node.I() and
            // node.w(); if r() is still Int.MAX_VALUE, the child is also marked not placed.
            for (i in 0 until placedChildren.size) {
                val child = placedChildren.content[i] as a_2
                if (child.i0.measurePass.previousPlaceOrder != child.r()) {
                    node.I()
                    node.w()
                    if (child.r() == Int.MAX_VALUE) {
                        child.i0.measurePass.markNotPlaced()
                    }
                }
            }
            val finishedChildren = node.t()
            for (i in 0 until finishedChildren.size) {
                val lines = (finishedChildren.content[i] as a_2).i0.measurePass.alignmentLines
                lines.previousUsedDuringLayout = lines.usedDuringLayout
            }
            Unit
        }
        23 -> {
            val delegate = target as LayoutDelegate
            // The node is remeasured with the last constraints it received.
            delegate.outerCoordinator().measure(delegate.lastConstraints)
            Unit
        }
        24 -> {
            (target as NodeCoordinator).wrappedBy?.invalidateLayer()
            Unit
        }
        25 -> TransitionHelper.of((target as CoroutineScope).coroutineContext)
        26 -> {
            val tracker = target as AnimationTracker
            val animations = tracker.animations
            // The duration is the maximum of the own animations' durationNanos and the children's
            // totalDuration, and it is 0 when both lists are empty; for example, 300 and 500 give
            // 500.
            var duration = 0L
            for (i in 0 until animations.size) {
                duration = Math.max(duration, (animations[i] as AnimationSpec).currentAnimation().durationNanos)
            }
            val children = tracker.children
            for (i in 0 until children.size) {
                duration = Math.max(duration, ((children[i] as AnimationTracker).totalDuration.value as Number).toLong())
            }
            duration
        }
        27 -> {
            (target as ListenerHolder).listener = null
            Unit
        }
        28 -> {
            val scope = target as PressScope
            // A true local value returns true at once without walking the view tree.
            if (scope.readLocal(androidx.compose.foundation.gestures.a_2.c) as Boolean) {
                true
            } else {
                // Pritisak se odlaze ako neki roditelj trazi odlaganje pritiska dece.
                var parent = (NodeResolver.currentValueOf(scope, ViewLocals.localView) as View).parent
                var delayed = false
                // The walk stops at the first parent that is not a ViewGroup, so it returns false
                // when no ancestor asks for delayed child press.
                while (parent is ViewGroup) {
                    if (parent.shouldDelayChildPressedState()) {
                        delayed = true
                        break
                    }
                    parent = parent.parent
                }
                delayed
            }
        }
        else -> {
            (target as PressHolder).onPress.invoke()
            true
        }
    }
}
