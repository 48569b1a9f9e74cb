/*
 * Network error whose message joins both parts with " : ", so null parts show as "null".
 */
package com.valrevan.service.api.exception

open class NetworkMacServiceThrowable(
    val errorMessage: String?,
    val description: String?,
) : MacServiceThrowable(errorMessage + " : " + description)
