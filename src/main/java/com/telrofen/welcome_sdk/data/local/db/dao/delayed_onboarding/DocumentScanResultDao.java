/*
 * Declares reactive insertion of a document scan result, emitting its new row id, and deletion of
 * all stored results.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DocumentScanResultDao {

    Single<Long> insertDocumentScanResult(DocumentScanResultEntity result);

    Completable deleteAll();
}
