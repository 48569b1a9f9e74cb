package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;

/** The SDK's database of stored faces, templates and feature flags (its _Impl is checked in). */
public abstract class WelcomeDatabase extends RoomDatabase {
    public abstract TemplateModelDao templateModelDao();

    public abstract FaceInfoDao faceInfoDao();

    public abstract FeatureConfigDao featureConfigDao();
}
