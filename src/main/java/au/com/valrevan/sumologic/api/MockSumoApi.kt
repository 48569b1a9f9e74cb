/*
 * Implements SumoApi without network access: every push completes immediately and ignores its key
 * and body.
 */
package au.com.valrevan.sumologic.api

import io.reactivex.Completable
import okhttp3.RequestBody

class MockSumoApi : SumoApi {
    override fun pushSumoEvent(key: String, requestbody: RequestBody): Completable {
        return Completable.complete()
    }
}
