/*
 * Carries a response status and data, plus errors taken from whichever of two optional lists is
 * set.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error

class MfaDetailsResult<RESPONSE_DATA> constructor(
    val status: Status,
    val data: RESPONSE_DATA,
    private val errorListOrNull: List<Error>? = null,
    private val newErrorListOrNull: List<Error>? = null
) {
    /**
     * Uses errorListOrNull first, then newErrorListOrNull, else an empty list; an empty but
     * non-null first list still wins.
     */
    val errorList: List<Error>
        get() = errorListOrNull ?: newErrorListOrNull ?: emptyList()
}
