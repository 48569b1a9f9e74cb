package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;

/** The SDK's database of stored faces, templates and feature flags (its _Impl is checked in). */
public abstract class WelcomeDatabase extends RoomDatabase {
    /**
     * The hand-written steps of the schema's history: 1 to 2, and 3 to 4 (2 to 3 is the _Impl's
     * auto migration, and the _Impl opens version 4). What they change is in no file: the tables
     * and their SQL are hidden strings in the _Impl, so each step stops here rather than guess.
     */
    public static final Migration migrationOne = new HiddenSqlMigration(1, 2);

    public static final Migration migrationTwo = new HiddenSqlMigration(3, 4);

    private static final class HiddenSqlMigration extends Migration {
        HiddenSqlMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            throw new IllegalStateException("WelcomeDatabase " + startVersion + " to " + endVersion
                    + ": the migration's SQL is hidden");
        }
    }

    public abstract TemplateModelDao templateModelDao();

    public abstract FaceInfoDao faceInfoDao();

    public abstract FeatureConfigDao featureConfigDao();
}
