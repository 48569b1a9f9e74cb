/*
 * Declares reactive access to flow configuration rows: lookup by id together with the related
 * delayed onboarding data, insertion emitting a Long, and clearing all rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

/**
 * DAO for flow config model
 */
public interface FlowConfigDao {

    /**
     * Returns a Maybe, so a missing id completes without a value instead of failing.
     */
    Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(long id);

    Single<Long> insert(FlowConfigEntity flowConfigEntity);

    Completable deleteAll();
}
