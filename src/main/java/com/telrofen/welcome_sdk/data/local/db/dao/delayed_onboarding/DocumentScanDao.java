/*
 * Declares reactive access to stored document scans: insert returning a row id, fetch by id,
 * update, list scans whose files are due for deletion, clear a scan's file path, and mark a scan's
 * result saved.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.List;

public interface DocumentScanDao {

    Single<Long> insertDocumentScan(DocumentScanEntity result);

    Maybe<DocumentScanEntity> getDocumentScanById(long scanId);

    Completable update(DocumentScanEntity documentScanEntity);

    Single<List<DocumentScanEntity>> getFilesForDeletion();

    Completable removeFilePath(DocumentScanEntity documentScan);

    Completable markResultSaved(long scanId);
}
