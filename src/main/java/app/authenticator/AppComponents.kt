package app.authenticator

import android.content.Context
import app.di5.AppComponent
import app.di6.ApplicationComponent
import au.com.valrevan.authenticator.AuthenticatorApplication

/*
 * The app's graphs as the screens reach them: the app graph, and the graph of a login (a user
 * account), from any context of the app. The first commit imported these from eleven packages
 * (authenticator, core, authcore, auth, injection, di, user, usercomponent, …); this is the one
 * definition, and the callers import it from here.
 */

private val Context.application: AuthenticatorApplication
    get() = applicationContext as AuthenticatorApplication

/** The app graph. */
fun getAppComponent(context: Context): AppComponent = context.application.dependencyInjector

/** The app graph. */
@JvmName("appComponentOf")
fun Context.getAppComponent(): AppComponent = getAppComponent(this)

/** The app graph. */
val Context.appComponent: AppComponent
    @JvmName("appComponentProperty") get() = getAppComponent(this)

/** The graph of the login [userId], or of the default login when [userId] is null. */
fun getUserComponent(context: Context, userId: String?): ApplicationComponent =
    if (userId == null) context.application.getDefaultMacComponent() else context.application.getMacComponent(userId)

/** The graph of the default login. */
fun getUserComponent(context: Context): ApplicationComponent = getUserComponent(context, null)

/** The graph of the login [userId], or of the default login when [userId] is null. */
@JvmName("userComponentOf")
fun Context.getUserComponent(userId: String?): ApplicationComponent = getUserComponent(this, userId)

/** The graph of the default login. */
@JvmName("userComponentOf")
fun Context.getUserComponent(): ApplicationComponent = getUserComponent(this, null)

/** The graph of the default login (the one a login screen works on before it knows the user). */
fun getUserComponentDefaults(context: Context): ApplicationComponent = getUserComponent(context, null)

/** The graph of the default login. */
@JvmName("userComponentDefaultsOf")
fun Context.getUserComponentDefaults(): ApplicationComponent = getUserComponentDefaults(this)

/** Forgets the logins' graphs and builds the app graph again from what is stored. */
fun resetApplication(context: Context) {
    context.application.apply {
        clear()
        resetAppComponent()
    }
}

/** Forgets the logins' graphs and builds the app graph again from what is stored. */
@JvmName("resetApplicationOf")
fun Context.resetApplication() = resetApplication(this)
