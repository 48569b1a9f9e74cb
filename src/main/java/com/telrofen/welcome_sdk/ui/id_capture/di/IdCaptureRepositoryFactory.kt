/*
 * Koin definition that resolves nine dependencies from the given scope and passes them, in
 * constructor order, to a new IdCaptureRepository; the definition parameters are ignored. Each
 * type is looked up without a qualifier except the CoroutineScope, which uses the global-scope
 * qualifier from CoreModuleQualifer, so an unqualified CoroutineScope binding is never used here.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.di.CoreModuleQualifer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository

import kotlinx.coroutines.CoroutineScope

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

internal object IdCaptureRepositoryFactory :
  Function2<Scope, ParametersHolder, IdCaptureRepository> {

  private var stateIndex = 1
  private var stateCounter = 0

  init {
    // stateIndex starts at 1, so next is 56, which is even; stateCounter becomes 56 and the throw
    // is skipped.
    val next = stateIndex + 55
    stateCounter = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
  }

  override fun invoke(scope: Scope, parameters: ParametersHolder): IdCaptureRepository {
    // Each scope.get throws if the type cannot be resolved, so this order decides which missing
    // dependency is reported first.
    val idScan = scope.get<IdScan>(IdScan::class, null, null) as IdScan

    val incodeWelcome = scope.get<IncodeWelcome>(IncodeWelcome::class, null, null) as IncodeWelcome

    val talkBackUtil = scope.get<TalkBackUtil>(TalkBackUtil::class, null, null) as TalkBackUtil

    val delayedOnboardingHandler =
      scope.get<DelayedOnboardingHandler>(DelayedOnboardingHandler::class, null, null) as DelayedOnboardingHandler

    val delayedOnboardingRepository =
      scope.get<DelayedOnboardingRepository>(DelayedOnboardingRepository::class, null, null) as DelayedOnboardingRepository

    val incodeWelcomeRepository =
      scope.get<IncodeWelcomeRepository>(IncodeWelcomeRepository::class, null, null) as IncodeWelcomeRepository

    val deviceEnvironmentChecker =
      scope.get<DeviceEnvironmentChecker>(DeviceEnvironmentChecker::class, null, null) as DeviceEnvironmentChecker

    val connectivityChecker =
      scope.get<ConnectivityChecker>(ConnectivityChecker::class, null, null) as ConnectivityChecker

    // The qualifier picks one particular CoroutineScope binding; the repository's coroutine work
    // runs in that scope rather than one tied to this definition.
    val coroutineScopeDefault = scope.get<CoroutineScope>(CoroutineScope::class, CoreModuleQualifer.getGlobalScope(), null
    ) as CoroutineScope

    val idCaptureRepository = IdCaptureRepository(
      idScan,
      incodeWelcome,
      talkBackUtil,
      delayedOnboardingHandler,
      delayedOnboardingRepository,
      incodeWelcomeRepository,
      deviceEnvironmentChecker,
      connectivityChecker,
      coroutineScopeDefault
    )
    // stateIndex is never reassigned here, so this always stores 126 (1 + 125).
    stateCounter = (stateIndex + 125) % 128
    return idCaptureRepository
  }
}
