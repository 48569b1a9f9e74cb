package pickerview

import app.environment.AppEnvironment
import au.com.valrevan.mvp.MvpView

/** The debug screen that lists the environments, checks the one in use and switches to another. */
interface EnvironmentPickerView : MvpView {
    fun hasEnvironments(): Boolean
    fun showEnvironments(environmentList: List<AppEnvironment>)
    fun checkEnvironment(checkedIdx: Int)
    fun showAppVersion(appVersionName: String)
    fun dismissView()
}
