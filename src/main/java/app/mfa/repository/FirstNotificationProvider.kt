/*
 * Ignores the question group and takes the first identify notification, else errors.
 */
package app.mfa.repository

internal val FirstNotificationProvider = { it: MfaQuestionGroup -> getIdentifyNotifications().firstOrError() }
