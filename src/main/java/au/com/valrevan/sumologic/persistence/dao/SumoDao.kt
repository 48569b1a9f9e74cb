package au.com.valrevan.sumologic.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.valrevan.sumologic.persistence.entity.AppEvent
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * CRUD implementation to provide data to the repository.
 * A change to the data will re-emit from [watchAppEventsWithLimit].
 */
@Dao
internal interface SumoDao {

    /**
     * Get all events from the table.
     *
     * @return a [List] of [AppEvent].
     */
    @Query("SELECT * FROM appEvents")
    fun getAllAppEvents(): Single<List<AppEvent>>


    /**
     * With no ORDER BY, SQLite chooses which rows the LIMIT returns.
     */
    @Query("SELECT * FROM appEvents LIMIT :limit")
    fun getEvents(limit: Int): Single<List<AppEvent>>

    /**
     * Insert an event in the database. If it already exists, replace it.
     *
     * @param appEvent an event to be inserted or replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(appEvent: AppEvent)

    /**
     * Rows are matched by primary key id only. Events must carry ids read from the table; an
     * unknown id deletes nothing.
     */
    @Delete
    fun deleteEvents(events: List<AppEvent>)


    /**
     * Clears every row, including events logged after a batch was read or sent.
     */
    @Query("DELETE FROM appEvents")
    fun deleteAllAppEvents()

    /**
     * Watch up to [limit] events from the table.
     *
     * @return a [List] of [AppEvent]s.
     */
    @Query("SELECT * FROM appEvents LIMIT :limit")
    fun watchAppEventsWithLimit(limit: Int): Flowable<List<AppEvent>>
}
