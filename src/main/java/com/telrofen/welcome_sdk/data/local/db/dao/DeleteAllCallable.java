/*
 * Clears a table through the DAO's shared delete-all statement when run as a Callable, with call
 * handing off to deleteAll and returning its null Void result. The statement is borrowed from
 * dao.deleteAllStatement and given back only after the transaction ends, on success and on failure
 * alike. The static counter and state fields are shared by every instance and rewritten on each
 * call.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteAllCallable implements Callable<Void> {
    private static int counter = 0;
    private static int state = 1;
    /**
     * Supplies both the database and the reusable statement, so it must be non-null before call
     * runs.
     */
    private FaceInfoDao_Impl dao;

    DeleteAllCallable(FaceInfoDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        int i = counter + 7;
        state = i % 128;
        Void result;
        if (i % 2 == 0) {
            result = deleteAll();
            int i1 = 44 / 0;
        } else {
            result = deleteAll();
        }
        int i2 = state + 61;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Runs the shared statement inside a transaction and hands it back afterwards.
    private Void deleteAll() throws Exception {
        int i = counter + 117;
        state = i % 128;
        int i2 = i % 2;
        SupportSQLiteStatement deleteAllStatement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            deleteAllStatement.executeUpdateDelete();
            // Marking success before endTransaction makes the delete commit instead of rolling
            // back.
            dao.database.setTransactionSuccessful();
            dao.database.endTransaction();
            dao.deleteAllStatement.release(deleteAllStatement);
            int i3 = counter + 63;
            state = i3 % 128;
            if (i3 % 2 != 0) {
                return null;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return null;
        } catch (Throwable th) {
            // Without the success mark the delete rolls back; the statement is still released
            // before the error is rethrown.
            dao.database.endTransaction();
            dao.deleteAllStatement.release(deleteAllStatement);
            throw th;
        }
    }
}
