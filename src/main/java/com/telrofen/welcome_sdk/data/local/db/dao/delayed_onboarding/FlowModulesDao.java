/*
 * Declares reactive reads and writes of flow module rows keyed by config id, including resolving a
 * module id from a config id and module name.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * DAO for Flow modules entity
 */
public interface FlowModulesDao {

    Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(long configId);

    Completable setFlowModules(FlowModulesEntity flowModules);

    /**
     * Returns a Maybe because no module may match the given config id and name.
     */
    Maybe<Long> getModuleIdByConfigId(long configId, String moduleName);

    Completable deleteAll();
}
