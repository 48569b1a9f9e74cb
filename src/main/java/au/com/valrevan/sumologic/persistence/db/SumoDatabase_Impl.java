/*
 * Builds Room's open helper for the single app_event table, creating it on a new file, dropping it
 * on destructive migration and forwarding each lifecycle event to the registered callbacks. The
 * invalidation tracker watches app_event, clearAllTables empties it, and sumoDao lazily builds one
 * DAO that is shared by every caller of this database instance.
 */
package au.com.valrevan.sumologic.persistence.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import au.com.valrevan.sumologic.persistence.dao.SumoDao;
import au.com.valrevan.sumologic.persistence.dao.SumoDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of [SumoDatabase], in the form Room generates: one table, app_event, with the
 * columns that SumoDao_Impl binds and reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SumoDatabase_Impl extends SumoDatabase {
  // Volatile so the unlocked read in sumoDao sees a fully built DAO published by another thread.
  private volatile SumoDao _sumoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the same identity hash is passed for both the current and the legacy hash
    // that Room compares on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from being reused after rows are deleted; the timestamp and
        // values are free text, and either may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_event` (`event_timestamp` TEXT, `event_values` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash so a later open can compare it with the schema this class
        // expects.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs during a destructive migration; callbacks hear of it only after the table is gone,
        // and createAllTables then builds it again.
        db.execSQL("DROP TABLE IF EXISTS `app_event`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database handle is set before the tracker is initialised and callbacks run, since
        // both may use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports the schema as valid without checking columns, so any existing app_event layout
        // is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views; app_event is the only table tracked for invalidation.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "app_event");
  }

  @Override
  public void clearAllTables() {
    // Room's check fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint follows the end of the transaction so the delete reaches the main file;
      // VACUUM cannot run inside a transaction, hence the inTransaction test when an outer one is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check that every converter the DAO declares was supplied to the builder.
    _typeConvertersMap.put(SumoDao.class, SumoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SumoDao sumoDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null test under the lock stops two threads from each building one.
    if (_sumoDao != null) {
      return _sumoDao;
    } else {
      synchronized (this) {
        if (_sumoDao == null) {
          _sumoDao = new SumoDao_Impl(this);
        }
        return _sumoDao;
      }
    }
  }

  private static final String IDENTITY_HASH = "sumo_app_event_1";
}
