/*
 * Ties the shared root-detection worker to this app's dependency injector.
 */
package au.com.valrevan.authenticator.worker

import android.content.Context
import androidx.work.WorkerParameters
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.worker.RootDetectionWorker

class AuthenticatorRootDetectionWorker(appContext: Context, params: WorkerParameters) :
    RootDetectionWorker(appContext, params) {

    override fun detectRoot() {
        (applicationContext as AuthenticatorApplication)
            .dependencyInjector
            .inject(this)
    }
}
