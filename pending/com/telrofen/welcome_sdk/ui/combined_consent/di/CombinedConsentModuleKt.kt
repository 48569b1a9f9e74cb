package com.telrofen.welcome_sdk.ui.combined_consent.di

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import definition.BeanDefinition
import definition.DefinitionKind
import definition.DefinitionRegistration
import dsl.module
import ext.fullName
import instance.FactoryInstanceFactory
import modules.Module
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameter.DefinitionRegistry
import registry.QualifierHolder

/** Module providing [CombinedConsentViewModel] as a factory definition. */
fun combinedConsentModule(): Module = module {
    val definition: Scope.(DefinitionRegistry) -> CombinedConsentViewModel = { parameters ->
        val repository = this.get<IncodeWelcomeRepository>(IncodeWelcomeRepository::class, null, null)
        val consent = parameters.getOrNull<CombinedConsent>(CombinedConsent::class)
            ?: throw DefinitionParameterException(
                CombinedConsentDecoder.decode("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)).intern() +
                    fullName(CombinedConsent::class) + '\''
            )
        val holder = parameters.getOrNull<ScreenNameHolder>(ScreenNameHolder::class)
            ?: throw DefinitionParameterException(
                CombinedConsentDecoder.decode("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern() +
                    fullName(ScreenNameHolder::class) + '\''
            )
        val handler = parameters.getOrNull<ActivityActionsHandler>(ActivityActionsHandler::class) ?: run {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val offset = 1 - if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            throw DefinitionParameterException(
                CombinedConsentDecoder.decode("", offset).intern() +
                    fullName(ActivityActionsHandler::class) + '\''
            )
        }
        val helper = this.get<MarkdownHtmlHelper>(MarkdownHtmlHelper::class, null, null)
        CombinedConsentViewModel(consent, holder, handler, repository, helper)
    }
    val beanDefinition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        CombinedConsentViewModel::class,
        null,
        definition,
        DefinitionKind.Factory,
        emptyList()
    )
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    indexPrimaryType(instanceFactory)
    DefinitionRegistration(this, instanceFactory)
}
