package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.a0_2;
import io.reactivex.l_2;

import java.util.List;

public interface DelayedOnboardingDao {

    l_2<List<DelayedOnboardingEntity>> getAll();

    a0_2<Long> insert(DelayedOnboardingEntity delayedOnboardingEntity);

    Completable updateDelayedOnboarding(DelayedOnboardingEntity delayedOnboardingEntity);

    l_2<DelayedOnboardingEntity> getDelayedOnboardingById(long onboardingId);

    a0_2<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings();

    a0_2<Long> getFlowConfigId(long onboardingId);

    Completable deleteAll();
}
