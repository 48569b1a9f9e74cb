/*
 * Mixes styles: insert and deleteAll are reactive Completables, but getAll and getTemplate return
 * their results directly to the caller.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.TemplateModel;

import io.reactivex.Completable;

import java.util.List;

public interface TemplateModelDao {
    Completable insert(TemplateModel templateModel);

    List<TemplateModel> getAll();

    TemplateModel getTemplate();

    Completable deleteAll();
}
