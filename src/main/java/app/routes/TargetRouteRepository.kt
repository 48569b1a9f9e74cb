/*
 * Keeps a set of route names and one selected name in the config store under environment-scoped
 * keys, checking membership through getRoutes before selecting, renaming or adding. Rename and
 * remove write the new set first and then adjust the selection, so the selection follows the set.
 */
package app.routes

import app.payment2.PrimitiveConfigStore
import timber.log.Timber

/**
 * Implementation of target route store.
 * Uses an app repository for storing values.
 * @property appRepository repository for storing values
 * @property defaultEnvironmentName environment name the storage keys are scoped to
 */
class TargetRouteRepository(

    private val appRepository: PrimitiveConfigStore,
    private val defaultEnvironmentName: String

) : TargetRouteStore {

    companion object {
        private const val SELECTED_ROUTE_KEY = "key_selected_target_route"
        private const val ROUTE_SET_KEY = "key_target_route_set"
    }

    // Keys are scoped to the environment name.
    private val selectedRouteKey = "$SELECTED_ROUTE_KEY-$defaultEnvironmentName"
    /**
     * Example: with environment name "prod" the set key is "key_target_route_set-prod".
     */
    private val routesKey = "$ROUTE_SET_KEY-$defaultEnvironmentName"

    override fun setSelectedRoute(route: String?) {
        if (route == null) {
            appRepository.remove(selectedRouteKey)
        } else if (route !in getRoutes()) {
            throw TargetRouteStore.RouteNotFoundException("Cannot find target route: $route")
        } else {
            appRepository.matches(selectedRouteKey, route)
        }
    }

    override fun renameRoute(old: String, new: String) {
        if (old !in getRoutes()) {
            throw TargetRouteStore.RouteNotFoundException("Cannot find target route: $old")
        } else {
            // Mapping then toSet merges a rename onto an existing name: renaming "a" to "b" in
            // {"a","b"} leaves {"b"}.
            val newSet = getRoutes().map { if (it == old) new else it }.toSet()
            appRepository.containsInSet(routesKey, newSet)
            // The set is written before setSelectedRoute runs, so the new name passes its
            // membership check.
            if (old == getSelectedRoute()) {
                setSelectedRoute(new)
            }
        }
    }

    override fun getRoutes(): Set<String> {
        return try {
            appRepository.getStringSet(routesKey) ?: emptySet()
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get target route set")
            emptySet()
        }
    }

    override fun addRoute(targetRoute: String) {
        if (targetRoute in getRoutes()) {
            throw TargetRouteStore.RouteAlreadyExistsException("Target route '$targetRoute' already exists")
        } else {
            val newSet = getRoutes().toMutableSet()
            newSet.add(targetRoute)
            appRepository.containsInSet(routesKey, newSet)
        }
    }

    override fun removeRoute(targetRoute: String) {
        // There is no existence check: removing an unknown name rewrites the unchanged set.
        val newSet = getRoutes().filter { it != targetRoute }.toSet()
        appRepository.containsInSet(routesKey, newSet)
        if (targetRoute == getSelectedRoute()) {
            setSelectedRoute(null)
        }
    }

    /**
     * Read directly, without checking that the value is still in the route set.
     */
    override fun getSelectedRoute(): String? = appRepository.read(selectedRouteKey)
}
