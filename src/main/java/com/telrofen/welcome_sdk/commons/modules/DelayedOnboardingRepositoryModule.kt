/*
 * Builds the delayed-onboarding repositories from one shared DelayedOnboardingDatabase, so every
 * repository of the flow uses the same store. The general DelayedOnboardingRepository also takes
 * the Application. The six per-step repositories (combined consent, ID scan, document scan, selfie
 * scan, process ID and face match) need only the database. The methods keep no state and only call
 * constructors, so they can be called in any order, and instance sharing is left to the scope
 * annotations on them.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository

class DelayedOnboardingRepositoryModule {

    @ApplicationScope
    fun providesDelayedOnboardingRepository(
        database: DelayedOnboardingDatabase,
        application: Application
    ): DelayedOnboardingRepository {
        // The Application is passed along with the database, which makes this the only repository
        // here that gets a context.
        return DelayedOnboardingRepository(database, application)
    }

    @ApplicationScope
    fun providesCombinedConsentModuleRepository(database: DelayedOnboardingDatabase): CombinedConsentModuleRepository {
        return CombinedConsentModuleRepository(database)
    }

    @ApplicationScope
    fun providesIdScanModuleRepository(database: DelayedOnboardingDatabase): IdScanModuleRepository {
        return IdScanModuleRepository(database)
    }

    @ApplicationScope
    fun providesDocumentScanModuleRepository(database: DelayedOnboardingDatabase): DocumentScanModuleRepository {
        return DocumentScanModuleRepository(database)
    }

    @ApplicationScope
    fun providesSelfieScanModuleRepository(database: DelayedOnboardingDatabase): SelfieScanModuleRepository {
        return SelfieScanModuleRepository(database)
    }

    @ApplicationScope
    fun providesProcessIdModuleRepository(database: DelayedOnboardingDatabase): ProcessIdModuleRepository {
        return ProcessIdModuleRepository(database)
    }

    fun providesFaceMatchModuleRepository(database: DelayedOnboardingDatabase): FaceMatchModuleRepository {
        return FaceMatchModuleRepository(database)
    }

}
