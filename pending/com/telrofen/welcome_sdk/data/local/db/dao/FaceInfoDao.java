package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.l_2;

import java.util.List;

/**
 * Stored FaceInfo records, read all at once or by customer UUID; writes return Completable.
 */
public interface FaceInfoDao {
    l_2<List<FaceInfo>> getFaceInfos();

    l_2<List<FaceInfo>> getFaceInfosByCustomerUUID(String customerUUID);

    l_2<String> getCustomerUUID(String customerUUID);

    Completable addFaceInfo(FaceInfo faceInfo);

    Completable deleteFaceInfos();

    Completable removeFaceInfo(String customerUUID);

    Completable setFaceInfos(List<FaceInfo> faceInfoList);
}
