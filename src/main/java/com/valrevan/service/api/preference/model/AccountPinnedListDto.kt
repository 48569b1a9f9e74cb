/*
 * Keeps a list of pinned account ids as the wrapped value.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class AccountPinnedListDto(
    accountIds: ArrayList<String> = arrayListOf()
) : MicroDto<ArrayList<String>>() {

    init {
        value = accountIds
    }
}
