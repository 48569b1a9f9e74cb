/*
 * Declares the delayed-onboarding Room database as an abstract RoomDatabase whose only members are
 * abstract accessors, each returning one DAO. A concrete subclass has to implement all of them.
 * Code that reads or writes delayed-onboarding data obtains the matching DAO from an instance of
 * this class rather than touching tables directly.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;

/**
 * Holds no state of its own, and every call below is delegated to the implementing subclass, so
 * adding a DAO accessor here means the implementation must provide it too.
 */
public abstract class DelayedOnboardingDatabase extends RoomDatabase {
    public abstract ModuleTypeDao moduleTypeDao();

    public abstract DelayedOnboardingDao delayedOnboardingDao();

    public abstract SessionConfigDao sessionConfigDao();

    public abstract DocumentScanDao documentScanDao();

    public abstract CombinedConsentDao combinedConsentDao();

    public abstract FlowConfigDao flowConfigDao();

    /**
     * Several accessors come in pairs, such as documentScanDao and documentScanResultDao, and each
     * returns a distinct DAO type, so callers choose the Result variant explicitly when they need
     * that table.
     */
    public abstract DocumentScanResultDao documentScanResultDao();

    public abstract FaceMatchResultDao faceMatchResultDao();

    public abstract FaceMatchDao faceMatchDao();

    public abstract IdScanDao idScanDao();

    public abstract ProcessIdResultDao processIdResultDao();

    public abstract ProcessIdDao processIdDao();

    public abstract CombinedConsentResultDao combinedConsentResultDao();

    public abstract SelfieScanDao selfieScanDao();

    public abstract SelfieScanResultDao selfieScanResultDao();

    public abstract IdScanResultDao idScanResultDao();

    public abstract FlowModulesDao flowModulesDao();
}
