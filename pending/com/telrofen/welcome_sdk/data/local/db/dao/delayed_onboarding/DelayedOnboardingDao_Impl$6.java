package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import java.util.concurrent.Callable;

import x4.k_2;

class DelayedOnboardingDao_Impl$6 implements Callable<Void> {
    private DelayedOnboardingDao_Impl __db;

    DelayedOnboardingDao_Impl$6(DelayedOnboardingDao_Impl __db) {
        this.__db = __db;
    }

    @Override
    public Void call() throws Exception {
        k_2 _stmt = this.__db.deleteAllStatement.acquire();
        this.__db.__db.beginTransaction();
        try {
            _stmt.C();
            this.__db.__db.setTransactionSuccessful();
            return null;
        } finally {
            this.__db.__db.endTransaction();
            this.__db.deleteAllStatement.release(_stmt);
        }
    }
}
