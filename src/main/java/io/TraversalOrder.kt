/*
 * Names the two directions walk passes on to FileWalker.
 */
package io

enum class TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP
}
