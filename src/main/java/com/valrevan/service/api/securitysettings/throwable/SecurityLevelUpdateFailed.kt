/*
 * A member-less AppException subtype, so this failure can be caught on its own.
 */
package com.valrevan.service.api.securitysettings.throwable

import app.payment2.AppException

class SecurityLevelUpdateFailed : AppException()
