/*
 * Inserts one IdScanEntity as a Callable and returns the row id from the DAO's insertion adapter.
 * call delegates to insertEntity, which opens a transaction on the DAO's database, inserts, marks
 * the transaction successful and ends it in a finally block. The two static counters are shared by
 * every instance without locking.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import java.util.concurrent.Callable;

class IdScanDao_Impl$4 implements Callable {
    private static int stateA = 1;
    private static int stateB = 0;
    private IdScanDao_Impl impl;
    private IdScanEntity entity;


    IdScanDao_Impl$4(IdScanDao_Impl dao, IdScanEntity row) {
        this.impl = dao;
        this.entity = row;
    }

    private Long insertEntity() throws Exception {
        int entryBranch = stateB + 19;
        stateA = entryBranch % 128;
        int i = entryBranch % 2;
        // The transaction begins before the try, so endTransaction only runs once one is open; if
        // insertAndReturnId throws, setTransactionSuccessful is skipped and the insert is rolled
        // back.
        impl.database.beginTransaction();

        Long result;
        try {
            result = impl.insertionAdapter.insertAndReturnId(entity);
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
        }

        int exitBranch = stateA + 39;
        stateB = exitBranch % 128;
        if (exitBranch % 2 != 0) {
            throw null;
        } else {
            return result;
        }
    }

    @Override
    public Object call() throws Exception {
        int branch = stateA + 57;
        stateB = branch % 128;
        if (branch % 2 != 0) {
            insertEntity();
            throw null;
        } else {
            return insertEntity();
        }
    }
}
