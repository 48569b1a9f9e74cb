package au.com.valrevan.modelitem.core

/**
 * Encapsulates either a resource ID or an attribute ID.
 *
 * @see resolveResourceId
 * @see resolveDimension
 * @see resolveColor
 */
data class ResourceValue(val id: Int, val isAttribute: Boolean = false)
