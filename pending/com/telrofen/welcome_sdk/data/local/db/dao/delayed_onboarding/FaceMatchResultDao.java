package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;

import io.reactivex.Completable;
import io.reactivex.a0_2;

public interface FaceMatchResultDao {

    a0_2<Long> insertFaceMatchResult(FaceMatchResultEntity result);

    Completable deleteAll();
}
