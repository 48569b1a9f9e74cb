/*
 * Contract for injecting dependencies into a DashboardFragment from the settings package.
 */
package app.di3

import app.settings.DashboardFragment

interface ConfigInjector  {
    fun inject(settings: DashboardFragment)
}
