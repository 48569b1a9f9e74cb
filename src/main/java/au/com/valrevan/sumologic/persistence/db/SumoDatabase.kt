package au.com.valrevan.sumologic.persistence.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import au.com.valrevan.sumologic.persistence.converter.GenericConverters
import au.com.valrevan.sumologic.persistence.dao.SumoDao
import au.com.valrevan.sumologic.persistence.entity.AppEvent

/**
 * Because of fallbackToDestructiveMigration below, raising this version without a migration drops
 * all stored events.
 */
@Database(entities = [AppEvent::class], version = 1)
@TypeConverters(GenericConverters::class)
internal abstract class SumoDatabase : RoomDatabase() {

    abstract fun sumoDao(): SumoDao

    companion object {

        /**
         * Volatile so a thread reading outside the lock sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: SumoDatabase? = null
        private const val DB_NAME = "sumo.db"

        /**
         * Access to this method is synchronized to guarantee that only one Room database instance
         * will ever exist, thereby avoiding multiple open database connections.
         *
         * @param context used to reach the application context.
         * @return the Room database.
         */
        fun getInstance(context: Context): SumoDatabase = INSTANCE ?: synchronized(this) {
            // The second check inside the lock stops two threads that both saw null from building
            // two databases.
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        /**
         * Only clears the reference and never closes the database. The next getInstance opens a
         * new one.
         */
        fun destroyInstance() {
            INSTANCE = null
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, SumoDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
    }
}
