/*
 * Declares reactive access to session configuration rows: lookup by id together with the related
 * delayed onboarding data, insertion emitting a Long, update, and clearing all rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

/**
 * DAO for session config entity
 */
public interface SessionConfigDao {

    /**
     * Returns a Maybe, so an unknown id completes without emitting a value.
     */
    Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(long id);

    Single<Long> insert(SessionConfigEntity sessionConfigEntity);

    Completable updateSessionConfig(SessionConfigEntity sessionConfigEntity);

    Completable deleteAll();
}
