/*
 * Defines the create-app status strings that SkycIdDetails compares against.
 */
@file:JvmName("SkycIdDetailsKt")

package au.com.valrevan.repository.bos.model

const val SKYC_CREATE_APP_STATUS_COMPLETED = "completed"
const val SKYC_CREATE_APP_STATUS_FAILED = "failed"
const val SKYC_CREATE_APP_STATUS_IN_PROGRESS = "in_progress"
