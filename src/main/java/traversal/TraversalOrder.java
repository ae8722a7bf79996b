/*
 * Enum of two constants, TOP_DOWN and BOTTOM_UP, for picking a traversal direction.
 */
package traversal;

public enum TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP
}
