/*
 * Declares reactive access to delayed onboarding records: read all or one by id, insert returning
 * a row id, update, list completed unsynced records, fetch a record's flow config id, and delete
 * all.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.List;

public interface DelayedOnboardingDao {

    Maybe<List<DelayedOnboardingEntity>> getAll();

    Single<Long> insert(DelayedOnboardingEntity delayedOnboardingEntity);

    Completable updateDelayedOnboarding(DelayedOnboardingEntity delayedOnboardingEntity);

    /**
     * A Maybe may complete without a value when no record has this id.
     */
    Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long onboardingId);

    Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings();

    Single<Long> getFlowConfigId(long onboardingId);

    Completable deleteAll();
}
