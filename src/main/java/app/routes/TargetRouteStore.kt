package app.routes

import app.payment2.AppException

/**
 * Provides features for accessing and setting the application's selected target route.
 */
interface TargetRouteStore {

    /**
     * Retrieves the application's selected target route.
     */
    fun getSelectedRoute(): String?

    /**
     * Sets the application's target route.
     */
    fun setSelectedRoute(route: String?)

    /**
     * Returns the set of routes available for selection.
     */
    fun getRoutes(): Set<String>

    /**
     * Adds a route to the set of routes available for selection.
     */
    fun addRoute(targetRoute: String)

    /**
     * Removes a route from the set of routes available for selection.
     */
    fun removeRoute(targetRoute: String)

    /**
     * Renames a route from the set of routes available for selection.
     */
    fun renameRoute(old: String, new: String)

    /**
     * Thrown when a route to select or rename does not exist.
     */
    class RouteNotFoundException(message: String) : AppException(message)

    /**
     * Thrown when trying to add a route that already exists.
     */
    class RouteAlreadyExistsException(message: String) : AppException(message)
}
