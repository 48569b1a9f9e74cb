/*
 * Declares clearing, and resetting the app component with an optional profile, business channel
 * and full flag.
 */
package reset

import au.com.valrevan.repository.support.model.UserBusinessChannel

interface AppResetter {
    fun clear()
    fun resetAppComponent(profile : String?= null, userBusinessChannel: UserBusinessChannel ?= null, full : Boolean = false)
}
