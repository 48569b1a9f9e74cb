/*
 * Registers the SDK's core dependencies in Koin, with stateless helpers as factories and shared
 * helpers and repositories as singletons. The `IncodeWelcome` singleton from `getInstance()` is
 * the root: the config, streaming manager and repository definitions resolve it and read its
 * properties. Definitions using `androidApplication()` require Koin to be started with an Android
 * application.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper
import com.telrofen.welcome_sdk.commons.utils.JsonProvider
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// A new module instance is built on every access.
public val incodeCoreModule: Module
  get() =
    module {
      // Each injection builds a new instance, with constructor parameters resolved from the graph.
      factoryOf(::ConnectivityChecker)
      factoryOf(::EventUtilsWrapper)
      factoryOf(::IntentLauncher)
      factoryOf(::TalkBackUtil)
      factoryOf(::OpenTokBinder)
      // Read from `IncodeWelcome` on every injection, so later resolutions see the current
      // `internalConfig` value.
      factory(
          qualifier = null,
          definition = {
            get<IncodeWelcome>().internalConfig
          },
      )
      factory(
          qualifier = null,
          definition = {
            get<IncodeWelcome>().videoStreamingManager
          },
      )
      // Needs a `Context` binding in the graph, and looks up the service on each injection.
      factory(
          qualifier = null,
          definition = {
            val context:Context = get()
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
          },
      )
      singleOf(::DeviceEnvironmentChecker)
      singleOf(::MarkdownHtmlHelper)
      singleOf(::PermissionManager)
      singleOf(::ScreenNameHolder)
      singleOf(::JsonProvider)
      // Koin resolves definitions lazily, so the definitions above can depend on this binding
      // regardless of declaration order.
      single(
          qualifier = null,
          definition = {
            IncodeWelcome.getInstance()
          },
      )
      // Captured once at first resolution and reused, even if `IncodeWelcome` later exposes
      // another repository.
      single(
          qualifier = null,
          definition = {
            get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository
          },
      )
      single(
          qualifier = null,
          definition = {
            get<IncodeWelcome>().delayedOnboardingRepositoryComponent.delayedOnboardingRepository
          },
      )
      single(
          qualifier = null,
          definition = {
            DelayedOnboardingHandler.instance
          },
      )
      single(
          qualifier = null,
          definition = {
            PhoneNumberUtil.createInstance(androidApplication().applicationContext)
          },
      )
      // An unqualified `String` binding, computed once at first resolution, so later locale
      // changes are not reflected here.
      single<String>(
          qualifier = null,
          definition = {
            LocaleUtils.getLanguage(androidApplication().applicationContext)
          },
      )
      // `SupervisorJob` keeps one failing child from cancelling its siblings, and with no
      // dispatcher, launches run on `Dispatchers.Default`.
      single(
          qualifier = CoreModuleQualifer.getGlobalScope(),
          definition = {
            CoroutineScope(context = SupervisorJob())
          },
      )
    }
