/*
 * Declares insertion of process id result rows, which emits a Long through a Single, and a
 * Completable that removes every stored result.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Dao for process id response entity model
 */
public interface ProcessIdResultDao {

    Single<Long> insertProcessIdResult(ProcessIdResultEntity processIdResultEntity);

    Completable deleteAll();
}
