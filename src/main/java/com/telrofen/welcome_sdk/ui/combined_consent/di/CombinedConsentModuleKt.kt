// The module's definition is written out as Koin's inline DSL expands it, reaching a member that
// Koin keeps internal (the module's primary-type index).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.error.DefinitionParameterException
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.ext.getFullName

/** Module providing [CombinedConsentViewModel] as a factory definition. */
fun combinedConsentModule(): Module = module {
    // Koin runs this lambda on every request. The repository and markdown helper are resolved from
    // the scope, while the consent, screen-name holder and actions handler must come in as
    // parameters.
    val definition: Scope.(ParametersHolder) -> CombinedConsentViewModel = { parameters ->
        val repository = this.get<IncodeWelcomeRepository>(IncodeWelcomeRepository::class, null, null)
        val consent = parameters.getOrNull<CombinedConsent>(CombinedConsent::class)
            ?: throw DefinitionParameterException(
                CombinedConsentDecoder.decode("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)).intern() +
                    CombinedConsent::class.getFullName() + '\''
            )
        val holder = parameters.getOrNull<ScreenNameHolder>(ScreenNameHolder::class)
            ?: throw DefinitionParameterException(
                CombinedConsentDecoder.decode("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern() +
                    ScreenNameHolder::class.getFullName() + '\''
            )
        val handler = parameters.getOrNull<ActivityActionsHandler>(ActivityActionsHandler::class) ?: run {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The offset is 1 minus the sign of degrees, so 0.0 degrees gives 1, a positive value
            // gives 0 and a negative value gives 2.
            val offset = 1 - if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            throw DefinitionParameterException(
                CombinedConsentDecoder.decode("", offset).intern() +
                    ActivityActionsHandler::class.getFullName() + '\''
            )
        }
        val helper = this.get<MarkdownHtmlHelper>(MarkdownHtmlHelper::class, null, null)
        CombinedConsentViewModel(consent, holder, handler, repository, helper)
    }
    // The definition lives in the root scope with no qualifier and no secondary types.
    val beanDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CombinedConsentViewModel::class,
        null,
        definition,
        Kind.Factory,
        emptyList()
    )
    // A factory builds a fresh view model on every lookup and caches nothing.
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    // Indexing the primary type is what lets a lookup by CombinedConsentViewModel find this
    // factory.
    indexPrimaryType(instanceFactory)
    KoinDefinition(this, instanceFactory)
}
