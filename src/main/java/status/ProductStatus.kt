/*
 * Declares seven product states, with ordinals following this declaration order.
 */
package status

enum class ProductStatus {
    ACTION_REQUIRED,
    ACTIVE,
    PAUSED,
    PENDING,
    CANCELLED,
    EXPIRED,
    UNKNOWN
}
