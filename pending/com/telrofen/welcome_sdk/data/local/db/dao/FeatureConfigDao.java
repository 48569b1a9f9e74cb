package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.a0_2;

import java.util.List;

public interface FeatureConfigDao {

    a0_2<List<FeatureConfig>> getAll();

    /**
     * Insert yields a Long, while deleteAll only signals completion.
     */
    a0_2<Long> insert(FeatureConfig featureConfig);

    Completable deleteAll();
}
