/*
 * Contract for injecting dependencies into a SettingsFragment.
 */
package app.di3

import app.settings.SettingsFragment

interface EventInjector  {
    fun inject(settings: SettingsFragment)
}
