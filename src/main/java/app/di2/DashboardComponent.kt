package app.di2

import dashboard.view.DashboardFragment

/**
 * The dashboard tasks tab's component: fills the tab's injected fields.
 */
interface DashboardComponent {
    fun accept(fragment: DashboardFragment)
}
