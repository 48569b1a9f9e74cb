/*
 * Declares reactive access to face match records: insert emitting the new row id, update, fetch by
 * id as a Maybe, and delete all.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

public interface FaceMatchDao {

    Single<Long> insertFaceMatch(FaceMatchEntity result);

    Completable updateFaceMatch(FaceMatchEntity result);

    Maybe<FaceMatchEntity> getFaceMatchById(long matchId);

    Completable deleteAll();

}
