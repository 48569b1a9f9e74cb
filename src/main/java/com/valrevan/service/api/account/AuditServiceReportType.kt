/*
 * Marker annotation kept at runtime, so reflection can read it.
 */
package com.valrevan.service.api.account

@Retention(AnnotationRetention.RUNTIME)
annotation class AuditServiceReportType
