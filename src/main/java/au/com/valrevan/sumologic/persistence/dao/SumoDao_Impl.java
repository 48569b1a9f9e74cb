/*
 * Stores AppEvent rows in the app_event table through Room, with the event's map written as a
 * single string by GenericConverters and read back through the same converter. insertEvent,
 * deleteEvents and deleteAllAppEvents each run synchronously inside their own transaction.
 * getAllAppEvents and getEvents return a one-shot Single. watchAppEventsWithLimit returns a
 * Flowable that queries again whenever app_event changes. The read paths share the same
 * row-mapping loop. None of the queries has an ORDER BY, so row order is whatever SQLite returns.
 */
package au.com.valrevan.sumologic.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import au.com.valrevan.sumologic.persistence.converter.GenericConverters;
import au.com.valrevan.sumologic.persistence.entity.AppEvent;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SumoDao_Impl implements SumoDao {
  /**
   * Database shared by every statement, adapter and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppEvent> __insertionAdapterOfAppEvent;

  /**
   * One converter instance serves both binding and reading, so a map is turned into a string and
   * back with the same rules.
   */
  private final GenericConverters __genericConverters = new GenericConverters();

  private final EntityDeletionOrUpdateAdapter<AppEvent> __deletionAdapterOfAppEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppEvents;

  public SumoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEvent = new EntityInsertionAdapter<AppEvent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an id already in the table overwrite that row instead of
        // failing, and nullif turns an id of 0 into NULL so an unsaved event is not stored under
        // id 0.
        return "INSERT OR REPLACE INTO `app_event` (`event_timestamp`,`event_values`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      // Bind positions are 1-based and follow the column order in the INSERT text: timestamp, then
      // map string, then id.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppEvent value) {
        if (value.getEventTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventTimestamp());
        }
        // If the converter yields null for the map, SQL NULL is bound instead of a string.
        final String _tmp = __genericConverters.toMap(value.getMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfAppEvent = new EntityDeletionOrUpdateAdapter<AppEvent>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id alone, so the other fields of the AppEvent passed in play no part in
        // which row is deleted.
        return "DELETE FROM `app_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // This statement has no WHERE clause, so it deletes every row; it is compiled once and reused
    // through acquire and release.
    this.__preparedStmtOfDeleteAllAppEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from app_event";
        return _query;
      }
    };
  }

  @Override
  public void insertEvent(AppEvent appEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppEvent.insert(appEvent);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block ends the transaction without committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvents(List<AppEvent> appEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element's delete runs in this one transaction, so the list is removed as a whole or
      // not at all. An empty list deletes nothing and still commits.
      __deletionAdapterOfAppEvent.handleMultiple(appEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAppEvents() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in the finally block
    // after endTransaction, so the next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAppEvents.release(_stmt);
    }
  }

  @Override
  public Single<List<AppEvent>> getAllAppEvents() {
    final String _sql = "SELECT * from app_event";
    // The pooled query holds zero arguments, and it is released only in the callable's finalize,
    // so it stays held for as long as the returned Single can still run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AppEvent>>() {
      @Override
      public List<AppEvent> call() throws Exception {
        // The cursor is closed in the finally block even when reading a column or building an
        // AppEvent throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "event_values");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AppEvent> _result = new ArrayList<AppEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_eventTimestamp;
            // A NULL column becomes a null timestamp rather than a string.
            if (_cursor.isNull(_cursorIndexOfEventTimestamp)) {
              _item_eventTimestamp = null;
            } else {
              _item_eventTimestamp = _cursor.getString(_cursorIndexOfEventTimestamp);
            }
            final Map<String,String> _item_map;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMap);
            }
            // The converter receives null when the column is NULL, so what the event's map becomes
            // in that case is decided by fromMap.
            _item_map = __genericConverters.fromMap(_tmp);
            final AppEvent _item;
            // The constructor takes only the timestamp and the map, so the id is set afterwards
            // from its own column.
            _item = new AppEvent(_item_eventTimestamp,_item_map);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AppEvent>> getEvents(int limit) {
    final String _sql = "SELECT * from app_event LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once, when the Single is built, and every subscription reuses it. With 20
    // rows stored, a limit of 50 returns 20, and SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<AppEvent>>() {
      @Override
      public List<AppEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "event_values");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AppEvent> _result = new ArrayList<AppEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_eventTimestamp;
            if (_cursor.isNull(_cursorIndexOfEventTimestamp)) {
              _item_eventTimestamp = null;
            } else {
              _item_eventTimestamp = _cursor.getString(_cursorIndexOfEventTimestamp);
            }
            final Map<String,String> _item_map;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMap);
            }
            _item_map = __genericConverters.fromMap(_tmp);
            final AppEvent _item;
            _item = new AppEvent(_item_eventTimestamp,_item_map);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AppEvent>> watchAppEventsWithLimit(int count) {
    final String _sql = "SELECT * from app_event LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    // Listing app_event makes the Flowable query again and emit a fresh list after any change to
    // that table, such as insertEvent or deleteAllAppEvents. The count bound above stays fixed for
    // the life of the Flowable.
    return RxRoom.createFlowable(__db, false, new String[]{"app_event"}, new Callable<List<AppEvent>>() {
      @Override
      public List<AppEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "event_values");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AppEvent> _result = new ArrayList<AppEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_eventTimestamp;
            if (_cursor.isNull(_cursorIndexOfEventTimestamp)) {
              _item_eventTimestamp = null;
            } else {
              _item_eventTimestamp = _cursor.getString(_cursorIndexOfEventTimestamp);
            }
            final Map<String,String> _item_map;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMap);
            }
            _item_map = __genericConverters.fromMap(_tmp);
            final AppEvent _item;
            _item = new AppEvent(_item_eventTimestamp,_item_map);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converter classes; GenericConverters is created directly as a field in this class
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
