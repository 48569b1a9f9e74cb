package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;

import io.reactivex.Completable;
import io.reactivex.a0_2;
import io.reactivex.l_2;

import java.util.List;

public interface DocumentScanDao {

    a0_2<Long> insertDocumentScan(DocumentScanEntity result);

    l_2<DocumentScanEntity> getDocumentScanById(long scanId);

    Completable update(DocumentScanEntity documentScanEntity);

    a0_2<List<DocumentScanEntity>> getFilesForDeletion();
}
