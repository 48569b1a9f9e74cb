/*
 * Declares getters for the delayed-onboarding repositories: one for the flow as a whole and one
 * for each capture or consent module. The interface keeps no state and needs no order of calls;
 * whatever implements it decides whether a getter returns the same instance each time.
 */
package com.telrofen.welcome_sdk.commons.components;

import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

/** The delayed-onboarding repositories, as DaggerDelayedOnboardingRepositoryComponent hands them out. */
public interface DelayedOnboardingRepositoryComponent {
    DelayedOnboardingRepository getDelayedOnboardingRepository();

    /**
     * Each getter from here down returns the repository of one module, six modules in all.
     */
    SelfieScanModuleRepository getSelfieScanModuleRepository();

    IdScanModuleRepository getIdScanModuleRepository();

    ProcessIdModuleRepository getProcessIdModuleRepository();

    DocumentScanModuleRepository getDocumentScanModuleRepository();

    CombinedConsentModuleRepository getCombinedConsentModuleRepository();

    FaceMatchModuleRepository getFaceMatchModuleRepository();
}
