/*
 * Holds a declination's status as a single non-null string.
 */
package com.valrevan.service.api.account.model

class DeclinationDto(val status: String)
