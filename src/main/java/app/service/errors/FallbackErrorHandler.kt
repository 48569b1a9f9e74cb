/*
 * Declares FallbackErrorHandler, an AppException subclass that adds no members.
 */
package app.service.errors

import app.payment2.AppException

class FallbackErrorHandler: AppException()
