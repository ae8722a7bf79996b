/*
 * Finds semantics modifier nodes on a LayoutNode by walking its modifier chain from head to tail
 * and, inside each node, its tree of delegates. FocusNode takes the first semantics node of any
 * kind and wraps it, together with the layout node's collapsed semantics, in a SemanticsNode.
 * findFirstActiveNode returns the first one that merges descendants, or null. Both use bit 8 of
 * kindSet to choose where to look and aggregateChildKindSet to stop early. The suppression gives
 * access to Compose internals such as nodes, kindSet and delegate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.inspection4

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Precondition: the layout node must carry a semantics modifier and non-null collapsed semantics,
 * otherwise one of the !! assertions throws NullPointerException.
 */
internal fun FocusNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    var found: SemanticsModifierNode? = null
    val first = layoutNode.nodes.head
    // Walks the node chain for the first semantics node (kind mask 8), following delegates.
    if (first.aggregateChildKindSet and 8 != 0) {
        var head: Modifier.Node? = first
        outer@ while (head != null) {
            if (head.kindSet and 8 != 0) {
                var current: Modifier.Node? = head
                // The stack holds pending branches only when a node has several matching
                // delegates, and it is created lazily with capacity 16.
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        found = current
                        break@outer
                    }
                    if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 8 != 0) {
                                // Example: for delegates A, B and C where only A and C have the
                                // bit, A becomes current, then C pushes A and C, so C is visited
                                // before A.
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector<Modifier.Node>(16)
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // A single matching delegate is followed directly, without touching the
                        // stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    // At a dead end or a finished branch, resume from the most recently pushed
                    // delegate, or end this head's search when the stack is empty.
                    current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                }
            }
            // The aggregate set covers this node and every node after it, so a missing bit means
            // nothing further down the chain can match.
            if (head.aggregateChildKindSet and 8 == 0) {
                break
            }
            head = head.child
        }
    }
    val node = found!!.node
    val config = layoutNode.collapsedSemantics!!
    return SemanticsNode(node, mergingEnabled, layoutNode, config)
}

/**
 * Returns null when no merging semantics node exists in the chain.
 */
internal fun findFirstActiveNode(root: LayoutNode): SemanticsModifierNode? {
    var found: SemanticsModifierNode? = null
    val first = root.nodes.head
    // Same walk, but only a semantics node that merges its descendants counts.
    if (first.aggregateChildKindSet and 8 != 0) {
        var head: Modifier.Node? = first
        outer@ while (head != null) {
            if (head.kindSet and 8 != 0) {
                var current: Modifier.Node? = head
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        if (current.shouldMergeDescendantSemantics) {
                            found = current
                            break@outer
                        }
                    } else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 8 != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector<Modifier.Node>(16)
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                }
            }
            if (head.aggregateChildKindSet and 8 == 0) {
                break
            }
            head = head.child
        }
    }
    return found
}
