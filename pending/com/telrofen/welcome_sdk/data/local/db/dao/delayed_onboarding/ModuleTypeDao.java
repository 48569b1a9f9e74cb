package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.l_2;

/**
 * DAO for module type entity
 */
public interface ModuleTypeDao {

    l_2<String> getModuleTypeName(String id);

    void insertAll(ModuleTypeEntity... moduleTypeEntities);
}
