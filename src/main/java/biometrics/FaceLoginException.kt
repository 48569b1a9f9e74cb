package biometrics

/** Logged when the onboarding SDK's face login fails or cannot start. */
class FaceLoginException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
