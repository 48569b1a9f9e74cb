/*
 * Declares FeatureConfig storage: listing and inserting each yield a Single value, while clearing
 * reports only completion.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface FeatureConfigDao {

    Single<List<FeatureConfig>> getAll();

    Single<Long> insert(FeatureConfig featureConfig);

    Completable deleteAll();
}
