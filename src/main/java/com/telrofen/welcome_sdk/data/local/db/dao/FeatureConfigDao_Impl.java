/*
 * Reads, inserts and clears the feature_config table, each wrapped in a Single or Completable that
 * does nothing until subscribed and then runs on the subscribing thread. Both writes run inside a
 * transaction, and getAll maps every row to a FeatureConfig.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's implementation of {@link FeatureConfigDao}: the feature flags, one row each. */
public final class FeatureConfigDao_Impl implements FeatureConfigDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FeatureConfig> __insertionAdapterOfFeatureConfig;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FeatureConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeatureConfig = new EntityInsertionAdapter<FeatureConfig>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert with an existing id overwrite that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `feature_config` (`id`,`label`,`enabled`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, FeatureConfig entity) {
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getLabel());
                // Booleans are stored as 1 or 0, and getAll reads any non-zero value back as true.
                stmt.bindLong(3, entity.getEnabled() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM feature_config";
            }
        };
    }

    @Override
    public Single<List<FeatureConfig>> getAll() {
        return Single.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM feature_config", 0);
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                // The column lookups throw if the table lacks a column, before any row is read.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int label = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                int enabled = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                // An empty table yields an empty list, not an error.
                List<FeatureConfig> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(new FeatureConfig(cursor.getLong(id), cursor.getString(label), cursor.getInt(enabled) != 0));
                }
                return result;
            } finally {
                // The cursor is closed and the pooled query released even when reading throws.
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    public Single<Long> insert(FeatureConfig featureConfig) {
        return Single.fromCallable(() -> {
            __db.beginTransaction();
            try {
                // The new row id becomes the Single's value.
                long id = __insertionAdapterOfFeatureConfig.insertAndReturnId(featureConfig);
                __db.setTransactionSuccessful();
                return id;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(() -> {
            // The shared delete statement is acquired first and is always released after the
            // transaction ends.
            SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteAll.release(stmt);
            }
            // Completable ignores the callable's null and just completes.
            return null;
        });
    }

    /**
     * This table needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
