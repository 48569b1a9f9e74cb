/*
 * Runs a facial-verification step for a pending activity: it starts a selfie capture, gets a
 * BIOMETRICS_3FA challenge, and submits the capture tokens as the confirmation. It then fetches a
 * verification status and stores the returned tokens in one or two session managers before
 * clearing saved credentials and emitting the tutorial event. Screen state is a Compose-observed
 * value that each step replaces with a modified copy. Navigation uses a single nullable event
 * slot, which the screen resets through clearUiEvent. Errors map to ErrorType values, and a
 * soft-lock error starts a countdown that ends in a timeout event.
 */
package dravotro.viewmodel

import android.content.Context
import analytics2.AnalyticsTracker
import analytics2.trackScreenWithSuffix
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth3.AuthService
import app.devicehealth.DeviceHealthProvider
import app.environment.AuthSessionManager
import app.mfa.repository.MfaApi
import app.payment2.PrimitiveConfigStore
import app.screens.AppScreen
import app.service.errors.ErrorCode
import app.service.errors.ErrorMessageMapper
import app.dravotro.DravoTroRepository
import app.useraccount.UserAccountRepository
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.RxViewModel
import biometrics.loginWithSelfie
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.valrevan.service.api.exception.ErrorRetryableThrowable
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.DravoTroTokens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import dravotro.view.ErrorType
import dravotro.view.VerificationEvent
import time.TimeSource
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The class is open and exposes protected helpers and an overridable attempt-to-error mapping, so
 * a subclass can reuse the challenge and confirmation steps.
 */
open class DravoTroVerificationViewModel @Inject constructor(
  private val appRepository: PrimitiveConfigStore,
  protected val mfaRepository: MfaApi,
  private val userAccountRepository: UserAccountRepository,
  protected val userRepository: AuthService,
  private val dravoTroRepository: DravoTroRepository,
  protected val sessionManager: AuthSessionManager,
  private val deviceHealthRepository: DeviceHealthProvider,
  private val mfaErrorHandler: ErrorMessageMapper,
  private val kronosRepository: TimeSource,
  private val analytics: AnalyticsTracker,
) : RxViewModel() {
  /**
   * This counter is only ever incremented, by onFaceVerificationFailed. It blocks the automatic
   * start in maybeStartFacialVerification and chooses the error type.
   */
  private var failedAttempts = 0
  /**
   * The flag is read once at construction and passed to loginWithSelfie. Changing the stored flag
   * later has no effect on this instance.
   */
  private val mockEnabled =
    appRepository.getBooleanOrDefault(THREE_FA_MOCK_ENABLED, false)
  /**
   * generateChallenge and confirmDravoTroFailedFacialVerification set this value.
   * confirmDravoTroFacialVerification reads it to decide whether to submit a confirmation.
   */
  private var challengeId: String? = null
  /**
   * This stays null until setSecondarySessionManager is called. While it is null, token storage
   * and credential clearing touch only the primary session manager.
   */
  private var secondarySessionManager: AuthSessionManager? = null

  companion object {
    private const val THREE_FA_MOCK_ENABLED = "3fa_mock_enable"
    private const val THREE_FA_SKIP_INTRO_FACIAL_VERIFICATION = "skip_3fa_intro_facial_verification"
  }

  /**
   * timeLeft is the fraction, from 0 to 1, of the soft-lock period still remaining, and
   * displayTime is the matching clock text. Both are written only by watchTimer.
   */
  data class DravoTroVerificationUiState(
    val showProgressBar: Boolean = false,
    val threeActivityIdVerified: Boolean = false,
    val errorType: ErrorType = ErrorType.NONE,
    val displayTime: String = "",
    val timeLeft: Float = 0f,
  )

  /**
   * The state is held in Compose state so that reads of uiState during composition recompose when
   * updateUiState replaces the object.
   */
  private val _uiState = mutableStateOf(DravoTroVerificationUiState())
  val uiState: DravoTroVerificationUiState
    get() = _uiState.value

  sealed class UiEvent {
    object CloseFlowEvent : UiEvent()

    object TimeoutEvent : UiEvent()

    object DismissEvent : UiEvent()

    object StartFaceVerificationEvent : UiEvent()

    data class FaceVerificationIncodeEvent(
      val incodeEvent: VerificationEvent,
    ) : UiEvent()

    data class StartAuthTutorialEvent(
      val userId: String,
    ) : UiEvent()
  }

  /**
   * The slot holds one event at a time, so a new event overwrites one the screen has not handled
   * yet.
   */
  private val _uiEvent: MutableState<UiEvent?> = mutableStateOf(null)
  val uiEvent: UiEvent?
    get() = _uiEvent.value

  /**
   * The getter reads the config store on every access and defaults to false. The setter passes the
   * value to getFlag under the same key.
   */
  private var skipIntroFacialVerification: Boolean
    get() =
      appRepository.getBooleanOrDefault(
        THREE_FA_SKIP_INTRO_FACIAL_VERIFICATION,
        false,
      )
    set(value) {
      appRepository.getFlag(THREE_FA_SKIP_INTRO_FACIAL_VERIFICATION, value)
    }

  /**
   * The id is read from the account repository on each access, so it reflects the current account.
   */
  protected val userId: String
    get() = userAccountRepository.getUserAccount().id

  val macAddress: String?
    get() = userAccountRepository.getUserAccount().mac

  val shouldSkipFacialIntro: Boolean get() = skipIntroFacialVerification

  /**
   * The tutorial event carries the current user id, and the progress bar is hidden because this is
   * the end of the successful path.
   */
  private fun navigateToAuthTutorial() {
    emitUiEvent(UiEvent.StartAuthTutorialEvent(userId))
    updateUiState(uiState.copy(showProgressBar = false))
  }

  /**
   * Failures are not rethrown; they are turned into error state here. The caller can detect a
   * failure only through challengeId, which is why confirmDravoTroFacialVerification checks it
   * afterwards.
   */
  private suspend fun generateChallenge(activityId: String) {
    try {
      challengeId =
        mfaRepository
          .generateChallenge(
            activityId = activityId,
            challengeType = MfaService.ChallengeType.BIOMETRICS_3FA,
          ).await()
          .id
    } catch (throwable: Throwable) {
      // Only the first extracted error code is considered. A null list is treated like any other
      // non-soft-lock error.
      val errorCodes = mfaErrorHandler.extractErrorCodes(throwable)
      val firstErrorCode = errorCodes?.firstOrNull()

      if (firstErrorCode == ErrorCode.SOFT_LOCKED) {
        val softLockData = mfaErrorHandler.getSoftLockData(throwable)
        val lastOtpSendTime = softLockData?.lastOtpSendTime
        val softlockExpiryMs = softLockData?.softlockExpiryMs

        // The countdown needs both timestamps to compute its total duration. Without either one,
        // the error falls back to ERROR_EXIT.
        if (lastOtpSendTime != null && softlockExpiryMs != null) {
          watchTimer(lastOtpSendTime, softlockExpiryMs)
          updateUiState(
            uiState.copy(
              showProgressBar = false,
              errorType = ErrorType.GENERATE_CHALLENGE_SOFT_LOCK,
            ),
          )
        } else {
          updateUiState(
            uiState.copy(
              showProgressBar = false,
              errorType = ErrorType.ERROR_EXIT,
            ),
          )
        }
      } else {
        updateUiState(
          uiState.copy(
            showProgressBar = false,
            errorType = ErrorType.ERROR_EXIT,
          ),
        )
      }
    }
  }

  fun maybeStartFacialVerification() {
    // The capture starts automatically only before any failure. After a failed attempt, the screen
    // has to start it another way.
    if (skipIntroFacialVerification && failedAttempts == 0) {
      emitUiEvent(UiEvent.StartFaceVerificationEvent)
    }
  }

  fun confirmDravoTroFacialVerification(
    activityId: String,
    faceLoginResult: FaceLoginResult,
  ) {
    viewModelScope.launch {
      updateUiState(uiState.copy(showProgressBar = true))
      try {
        generateChallenge(activityId)

        // When generateChallenge failed, it has already set the error state, so returning here
        // skips submission without overwriting that error.
        val currentChallengeId = challengeId ?: return@launch

        val confirmationDto =
          MfaConfirmationDto(
            challengeId = currentChallengeId,
            dravoTroTokens =
              DravoTroTokens(
                token = faceLoginResult.token,
                transactionId = faceLoginResult.transactionId,
                interviewToken = faceLoginResult.interviewToken,
              ),
          )

        mfaRepository.submitConfirmation(
          activityId = activityId,
          confirmation = confirmationDto,
          status = null,
        ).await()

        // The verified flag is set before the status fetch so the screen can reflect the accepted
        // confirmation.
        updateUiState(uiState.copy(threeActivityIdVerified = true))
        // This launches its own coroutine, so its failures are handled there and never reach the
        // catch below.
        getDravoTroVerificationStatus2()
      } catch (throwable: Throwable) {
        Timber.e(throwable)
        updateUiState(
          uiState.copy(
            showProgressBar = false,
            errorType =
              if (throwable is ErrorRetryableThrowable) {
                ErrorType.ERROR_RETRY
              } else {
                ErrorType.ERROR_EXIT
              },
          ),
        )
      }
    }
  }

  /**
   * The confirmation sent here sets all three token fields to "-1". Whatever happens, the finally
   * block hides the progress bar, clears the error and closes the flow.
   */
  fun confirmDravoTroFailedFacialVerification(activityId: String) {
    viewModelScope.launch {
      try {
        updateUiState(uiState.copy(showProgressBar = true))

        val response =
          mfaRepository
            .generateChallenge(
              activityId = activityId,
              challengeType = MfaService.ChallengeType.BIOMETRICS_3FA,
            ).await()
        challengeId = response.id

        val confirmationDto =
          MfaConfirmationDto(
            challengeId = challengeId,
            dravoTroTokens =
              DravoTroTokens(
                token = "-1",
                transactionId = "-1",
                interviewToken = "-1",
              ),
          )

        mfaRepository.submitConfirmation(
          activityId = activityId,
          confirmation = confirmationDto,
          status = null,
        ).await()
      } catch (throwable: Throwable) {
        // Errors are only logged here, so the flow closes the same way it does on success.
        Timber.e(throwable)
      } finally {
        updateUiState(uiState.copy(showProgressBar = false))
        clearError()
        emitUiEvent(UiEvent.CloseFlowEvent)
      }
    }
  }

  fun clearError() {
    updateUiState(uiState.copy(errorType = ErrorType.NONE))
  }

  /**
   * An existing challenge id is reused; otherwise a new one is generated. Errors propagate to the
   * caller, and the progress bar shown here is not hidden, so the caller owns both. The returned
   * id lets the caller reuse it on the next attempt.
   */
  protected suspend fun ensureChallengeIdAndConfirmFaceVerification(
    activityId: String,
    existingChallengeId: String?,
    tokens: DravoTroTokens,
  ): String {
    updateUiState(uiState.copy(showProgressBar = true))

    val currentChallengeId =
      existingChallengeId
        ?: mfaRepository
          .generateChallenge(
            activityId = activityId,
            challengeType = MfaService.ChallengeType.BIOMETRICS_3FA,
          ).await()
          .id

    val confirmationDto =
      MfaConfirmationDto(
        challengeId = currentChallengeId,
        dravoTroTokens = tokens,
      )

    mfaRepository
      .submitConfirmation(
        activityId,
        confirmationDto,
        status = null,
      ).await()

    return currentChallengeId
  }

  protected open fun getErrorTypeForAttempt(attempts: Int): ErrorType =
    if (attempts >= 3) {
      ErrorType.FACE_VERIFICATION_ERROR_EXIT
    } else {
      ErrorType.FACE_VERIFICATION_ERROR_RETRY
    }

  fun getDravoTroVerificationStatus2() {
    viewModelScope.launch {
      updateUiState(uiState.copy(showProgressBar = true))
      try {
        val tokens = dravoTroRepository.getDravoTroVerificationStatus().await()
        // The tokens are stored in both managers before clearSessions runs, so the order of these
        // calls must be kept.
        sessionManager.storeTokens(tokens.refreshToken, tokens.accessToke, "get3FaVerificationStatus")
        secondarySessionManager?.storeTokens(
          tokens.refreshToken,
          tokens.accessToke,
          "get3FaVerificationStatus",
        )

        clearSessions()

        navigateToAuthTutorial()
      } catch (throwable: Throwable) {
        Timber.e(throwable)

        // Any failure, whether from the fetch or from storing the tokens, produces a retryable
        // status error.
        updateUiState(
          uiState.copy(
            showProgressBar = false,
            errorType = ErrorType.GET_THREE_FA_VERIFICATION_STATUS_ERROR_RETRY,
          ),
        )
      }
    }
  }

  /**
   * A failed cancellation is logged at debug level and swallowed, so the caller carries on either
   * way.
   */
  protected suspend fun removeActivityIdFromPendingActions(activityId: String) {
    try {
      mfaRepository.cancelActivity(activityId).await()
    } catch (throwable: Throwable) {
      Timber.d(throwable)
    }
  }

  fun clearSessions() {
    sessionManager.saveCredentials(null, null)
    secondarySessionManager?.saveCredentials(null, null)
  }

  fun clearUiEvent() = emitUiEvent(null)

  fun setSecondarySessionManager(sessionManager: AuthSessionManager) {
    this.secondarySessionManager = sessionManager
  }

  fun updateSkipIntroFacialVerification(skip: Boolean?) {
    // A null value leaves the stored setting unchanged.
    skip?.let { this.skipIntroFacialVerification = it }
  }

  protected fun emitUiEvent(event: UiEvent?) {
    _uiEvent.value = event
  }

  protected fun updateUiState(uiState: DravoTroVerificationUiState) {
    this._uiState.value = uiState
  }

  fun showCameraPermissionWarning() {
    updateUiState(
      uiState.copy(
        errorType = ErrorType.WARNING_FACIAL_VERIFICATION_CAMERA_PERMISSION,
      ),
    )
  }

  fun onFaceVerificationFailed() {
    // The counter is incremented before the mapping, so the third failure yields
    // FACE_VERIFICATION_ERROR_EXIT.
    failedAttempts++

    val newErrorType = getErrorTypeForAttempt(failedAttempts)
    updateUiState(
      uiState.copy(
        showProgressBar = false,
        errorType = newErrorType,
      ),
    )
  }

  fun startFaceLogin(
    context: Context,
    activityId: String?,
  ) {
    // A missing activity id fails immediately with ERROR_EXIT and starts no capture.
    if (activityId == null) {
      updateUiState(
        uiState.copy(
          errorType = ErrorType.ERROR_EXIT,
        ),
      )
      return
    }

    viewModelScope.launch {
      updateUiState(uiState.copy(showProgressBar = true))
      try {
        // When there is no mac address, the mac_id parameter is sent as an empty string.
        analytics.trackScreenWithSuffix(
          screenName = AppScreen.FACIAL_VERIFICATION.label,
          params = listOf("mac_id" to (macAddress.orEmpty())),
        )

        // This suspends until the capture finishes, and the result is handed to the screen wrapped
        // in an event. Any throwable becomes ERROR_EXIT.
        val event = loginWithSelfie(context, activityId, mockEnabled)
        emitUiEvent(UiEvent.FaceVerificationIncodeEvent(event))
        updateUiState(uiState.copy(showProgressBar = false))
      } catch (e: Throwable) {
        updateUiState(
          uiState.copy(
            showProgressBar = false,
            errorType = ErrorType.ERROR_EXIT,
          ),
        )
      }
    }
  }

  private fun watchTimer(
    lastOtpSendTime: Long,
    softlockExpiryMs: Long,
  ) {
    viewModelScope.launch {
      try {
        // For example, lastOtpSendTime 0, expiry 60000 and now 45000 give a fraction of
        // 15000/60000 = 0.25 and timeLeftMs 15000, so formatClock receives 15 seconds.
        val duration = softlockExpiryMs - lastOtpSendTime
        while (true) {
          val currentTime = kronosRepository.nowMillis()
          val timeLeftPercent = (softlockExpiryMs - currentTime).toFloat() / duration
          // Any fraction outside 0 to 1 becomes 0, which ends the loop. This includes a passed
          // expiry and a NaN from a zero duration.
          val validTimeLeftPercent = if (timeLeftPercent in 0f..1f) timeLeftPercent else 0f
          val timeLeftMs = (softlockExpiryMs - currentTime).coerceAtLeast(0)
          val formattedTime = DateTimeUtils.formatClock(timeLeftMs / 1000L)

          updateUiState(uiState.copy(displayTime = formattedTime, timeLeft = validTimeLeftPercent))

          // An exact comparison is enough because expired and out-of-range values were already
          // mapped to 0.
          if (validTimeLeftPercent == 0f) {
            clearError()
            emitUiEvent(UiEvent.TimeoutEvent)
            break
          }

          // One second divided by 10 gives a 100 ms tick.
          delay(TimeUnit.SECONDS.toMillis(1) / 10)
        }
      } catch (throwable: Throwable) {
        // A failure in the countdown is treated as a timeout, so the soft-lock error is cleared
        // instead of being left on screen.
        Timber.e(throwable)
        clearError()
        emitUiEvent(UiEvent.TimeoutEvent)
      }
    }
  }
}
