/*
 * Declares a marker annotation kept only in source, so it cannot be read at runtime.
 */
package com.valrevan.service.api.payment

@Retention(AnnotationRetention.SOURCE)
annotation class RecurringFrequency
