// Library-internal branches of app.servis.ui.SwitchLambda.invoke, parked out of the build: R8 merged
// these Compose bodies (text field value and selection handles, accessibility, snapshot observers,
// launched-effect bookkeeping, semantics and layout passes, view interop, channel send) into the app
// class; the linked libraries run them.
package app.servis.ui

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.LayoutNode
import app.accessibility.AccessibilityStateListener
import app.lambdas.ItemListState
import app.cardui.SwitchMapLambdas
import app.channels.ValueSink
import app.errors.NoMatchingBranchException
import app.filter.FocusNode
import app.geometry.ItemId
import app.graphics.LayerHolder
import app.input.LayoutParams
import app.inspection.ui.PointPacking
import app.inspection.ui.clampFloat
import app.inspection.ui.clampIndex
import app.layout.ChainHeadNode
import app.layout.LayoutCoordinator
import app.layout.LayoutModifierNodeParent
import app.layout.ModifierNodeSemantics
import app.layout.NodeLayoutPass
import app.layout.NodeLayoutState
import app.layout.NodeUtils
import app.measure.ScopeDefaults
import app.platform.AndroidViewsRoot
import app.platform.ComposeAccessibilityBridge
import app.platform.PointerInputSlot
import app.semantics.SemanticsSettings
import app.snapshot.ScopeSet
import app.state.NodeListOwner
import app.text.StyledText
import app.text.TextRanges
import app.units.PackedSize
import app.viewinterop.ViewHolderLayout
import app.views.ViewRoots
import app.work.LaunchEntry
import app.work.LaunchLock
import kotlin.jvm.internal.Ref

/**
 * Runs one body chosen by branch, casting the untyped f and s to the types that body needs; a
 * mismatched type throws ClassCastException. Branch 9 returns an ItemId. Every other branch,
 * including 4 (which has no return of its own) and any unmatched branch number, yields Unit.
 */
private fun switchLambdaLibraryKinds(branch: Int, f: Any?, s: Any?): Any? {
        when (branch) {
            4 -> {
                // Only replace the state when selection or composition changed
                val u = s as LayoutParams
                val b = u.selection
                val v = f as StateCell<LayoutParams>

                // Composition is compared with != while the selection goes through
                // TextRanges.equal. When both match, the cell is not written at all.
                if (!TextRanges.equal(b, v.value.selection) || u.composition != v.value.composition) {
                    v.value = u
                }
            }
            9 -> {
                // Centre point for the dragged handle, or unspecified when it is too far from its line
                val n0 = s as ItemListState
                // Only the high 32 bits of a1 are used below: half of that value is the largest
                // horizontal distance allowed between the drag point and its line.
                val a1 = ((f as StateCell<PackedSize>).value).packedValue
                val c = n0.dragPosition()
                val result: Long

                // A null drag position, a missing field state or empty text all give
                // ItemId.UNSPECIFIED.
                result = if (c != null) {
                    val a = c.packedValue
                    val b = n0.fieldState
                    val text = if (b != null) (b.delegate.text as StyledText?) else null

                    if (text != null && text.text.isNotEmpty()) {
                        val value = n0.activeHandle.value
                        val mode = if (value == null) {
                            -1
                        } else {
                            // A null active handle maps to -1, and so does any ordinal whose
                            // handleSwitchMap entry is -1; both yield UNSPECIFIED.
                            SwitchMapLambdas.handleSwitchMap[value.ordinal]
                        }

                        if (mode == -1) {
                            ItemId.UNSPECIFIED
                        } else {
                            // Modes 1 and 2 take the high 32 bits of the packed selection, and
                            // mode 3 takes the low 32 bits. Any other value throws
                            // NoMatchingBranchException.
                            val xInt = when (mode) {
                                1, 2 -> {
                                    (n0.currentValue().selection shr 32).toInt()
                                }
                                3 -> {
                                    val b = n0.currentValue().selection
                                    (b and 0xFFFFFFFFL).toInt()
                                }
                                else -> throw NoMatchingBranchException()
                            }

                            val d = n0.fieldState
                            val y1 = if (d != null) d.layoutResult() else null

                            if (y1 != null) {
                                val b = if (n0.fieldState != null) (n0.fieldState!!.delegate.text as StyledText?) else null
                                if (b != null) {
                                    // The mapped offset passes through clampIndex with the bounds
                                    // 0 and the text length before it is used to look up a line.
                                    val d6 = clampIndex(n0.offsetMapping.mapOffset(xInt), 0, b.text.length)
                                    val d7 = ItemId.xOf(y1.toLocalPosition(a))

                                    val a4 = y1.paragraphs
                                    val f1 = a4.lineIndexFor(d6)
                                    val h1 = a4.lineLeft(f1)
                                    val i4 = a4.lineRight(f1)
                                    val min = Math.min(h1, i4)
                                    val max = Math.max(h1, i4)
                                    // The line's left and right edges are ordered with min and max
                                    // before the drag x is clamped between them.
                                    val c2 = clampFloat(d7, min, max)

                                    // The limit is integer-divided. With a high half of 41 the
                                    // limit is 20. For a line spanning 100..300, a drag x of 330
                                    // clamps to 300 and is 30 away, which gives UNSPECIFIED; a
                                    // drag x of 310 is 10 away and is kept.
                                    if (Math.abs(d7 - c2) > (a1 shr 32).toInt() / 2) {
                                        ItemId.UNSPECIFIED
                                    } else {
                                        val k1 = a4.lineTop(f1)
                                        // Gives the vertical middle of the line; for example, top
                                        // 100 and bottom 140 give 120.
                                        val k2 = (a4.lineBottom(f1) - k1) / 2f + k1
                                        PointPacking.pack(c2, k2)
                                    }
                                } else {
                                    ItemId.UNSPECIFIED
                                }
                            } else {
                                ItemId.UNSPECIFIED
                            }
                        }
                    } else {
                        ItemId.UNSPECIFIED
                    }
                } else {
                    ItemId.UNSPECIFIED
                }

                return ItemId(result)
            }
            15 -> {
                val y1 = s as AccessibilityStateListener
                val manager = f as AccessibilityManager
                manager.removeTouchExplorationStateChangeListener(y1)
                manager.removeAccessibilityStateChangeListener(y1)
                return Unit
            }
            16 -> {
                val b = s as IdentityArraySet<Any>
                val u = f as NodeListOwner
                var i = 0
                val os = b.values
                val len2 = b.size
                // The loop stops at b.size rather than the backing array's length, so only live
                // entries are recorded, in index order.
                while (i < len2) {
                    val o1 = os[i]
                    u.record(o1 as Any)
                    i += 1
                }
                return Unit
            }
            17 -> {
                val a1 = (s as LaunchLock).tracker
                val b = f as LaunchEntry
                val l = a1.lock
                // Removal and the emptiness check share the tracker lock. Tracking stops only when
                // this call actually removed the entry and that removal left pending empty;
                // removing an absent entry never stops it.
                synchronized(l) {
                    val removed = a1.pending.remove(b)
                    if (removed && a1.pending.isEmpty()) {
                        a1.stopTracking()
                    }
                }
                return Unit
            }
            22 -> {
                val h01 = (s as LayoutNode).nodes
                val u = f as Ref.ObjectRef<Any?>
                // Bit 8 of the tail's aggregateKinds gates the whole walk; when it is clear, no
                // node in the chain is visited.
                if (((h01.tail as FocusNode).aggregateKinds and 8) != 0) {
                    var e: FocusNode? = h01.head as ChainHeadNode
                    // Walks the chain from head through child links and expands only the entries
                    // whose kindSet has bit 8.
                    while (e != null) {
                        if ((e.kindSet and 8) != 0) {
                            var node: FocusNode? = e
                            var f: MutableVector<FocusNode>? = null

                            // f serves as a lazily created stack (capacity 16) that popNext
                            // drains. Each semantics node may replace u.element with a fresh
                            // clearing SemanticsSettings, may set merging on the current one, and
                            // then applies its semantics to it.
                            while (node != null) {
                                if (node is ModifierNodeSemantics) {
                                    if (node.clearsDescendants()) {
                                        val i = SemanticsSettings()
                                        u.element = i
                                        i.isClearing = true
                                    }
                                    if (node.mergesDescendants()) {
                                        (u.element as SemanticsSettings).isMerging = true
                                    }
                                    node.applySemantics(u.element as SemanticsSettings)
                                } else if ((node.kindSet and 8) != 0 && node is LayoutModifierNodeParent) {
                                    var o1 = node.delegate
                                    var i = 0

                                    // Counts the delegates that have bit 8. The first is held in
                                    // node. From the second one on, the held node (if any) and
                                    // each further delegate are pushed onto f, and node is nulled
                                    // so that popNext supplies the next one.
                                    while (o1 != null) {
                                        if ((o1.kindSet and 8) != 0) {
                                            i++
                                            if (i == 1) {
                                                node = o1
                                            } else {
                                                if (f == null) {
                                                    f = MutableVector(arrayOfNulls<FocusNode>(16))
                                                }
                                                if (node != null) {
                                                    f.add(node)
                                                    node = null
                                                }
                                                f.add(o1)
                                            }
                                        }
                                        o1 = o1.sibling
                                    }

                                    // A single matching delegate is visited directly
                                    if (i == 1) {
                                        continue
                                    }
                                }
                                // Reached for a semantics node, for a delegating node with zero or
                                // several matching delegates, and for any other node, so the walk
                                // continues from the stack until it is empty.
                                node = NodeUtils.popNext(f)
                            }
                        }
                        e = e.child
                    }
                }
                return Unit
            }
            23 -> {
                val k0 = s as NodeLayoutState
                val m0 = k0.outerCoordinator().lookahead
                // Uses the lookahead's placementScope when both the lookahead and its scope are
                // present; otherwise the owner's placementScope is used.
                var m01 = if (m0 != null && (m0.placementScope != null)) (m0.placementScope) else null

                if (m01 == null) {
                    m01 = (NodeUtils.ownerOf(k0.node) as AndroidViewsRoot)
                        .placementScope
                }

                val i0 = f as NodeLayoutPass
                val l0 = i0.layerBlock

                // Both paths place the outer coordinator at the same position and zIndex;
                // placeWithLayer is chosen only when the pass carries a layer block.
                if (l0 == null) {
                    val v = k0.outerCoordinator()
                    val m = i0.position
                    val n = i0.zIndex
                    m01.place(v, m, n)
                } else {
                    val v = k0.outerCoordinator()
                    val m = i0.position
                    val n = i0.zIndex
                    m01.placeWithLayer(v, m, n, l0)
                }
                return Unit
            }
            24 -> {
                val v = s as LayoutCoordinator
                val t = f as LayerHolder
                LayoutCoordinator.graphicsScope
                // Draws the coordinator into the given layer holder.
                v.draw(t)
                return Unit
            }
            25 -> {
                (s as ValueSink).submit(f)
                return Unit
            }
            26 -> {
                val t = s as AndroidViewsRoot
                val view: View = f as ViewHolderLayout

                // Removes the view without requesting a layout, then drops both map entries: the
                // layout node removed from holderToLayoutNode is the key removed from
                // layoutNodeToHolder.
                t.androidViewsHandler.removeViewInLayout(view)

                val nodeMap = t.androidViewsHandler.layoutNodeToHolder
                val key = t.androidViewsHandler.holderToLayoutNode.remove(view)
                nodeMap.remove(key)

                val a1 = ViewRoots.cachedField
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, so the detached view goes back to
                // the default accessibility importance.
                view.setImportantForAccessibility(0)
                return Unit
            }
            27 -> {
                val g0 = f as ComposeAccessibilityBridge
                val w = s as PointerInputSlot
                val g = w.horizontalRange
                val g1 = w.verticalRange
                val f1 = w.lastHorizontal
                val f2 = w.lastVertical

                // Change since the last recorded value; for example, a range now reading 150 after
                // a last value of 100 gives 50. A missing range or a missing last value gives 0.
                val f3 = if (g != null && f1 != null) {
                    g.value.invoke() - f1
                } else {
                    0.0f
                }

                val f4 = if (g1 != null && f2 != null) {
                    g1.value.invoke() - f2
                } else {
                    0.0f
                }

                // Bounds refresh, invalidation and subtree notification happen only when at least
                // one axis moved.
                if (f3 != 0.0f || f4 != 0.0f) {
                    val i2 = g0.virtualViewId(w.id)
                    val x1 = g0.currentNodes()[g0.focusedVirtualId]

                    if (x1 != null) {
                        // An IllegalStateException while setting the focused node's bounds is
                        // swallowed, so invalidate and the later steps still run.
                        try {
                            val info = g0.focusedNodeInfo
                            info?.setBoundsInScreen(g0.boundsInScreen(x1))
                        } catch (e: IllegalStateException) {
                            // ignored
                        }
                    }

                    g0.view.invalidate()

                    val x11 = g0.currentNodes()[i2]
                    if (x11 != null) {
                        val a1 = x11.node
                        if (a1 != null) {
                            val c2 = a1.layoutNode
                            // Ranges are stored under the virtual id and the subtree is notified
                            // only when the node has a layout node.
                            if (c2 != null) {
                                if (g != null) {
                                    val integer = i2
                                    g0.horizontalRanges[integer] = g
                                }
                                if (g1 != null) {
                                    val integer = i2
                                    g0.verticalRanges[integer] = g1
                                }
                                g0.notifySubtreeChanged(c2)
                            }
                        }
                    }
                }

                // The last values are refreshed on every call, even when both deltas were zero, so
                // the next call measures change from the current reading.
                if (g != null) {
                    w.lastHorizontal = g.value.invoke()
                }
                if (g1 != null) {
                    w.lastVertical = g1.value.invoke()
                }
                return Unit
            }
            28 -> {
                val ps = f as ScopeSet
                (s as Ref.ObjectRef<Any?>).element =
                    NodeUtils.readValue(ps, ScopeDefaults.defaultKey)
                return Unit
            }
        }
        return Unit
}
