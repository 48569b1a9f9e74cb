/*
 * Stores event maps in Room and sends them to the collector. logAppEvents stamps a map with the
 * current time and inserts it, while reads, deletes and watches pass straight through to the DAO.
 * postToSumo turns events into SumoEvents, joins their JSON into a plain-text body and pushes it
 * with sumoKey. Every operation subscribes on ioScheduler, so DAO and network work runs off the
 * caller's thread. postToSumo itself does not delete what it sent.
 */
package au.com.valrevan.sumologic.repository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import au.com.valrevan.sumologic.api.SumoApi
import au.com.valrevan.sumologic.api.model.SumoEvent
import au.com.valrevan.sumologic.persistence.dao.SumoDao
import au.com.valrevan.sumologic.persistence.entity.AppEvent
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import timber.log.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * A concrete implementation of [SumoRepository].
 *
 * @constructor Create an instance to provide data from either api or database.
 *
 * @param sumoDao The data managed by Room.
 * @param sumoApi The data managed by Retrofit2.
 * @param ioScheduler a thread provides for asynchronous tasks.
 * @param sumoKey the key passed to [SumoApi.pushSumoEvent].
 */
internal class SumoRepositoryImpl(
        private val sumoDao: SumoDao,
        private val sumoApi: SumoApi,
        private val ioScheduler: Scheduler,
        private val sumoKey: String
) : SumoRepository {

    /**
     * Transfer a list of [AppEvent]s as a list of [SumoEvent]s.
     * Events without a log event or log level are skipped.
     *
     * @return transformed list of SumoEvents.
     */
    private fun transformToSumoEvents(allEvent: List<AppEvent>): List<SumoEvent> {
        // Skipped events are collected as nulls and removed at the end, so the output can be
        // shorter than the input. An empty input gives an empty list.
        val eventList = mutableListOf<SumoEvent?>().apply {
            allEvent.onEach { appEvent ->
                val logEvent = appEvent.map["log_event"]
                val logLevel = appEvent.map["log_level"]
                // An event needs both log_event and log_level to be non-empty. For example, a map
                // with log_event "x" and no log_level is logged as a warning and dropped.
                val sumoEvent = if (logEvent.isNullOrEmpty()) {
                    Timber.tag(TAG).w("Missing tag log_event for event ${appEvent.map["task"]}")
                    null
                } else if (logLevel.isNullOrEmpty()) {
                    Timber.tag(TAG).w("Missing tag log_level for event ${appEvent.map["task"]}")
                    null
                } else {
                    // A numeric field that fails to parse, such as response_code "abc", becomes
                    // null and does not drop the event.
                    SumoEvent(
                            appEvent.map["app_name"],
                            appEvent.map["app_version"],
                            appEvent.map["build_model"],
                            appEvent.map["os_version"],
                            logLevel,
                            logEvent,
                            appEvent.map["mac"],
                            appEvent.map["trace_id"],
                            appEvent.map["request_url"],
                            appEvent.map["task"],
                            appEvent.map["operation"],
                            appEvent.map["response_code"]?.toIntOrNull(),
                            appEvent.map["elapsed_time"]?.toLongOrNull(),
                            appEvent.map["error_code"],
                            appEvent.map["error_message"],
                            appEvent.map["challenge_id"],
                            appEvent.map["activity_id"],
                            appEvent.map["status"],
                            appEvent.map["geofence_name"],
                            appEvent.map["event_time"]?.toLongOrNull()
                    )
                }
                add(sumoEvent)
            }
        }
        return eventList.filterNotNull()
    }

    /**
     * Get the current datetime in the format yyyy-MM-dd'T'HH:mm:ssZZZZZ.
     *
     * @return a [String].
     */
    private fun getCurrentDateTime(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val now: Calendar = GregorianCalendar()
        now.timeInMillis = currentTimeMillis
        // Locale.ENGLISH keeps the output the same whatever the device locale is. The calendar
        // uses the default time zone, so the offset is the local one.
        val format: DateFormat = SimpleDateFormat(DATE_FORMAT_INCLUDING_TIMEZONE, Locale.ENGLISH)
        format.calendar = now
        return format.format(now.time)
    }

    /**
     * fromCallable delays the DAO call until subscription, and subscribeOn runs it on ioScheduler.
     */
    override fun deleteEvents(events: List<AppEvent>) = Completable.fromCallable {
        sumoDao.deleteEvents(events)
    }.subscribeOn(ioScheduler)

    override fun getAllAppEvents(): Single<List<AppEvent>> = sumoDao.getAllAppEvents().subscribeOn(ioScheduler)

    override fun getEvents(count: Int): Single<List<AppEvent>> = sumoDao.getEvents(count).subscribeOn(ioScheduler)

    override fun deleteAllAppEvents() = Completable.fromCallable {
        sumoDao.deleteAllAppEvents()
    }.subscribeOn(ioScheduler)

    override fun logAppEvents(map: Map<String, String>) = Completable.fromCallable {
        // The timestamp is taken when the Completable is subscribed, not when logAppEvents is
        // called.
        sumoDao.insertEvent(AppEvent(getCurrentDateTime(), map))
    }.subscribeOn(ioScheduler)


    /**
     * Transform the given events into the body accepted by Sumo, then push it to Sumo.
     *
     * @return a [Completable] from [SumoApi.pushSumoEvent].
     */
    override fun postToSumo(events: List<AppEvent>): Completable = Single.defer {
                // defer runs the transformation and the body building at subscription time on
                // ioScheduler, not when postToSumo is called.
                val sumoEvents = transformToSumoEvents(events)
                // Each SumoEvent becomes one JSON object, separated from the next by a blank line,
                // so two events give "{...}\n\n{...}". If no events pass the filter, an empty body
                // is still sent.
                val sumoBody = sumoEvents.joinToString("\n\n") { Gson().toJson(it) }
                val body: okhttp3.RequestBody = okhttp3.RequestBody.create("text/plain".toMediaTypeOrNull(), sumoBody)
                // Logs how many events were sent out of those given, for example "Sending 3/5"
                // when two events lacked the required tags.
                Timber.tag("SumoRepositoryImpl").i("Sending ${sumoEvents.size}/${events.size} to sumo")
                Single.just(body)
            }
            .flatMapCompletable { requestBody ->
                sumoApi.pushSumoEvent(sumoKey, requestBody)
            }
            .subscribeOn(ioScheduler)

    override fun watchEventsWithLimit(limit: Int): Flowable<List<AppEvent>> {
        // The DAO's Flowable emits again when the table changes, so subscribers get up to limit
        // current rows after each insert or delete.
        return sumoDao.watchAppEventsWithLimit(limit).subscribeOn(ioScheduler)
    }

    companion object {

        const val DATE_FORMAT_INCLUDING_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        const val TAG = "SumoRepositoryImpl"
    }
}
