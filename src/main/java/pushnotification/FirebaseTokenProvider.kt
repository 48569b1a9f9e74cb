package pushnotification

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

/**
 * This installation's push token, from Firebase Cloud Messaging.
 */
class FirebaseTokenProvider {

    /** Emits the current token, or the error Firebase gives when it has none. */
    fun getToken(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            if (token != null) {
                emitter.onSuccess(token)
            } else {
                emitter.onError(task.exception ?: IllegalStateException("No push token"))
            }
        }
    }
}
