package app.verification

/**
 * The permissions of the logged-in user, as the app graph binds them (WelcomeSessionManager).
 */
interface PermissionsRepository
