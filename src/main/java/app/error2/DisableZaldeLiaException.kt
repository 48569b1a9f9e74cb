package app.error2

/** Only the rolling code is offered while it is switched off (MfaChallengePresenter maps it to DISABLE_ROLLING_CODE_ERROR). */
class DisableZaldeLiaException : Exception()
