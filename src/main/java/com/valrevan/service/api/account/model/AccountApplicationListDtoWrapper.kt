/*
 * Dto subclass holding a nullable list of account applications.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.Dto

class AccountApplicationListDtoWrapper(
    val applications: List<AccountApplicationDto>?
) : Dto()
