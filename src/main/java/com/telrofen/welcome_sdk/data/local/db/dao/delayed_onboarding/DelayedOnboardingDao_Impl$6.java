/*
 * Executes the DAO's shared prepared statement as an update or delete inside one transaction, as a
 * Callable with no result.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

class DelayedOnboardingDao_Impl$6 implements Callable<Void> {
    private DelayedOnboardingDao_Impl __db;

    DelayedOnboardingDao_Impl$6(DelayedOnboardingDao_Impl __db) {
        this.__db = __db;
    }

    @Override
    public Void call() throws Exception {
        SupportSQLiteStatement _stmt = this.__db.sharedStatement.acquire();
        this.__db.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if executeUpdateDelete returns, so a thrown failure ends the
            // transaction unmarked and it rolls back.
            this.__db.database.setTransactionSuccessful();
            return null;
        } finally {
            this.__db.database.endTransaction();
            this.__db.sharedStatement.release(_stmt);
        }
    }
}
