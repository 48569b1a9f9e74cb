package app.authorisation

/**
 * The authorisation (OAuth v3) repository that UserRepositoryImpl takes; the app passes none, and
 * UserRepositoryImpl calls nothing on it.
 */
interface AuthorisationRepository
