package app.error2

/** The server offers no challenge method for an MFA activity (MfaChallengePresenter maps it to CHANNEL_NOT_AVAILABLE). */
class ChannelNotAvailableException : Exception()
