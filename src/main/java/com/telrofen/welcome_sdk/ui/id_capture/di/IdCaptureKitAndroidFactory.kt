/*
 * Koin definition that ignores its scope and parameters and returns the idCaptureKitAndroid held
 * by the IncodeWelcome singleton's incodeWelcomeRepositoryComponent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdCaptureKitAndroidFactory :
  Function2<Scope, ParametersHolder, IdCaptureKitAndroid> {

  private var stateIndex = 1
  private var stateCounter = 0

  init {
    stateCounter = (stateIndex + 9) % 128
  }

  override fun invoke(scope: Scope, parameters: ParametersHolder): IdCaptureKitAndroid {
    stateIndex = (stateCounter + 115) % 128
    return IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent
      .idCaptureKitAndroid.also {
        val next = stateCounter + 39
        stateIndex = next % 128
        // stateCounter is set only by init, to 10, so next is always 49, which is odd, and this
        // branch is not taken.
        if (next % 2 == 0) {
          throw ArithmeticException("/ by zero")
        }
      }
  }
}
