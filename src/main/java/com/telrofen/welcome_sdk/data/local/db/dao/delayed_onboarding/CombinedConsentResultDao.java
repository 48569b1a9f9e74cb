/*
 * Declares storage for combined consent results: an insert yields a Long through a Single, and
 * deleteAll reports only completion or an error.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CombinedConsentResultDao {
    Single<Long> insertCombinedConsentResult(CombinedConsentResultEntity combinedConsentResultEntity);

    Completable deleteAll();
}
