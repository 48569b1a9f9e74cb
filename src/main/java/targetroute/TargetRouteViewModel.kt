/*
 * Holds the debug target-route list and the current selection as Compose state for a UI, backed by
 * TargetRouteStore. Every mutator calls the store and then refresh(), which re-reads both the
 * route set and the selected route, so the UI state mirrors the store after each change. A thrown
 * error does not propagate; it becomes errorMessage and stays there until clearError() is called.
 */
package targetroute

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.routes.TargetRouteStore
import javax.inject.Inject

class TargetRouteViewModel @Inject constructor(
    private val targetRouteRepository: TargetRouteStore
) : ViewModel() {

        private val mutableTargetRoutes = mutableStateOf<Set<String>>(emptySet())
        val targetRoutes: State<Set<String>> = mutableTargetRoutes

        private val mutableSelectedTargetRoute = mutableStateOf<String?>(null)
        val selectedTargetRoute: State<String?> = mutableSelectedTargetRoute

        private val mutableErrorMessage = mutableStateOf("")
        val errorMessage: State<String> = mutableErrorMessage

        /**
         * Fills the routes and selection from the store as soon as the view model is created.
         */
        init {
            refresh()
        }

        private fun postError(error: Throwable) {
            // A throwable without a message still yields a non-empty fallback text.
            mutableErrorMessage.value = error.message ?: "Something went wrong!"
        }

        private fun refresh() {
            try {
                // If getRoutes throws, the selection is not read and keeps its previous value.
                mutableTargetRoutes.value = targetRouteRepository.getRoutes()
                mutableSelectedTargetRoute.value = targetRouteRepository.getSelectedRoute()
            } catch (error: Throwable) {
                postError(error)
            }
        }

        fun addTargetRoute(targetRoute: String) {
            try {
                targetRouteRepository.addRoute(targetRoute)
                refresh()
            } catch (error: Throwable) {
                postError(error)
            }
        }

        fun clearError() {
            mutableErrorMessage.value = ""
        }

        fun removeTargetRoute(targetRoute: String) {
            try {
                targetRouteRepository.removeRoute(targetRoute)
                refresh()
            } catch (error: Throwable) {
                postError(error)
            }
        }

        /**
         * A null route is passed straight to the store.
         */
        fun selectTargetRoute(targetRoute: String?) {
            try {
                targetRouteRepository.setSelectedRoute(targetRoute)
                refresh()
            } catch (error: Throwable) {
                postError(error)
            }
        }

        fun updateTargetRoute(oldTargetRoute: String, newTargetRoute: String) {
            try {
                targetRouteRepository.renameRoute(oldTargetRoute, newTargetRoute)
                refresh()
            } catch (error: Throwable) {
                postError(error)
            }
        }
}
