/*
 * Builds what the event repository needs: either a mock API, or a Retrofit API aimed at the
 * collector host, plus a repository wired to the Room DAO and the RxJava IO scheduler. Callers get
 * the api from provideSumoApi and then pass it to provideSumoRepository. The database comes from
 * the shared SumoDatabase singleton.
 */
package au.com.valrevan.sumologic.di

import android.content.Context
import au.com.valrevan.sumologic.api.MockSumoApi
import au.com.valrevan.sumologic.api.SumoApi
import au.com.valrevan.sumologic.persistence.db.SumoDatabase
import au.com.valrevan.sumologic.repository.SumoRepository
import au.com.valrevan.sumologic.repository.SumoRepositoryImpl
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

internal object Injection {

    /**
     * One value serves for the connect, write and read timeouts, so each phase of a slow upload
     * can wait up to two minutes before it fails.
     */
    private const val REQUEST_TIME_OUT_IN_SECONDS = 120L

    /**
     * Provides [SumoApi] to the [SumoRepositoryImpl], or a [MockSumoApi] when [useMock] is set.
     */
    @JvmStatic
    fun provideSumoApi(useMock: Boolean): SumoApi {
        if (useMock) return MockSumoApi()


        // The builder is configured in place and only built when it is handed to Retrofit below.
        val okHttpClient = (OkHttpClient.Builder()).apply {
            connectTimeout(REQUEST_TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
            writeTimeout(REQUEST_TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
            readTimeout(REQUEST_TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
        }
        val sumoRetrofitInstance = (Retrofit.Builder())
                .baseUrl("https://collectors.au.sumologic.com/")
                .client(okHttpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
        return sumoRetrofitInstance.create(SumoApi::class.java)
    }

    /**
     * Provides a [SumoRepository] backed by the Room database and the given [SumoApi].
     */
    @JvmStatic
    fun provideSumoRepository(context: Context, api: SumoApi = MockSumoApi(),sumoKey:String): SumoRepository {
        // The default api argument is the mock, so a caller that leaves it out never reaches the
        // network.
        val sumoDao = SumoDatabase.getInstance(context).sumoDao()
        return SumoRepositoryImpl(sumoDao, api, Schedulers.io(),sumoKey)
    }
}
