/*
 * Keeps a list of account groups as the wrapped value of the shared base class. A null value
 * counts as not empty.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class AccountGroupListDto(
    groups: ArrayList<AccountGroupItemDto> = arrayListOf()
) : MicroDto<ArrayList<AccountGroupItemDto>>() {

    init {
        value = groups
    }

    /**
     * Returns false both when the list has items and when the value is null.
     */
    fun isEmpty(): Boolean = this.value?.isEmpty() ?: false
}
