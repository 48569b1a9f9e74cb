/*
 * Declares reactive access to process id rows: lookup by id, insertion emitting a Long, update,
 * and clearing all rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

/**
 * Dao for process id entity model
 */
public interface ProcessIdDao {

    /**
     * Returns a Maybe, so an unknown id completes empty.
     */
    Maybe<ProcessIdEntity> getProcessId(long id);

    Single<Long> insertProcessId(ProcessIdEntity processIdEntity);

    Completable updateProcessId(ProcessIdEntity processIdEntity);

    Completable deleteAll();

}
