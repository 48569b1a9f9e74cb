/*
 * Keeps an ordered list of account entries as the wrapped value, plus two fixed group name
 * constants.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class AccountOrderListDto(
    groups: ArrayList<AccountOrderItemDto> = arrayListOf()
) : MicroDto<ArrayList<AccountOrderItemDto>>() {
    init {
        value = groups
    }

    /**
     * A null value yields false, the same as a list with items.
     */
    fun isEmpty(): Boolean = this.value?.isEmpty() ?: false

    companion object {
        const val BANK_ACCOUNT_GROUP_NAME = "Bank accounts"
        const val DEFAULT_ACCOUNT_GROUP_NAME = "Accounts"
    }
}
