/*
 * Declares reactive access to stored FaceInfo records: reads return a Maybe, which may finish
 * without a value, while writes return a Completable that reports only completion or an error.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public interface FaceInfoDao {
    Maybe<List<FaceInfo>> getFaceInfos();

    Maybe<List<FaceInfo>> getFaceInfosByCustomerUUID(String customerUUID);

    Maybe<String> getCustomerUUID(String customerUUID);

    Completable addFaceInfo(FaceInfo faceInfo);

    Completable deleteFaceInfos();

    Completable removeFaceInfo(String customerUUID);

    Completable setFaceInfos(List<FaceInfo> faceInfoList);
}
