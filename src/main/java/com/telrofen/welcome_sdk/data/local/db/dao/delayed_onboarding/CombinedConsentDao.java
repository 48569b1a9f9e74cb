/*
 * Declares storage for combined consent entities, found by a numeric id: inserting yields a Long
 * in a Single, while deleting and updating report only completion.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

public interface CombinedConsentDao {
    Single<Long> insertCombinedConsent(CombinedConsentEntity combinedConsentEntity);

    /**
     * A Maybe lets a missing id finish without emitting anything.
     */
    Maybe<CombinedConsentEntity> getCombinedConsentById(long id);

    Completable deleteAll();

    Completable update(CombinedConsentEntity entity);
}
