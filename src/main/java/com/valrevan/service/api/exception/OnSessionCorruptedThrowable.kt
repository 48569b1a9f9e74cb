/*
 * Session-corrupted error with a fixed message and no HTTP details.
 */
package com.valrevan.service.api.exception

class OnSessionCorruptedThrowable : MacServiceThrowable("Session corrupted")
