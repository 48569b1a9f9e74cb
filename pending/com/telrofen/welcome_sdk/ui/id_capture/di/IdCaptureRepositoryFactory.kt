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

import jt.k0_2

import org.koin.core.scope.Scope

import vv.a_2

internal object IdCaptureRepositoryFactory :
  Function2<Scope, a_2, IdCaptureRepository> {

  private var stateIndex = 1
  private var stateCounter = 0

  init {
    val next = stateIndex + 55
    stateCounter = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
  }

  override fun invoke(scope: Scope, parameters: a_2): IdCaptureRepository {
    val idScan = scope.e(IdScan::class, null, null) as IdScan

    val incodeWelcome = scope.e(IncodeWelcome::class, null, null) as IncodeWelcome

    val talkBackUtil = scope.e(TalkBackUtil::class, null, null) as TalkBackUtil

    val delayedOnboardingHandler =
      scope.e(DelayedOnboardingHandler::class, null, null) as DelayedOnboardingHandler

    val delayedOnboardingRepository =
      scope.e(DelayedOnboardingRepository::class, null, null) as DelayedOnboardingRepository

    val incodeWelcomeRepository =
      scope.e(IncodeWelcomeRepository::class, null, null) as IncodeWelcomeRepository

    val deviceEnvironmentChecker =
      scope.e(DeviceEnvironmentChecker::class, null, null) as DeviceEnvironmentChecker

    val connectivityChecker =
      scope.e(ConnectivityChecker::class, null, null) as ConnectivityChecker

    val coroutineScopeDefault = scope.e(
      k0_2::class, CoreModuleQualifer.titleContainer(), null
    ) as k0_2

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
    stateCounter = (stateIndex + 125) % 128
    return idCaptureRepository
  }
}
