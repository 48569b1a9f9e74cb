/*
 * Declares an exception type that simply passes its message up to MacServiceThrowable.
 */
package com.valrevan.service.api.ntb.exception

import com.valrevan.service.api.exception.MacServiceThrowable

class SecondApplicantNotMatchedException(message: String) : MacServiceThrowable(message)
