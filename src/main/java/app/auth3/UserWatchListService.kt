package app.auth3

/**
 * The watch-list service that UserRepositoryImpl takes; the app passes none, and UserRepositoryImpl
 * calls nothing on it.
 */
interface UserWatchListService
