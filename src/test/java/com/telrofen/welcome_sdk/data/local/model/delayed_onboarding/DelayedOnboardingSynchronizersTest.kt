/*
 * Drives ProcessIdSynchronizer and FaceMatchSynchronizer against a repository whose processId and
 * processFace always fail with the current `failure`, and counts each call. The tests switch
 * `failure` between HTTP errors built from Retrofit error responses and an IOException. They then
 * read the result of syncFunction: some failures come back as a kept error result, and others make
 * the Single fail. A ProcessIdEntity built as (1L, false, true) makes sync complete without
 * calling the repository.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.core.util.Pair
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.io.IOException

/** The delayed onboarding's synchronizers: which server failures are kept as a stored answer and which fail the sync. */
@RunWith(RobolectricTestRunner::class)
class DelayedOnboardingSynchronizersTest {

    /**
     * Reassigned between cases; the stubs read it at each call, so one synchronizer can be tried
     * against several failures.
     */
    private var failure: Throwable = IOException("offline")
    /**
     * Counts calls to either stub; only the already-sent case asserts it.
     */
    private var calls = 0

    private val repository = object : IncodeWelcomeRepository(null, null) {
        override fun processId(shouldCrop: Boolean): Observable<Pair<IdProcessResult, ResponseIdSummary>> {
            calls++
            return Observable.error(failure)
        }

        override fun processFace(matchType: FaceMatch.MatchType?, save: Boolean): Single<ResponseProcessFace> {
            calls++
            return Single.error(failure)
        }
    }

    /**
     * An HttpException for the given status code, with a "{}" body and no media type.
     */
    private fun refused(code: Int) = HttpException(retrofit2.Response.error<Any>(code, "{}".toResponseBody(null)))

    /** The module repositories are only reached when an answer is saved, which these cases stop before. */
    private inline fun <reified T> unsaved(): T {
        // Reflection reads the Unsafe singleton so that allocateInstance can create T without
        // running any constructor; the instance's fields keep their default values.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        return (field.get(null) as sun.misc.Unsafe).allocateInstance(T::class.java) as T
    }

    @Test
    fun aProcessingAlreadySentIsNotSentAgain() {
        // sync() completes and, by the count checked below, never calls processId.
        ProcessIdSynchronizer(repository, unsaved(), ProcessIdEntity(1L, false, true)).sync().test().assertComplete()

        assertEquals(0, calls)
    }

    @Test
    fun aRefusedOrRejectedProcessingIsKeptAsAnErrorAndANetworkFailureFailsTheSync() {
        val synchronizer = ProcessIdSynchronizer(repository, unsaved(), ProcessIdEntity(1L, true, false))
        failure = refused(400)
        // blockingGet returns the kept answer: a 400 comes back as an ERROR result holding the
        // very same exception.
        val kept = synchronizer.syncFunction().blockingGet() as IdProcessResult
        assertEquals(ResultCode.ERROR, kept.resultCode)
        assertSame(failure, kept.error)

        // A 409 is also kept as an error result.
        failure = refused(409)
        assertEquals(ResultCode.ERROR, (synchronizer.syncFunction().blockingGet() as IdProcessResult).resultCode)

        // An IOException is not kept, so the Single fails with it.
        failure = IOException("offline")
        synchronizer.syncFunction().test().assertError(failure)
    }

    @Test
    fun onlyABadRequestFaceMatchIsKeptAsItsError() {
        val synchronizer = FaceMatchSynchronizer(repository, unsaved(), FaceMatchEntity(1L, FaceMatch.MatchType.ID_SELFIE))
        failure = refused(400)
        // For face match, a 400 is kept as the wrapper's processError.
        assertSame(failure, (synchronizer.syncFunction().blockingGet() as WrappedResponseProcessFace).processError)

        // A 500 is not kept and fails the sync.
        failure = refused(500)
        synchronizer.syncFunction().test().assertError(failure)
    }
}
