/*
 * Hosts a Compose page listing target routes and passes each user action to a view model built by
 * an injected factory. Selecting a route also closes the activity. Subclasses provide injection,
 * which must run before the view model is first used.
 */
package app.routes2

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.theme.AppTheme
import app.view.BaseMvpActivity
import au.com.valrevan.utils.ActivityViewModelFactory
import javax.inject.Inject
import targetroute.TargetRouteViewModel

/**
 * Select target route activity.
 *
 */
abstract class BaseSelectTargetRouteActivity : BaseMvpActivity()
{
    /**
     * Injections
     */
    @Inject
    lateinit var targetRouteEditorViewModelFactory: ActivityViewModelFactory<TargetRouteViewModel>

    /**
     * ViewModel.
     */
    private val viewModel: TargetRouteViewModel by viewModels { targetRouteEditorViewModelFactory }

    /**
     * Injects any required dependencies to this [BaseSelectTargetRouteActivity]
     */
    abstract fun injectDependencies()

    /**
     *
     * @param savedInstanceState [Bundle]?
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The view model's factory is lateinit and is read when the view model is first accessed
        // inside setContent, so injection must come before it.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // Each callback only forwards to the view model. Select is the one that also calls
                // finish, after the view model has recorded the choice. The error message is shown
                // until resetError clears it through the view model.
                showTargetRouteListPage(
                    targetRoutes = viewModel.targetRoutes,
                    selectedTargetRoute = viewModel.selectedTargetRoute,
                    selectTargetRoute = { targetRoute ->
                        viewModel.selectTargetRoute(targetRoute)
                        finish()
                    },
                    addTargetRoute = { viewModel.addTargetRoute(it) },
                    updateTargetRoute = { old, new ->
                        viewModel.updateTargetRoute(
                            oldTargetRoute = old,
                            newTargetRoute = new
                        )
                    },
                    removeTargetRoute = { viewModel.removeTargetRoute(it) },
                    error = viewModel.errorMessage,
                    resetError = { viewModel.clearError() },
                )
            }
        }
    }
}
