package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import io.reactivex.Completable;
import io.reactivex.l_2;

import java.util.List;

/**
 * DAO for Flow modules entity
 */
public interface FlowModulesDao {

    l_2<List<FlowModulesEntity>> getFlowModulesByConfigId(long configId);

    Completable setFlowModules(FlowModulesEntity flowModules);

    l_2<Long> getModuleIdByConfigId(long configId, String moduleName);

    Completable deleteAll();
}
