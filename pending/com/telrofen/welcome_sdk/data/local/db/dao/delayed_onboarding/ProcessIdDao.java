package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.l_2;

/**
 * Dao for process id entity model
 */
public interface ProcessIdDao {

    l_2<ProcessIdEntity> getProcessId(long id);

    Single<Long> insertProcessId(ProcessIdEntity processIdEntity);

    Completable updateProcessId(ProcessIdEntity processIdEntity);

    Completable deleteAll();

}
