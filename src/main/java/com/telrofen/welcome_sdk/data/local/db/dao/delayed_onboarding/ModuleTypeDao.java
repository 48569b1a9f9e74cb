/*
 * Declares lookup of a module type name by string id and bulk insertion of module type rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

/**
 * DAO for module type entity
 */
public interface ModuleTypeDao {

    Maybe<String> getModuleTypeName(String id);

    /**
     * Returns nothing and blocks the caller, unlike the reactive lookup above.
     */
    void insertAll(ModuleTypeEntity... moduleTypeEntities);
}
