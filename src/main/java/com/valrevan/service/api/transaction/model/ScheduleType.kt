/*
 * Marker annotation with no members; SOURCE retention keeps it out of class files.
 */
package com.valrevan.service.api.transaction.model

@Retention(AnnotationRetention.SOURCE)
annotation class ScheduleType
