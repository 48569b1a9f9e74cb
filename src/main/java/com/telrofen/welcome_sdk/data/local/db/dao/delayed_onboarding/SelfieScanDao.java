/*
 * Declares reactive persistence of selfie scan rows: lookup by id, insert, update, listing rows
 * selected for file deletion, clearing all rows, and removing a row's file path.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Dao for selfie scan entity model
 */
public interface SelfieScanDao {

    /**
     * Returns a Maybe, so callers must handle an id that matches no row.
     */
    Maybe<SelfieScanEntity> getSelfieScanById(long id);

    Single<Long> insertSelfieScan(SelfieScanEntity selfieScan);

    Completable update(SelfieScanEntity selfieScan);

    Single<List<SelfieScanEntity>> getFilesForDeletion();

    Completable deleteAll();

    Completable removeFilePath(SelfieScanEntity selfieScan);
}
