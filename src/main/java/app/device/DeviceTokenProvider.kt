package app.device

/** Gives the device's token to an MFA challenge (MfaChallengePresenter takes one; its factory passes none). */
interface DeviceTokenProvider
