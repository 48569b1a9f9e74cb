/*
 * Data holder pairing a group name with its list of account ids.
 */
package com.valrevan.service.api.preference.model

import java.io.Serializable

class AccountGroupItemDto(
    val groupName: String,
    val accountIds: ArrayList<String>
) : Serializable
