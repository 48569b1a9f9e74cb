/*
 * Uploads stored events in the background through WorkManager's RxWorker. When Sumo exists, it
 * reads up to 40 events, posts them and then deletes them. It returns success with a Boolean under
 * KEY_UPLOAD that tells whether a batch was sent.
 */
package au.com.valrevan.sumologic.worker

import android.content.Context
import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import au.com.valrevan.sumologic.Sumo
import io.reactivex.Single

class SumoUploadWorker(appContext: Context, params: WorkerParameters) :
    RxWorker(appContext, params) {

    override fun createWork(): Single<Result> {
        return if (Sumo.isCreated) {
            Sumo.instance.run {
                sumoRepository.getEvents(40)
                    .flatMap { allEvents ->
                        if (allEvents.isNotEmpty()) {
                            // Deletion is subscribed only after the post completes, so a post that
                            // errors leaves the events stored.
                            sumoRepository.postToSumo(allEvents)
                                .andThen(sumoRepository.deleteEvents(allEvents))
                                .toSingleDefault(true)
                        } else {
                            Single.just(false)
                        }
                    }
                    .map { Data.Builder().put(KEY_UPLOAD, it).build() }
                    .map { Result.success(it) }
            }
        } else {
            Single.just(Result.failure())
        }
    }

    companion object {
        private const val KEY_UPLOAD = "UploadWorker"
    }
}
