/*
 * Declares insertion of ID scan result rows, which emits a Long through a Single, and a
 * Completable that clears them.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Dao for id scan response entity model
 */
public interface IdScanResultDao {
    Single<Long> insertIdScanResult(IdScanResultEntity idScanResult);

    Completable deleteAll();
}
