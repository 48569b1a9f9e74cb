package environmentpicker

import au.com.valrevan.mvp.MvpPresenter
import pickerview.EnvironmentPickerView

/** Drives the environment picker: [selectEnvironment] takes a position in the listed environments. */
interface EnvironmentPickerPresenter : MvpPresenter<EnvironmentPickerView> {
    fun selectEnvironment(index: Int)
}
