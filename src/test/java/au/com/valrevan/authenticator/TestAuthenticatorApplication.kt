package au.com.valrevan.authenticator

import org.robolectric.TestLifecycleApplication
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Method

/**
 * The app as every Robolectric test runs it (robolectric.properties), with one addition: after each
 * test the main looper runs what is still posted, before Robolectric drops it. Compose's main
 * dispatcher is one per JVM; a callback of its dropped from the queue leaves it waiting for good, and
 * the compositions of every later test stop recomposing.
 */
class TestAuthenticatorApplication : AuthenticatorApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) = ShadowLooper.idleMainLooper()
}
