/*
 * Declares insertion of selfie scan result rows, which emits a Long through a Single, and a
 * Completable that removes every stored result.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Dao for selfie scan response entity model
 */
public interface SelfieScanResultDao {
    Single<Long> insertSelfieScanResult(SelfieScanResultEntity selfieScanResult);

    Completable deleteAll();
}
