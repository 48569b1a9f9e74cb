/*
 * Keeps a map of named id sets and edits only the set stored under one fixed key. Each change
 * copies the map and that set, changes the copy, then stores a read-only copy back as the value.
 * Other keys in the map are carried over unchanged.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

private const val HIDDEN_ACCOUNTS_KEY = "invisible"

@Keep
class AccountsVisibilityDto(
    accountsVisibilityMap: Map<String, Set<String>> = mapOf()
) : MicroDto<Map<String, Set<String>>>() {

    init {
        value = accountsVisibilityMap
    }

    /**
     * With value {"invisible": {"a"}}, adding "b" stores {"invisible": {"a","b"}}. Adding an id
     * already there changes nothing in the set. A null value starts from an empty map.
     */
    fun addHiddenAccountsResourceIds(cardResourceId: String) {
        val hiddenCardsResourceIdsMap = value?.toMutableMap() ?: mutableMapOf()
        val hiddenCardsResourceIdsSet = hiddenCardsResourceIdsMap[HIDDEN_ACCOUNTS_KEY]?.toMutableSet() ?: mutableSetOf()
        hiddenCardsResourceIdsSet.add(cardResourceId)
        hiddenCardsResourceIdsMap[HIDDEN_ACCOUNTS_KEY] = hiddenCardsResourceIdsSet

        this.value = hiddenCardsResourceIdsMap.toMap()
    }

    /**
     * Returns an empty set when the value is null or the key is absent.
     */
    fun getHiddenAccountsResourceIds(): Set<String> = value?.get(HIDDEN_ACCOUNTS_KEY) ?: setOf()

    /**
     * Removing an id that is not present still writes the key, so a missing key becomes an empty
     * set.
     */
    fun removeHiddenAccountsResourceIds(cardResourceId: String) {
        val hiddenCardsResourceIdsMap = value?.toMutableMap() ?: mutableMapOf()
        val hiddenCardsResourceIdsSet = hiddenCardsResourceIdsMap[HIDDEN_ACCOUNTS_KEY]?.toMutableSet() ?: mutableSetOf()
        hiddenCardsResourceIdsSet.remove(cardResourceId)
        hiddenCardsResourceIdsMap[HIDDEN_ACCOUNTS_KEY] = hiddenCardsResourceIdsSet

        this.value = hiddenCardsResourceIdsMap.toMap()
    }
}
