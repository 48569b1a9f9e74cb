package com.telrofen.welcome_sdk

/** A validation that a session runs on the server; stored by name with a delayed onboarding's session. */
enum class OnboardingValidationModule {
    ID, SELFIE, FACE_MATCH
}
