package environmentpicker

import app.environment.AppEnvironment
import app.environment2.EnvironmentProvider
import app.payment2.PrimitiveConfigStore
import app.useraccount.UserAccountRepository
import au.com.valrevan.mvp.Presenter
import pickerview.EnvironmentPickerView

/**
 * Lists [environmentProvider]'s environments with the default one (the accounts' environment)
 * checked; choosing one stores it as the default and closes the picker, which restarts the app in it.
 */
class EnvironmentPickerPresenterImpl(
    private val versionName: String,
    private val userAccountRepository: UserAccountRepository,
    private val appRepository: PrimitiveConfigStore,
    private val environmentProvider: EnvironmentProvider,
) : Presenter<EnvironmentPickerView>(), EnvironmentPickerPresenter {

    private val environments: List<AppEnvironment> by lazy { environmentProvider.getEnvironments() }

    override fun onAttach(view: EnvironmentPickerView) {
        super.onAttach(view)
        if (!view.hasEnvironments()) {
            view.showEnvironments(environments)
        }
        val current = AppEnvironment.findByName(userAccountRepository.getDefaultEnvironment(), environments)
        if (current != null) {
            view.checkEnvironment(environments.indexOf(current))
        }
        view.showAppVersion(versionName)
    }

    override fun selectEnvironment(index: Int) {
        val environment = environments[index]
        userAccountRepository.setEnvironment(environment.name)
        view?.dismissView()
    }
}
