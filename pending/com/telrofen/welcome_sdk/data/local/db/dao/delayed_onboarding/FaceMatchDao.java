package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;

import io.reactivex.Completable;
import io.reactivex.a0_2;
import io.reactivex.l_2;

public interface FaceMatchDao {

    a0_2<Long> insertFaceMatch(FaceMatchEntity result);

    Completable updateFaceMatch(FaceMatchEntity result);

    l_2<FaceMatchEntity> getFaceMatchById(long matchId);

    Completable deleteAll();

}
