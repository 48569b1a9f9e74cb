/*
 * Declares the asynchronous operations on stored events: recording a map as an event, reading,
 * watching or deleting events, and sending a list of them to the remote collector.
 */
package au.com.valrevan.sumologic.repository

import au.com.valrevan.sumologic.persistence.entity.AppEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The interface implemented by [SumoRepositoryImpl].
 */
internal interface SumoRepository {

    fun watchEventsWithLimit(limit:Int): Flowable<List<AppEvent>>

    fun postToSumo(allEvent:List<AppEvent>):Completable

    fun logAppEvents(map:  Map<String, String>):Completable

    fun getAllAppEvents(): Single<List<AppEvent>>

    fun getEvents(count:Int): Single<List<AppEvent>>

    fun deleteAllAppEvents():Completable

    fun deleteEvents(events:List<AppEvent>):Completable
}
