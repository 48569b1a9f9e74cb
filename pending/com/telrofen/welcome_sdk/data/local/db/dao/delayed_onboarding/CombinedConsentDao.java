package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import io.reactivex.Completable;
import io.reactivex.a0_2;
import io.reactivex.l_2;

/**
 * Inserts emit a Long and lookups take a long id; update takes the whole entity.
 */
public interface CombinedConsentDao {
    a0_2<Long> insertCombinedConsent(CombinedConsentEntity combinedConsentEntity);

    l_2<CombinedConsentEntity> getCombinedConsentById(long id);

    Completable deleteAll();

    Completable update(CombinedConsentEntity entity);
}
