/*
 * Declares reactive persistence of ID scan rows: lookup by id, insert, update, listing rows
 * selected for file deletion, clearing all rows, and removing a row's file path.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Dao for id scan entity model
 */
public interface IdScanDao {

    Maybe<IdScanEntity> getIdScanById(long id);

    /**
     * The Single emits a Long on success, and any insert failure arrives as an error signal
     * instead of a value.
     */
    Single<Long> insertIdScan(IdScanEntity idScan);

    Completable update(IdScanEntity idScan);

    Single<List<IdScanEntity>> getFilesForDeletion();

    Completable deleteAll();

    Completable removeFilePath(IdScanEntity idScan);
}
