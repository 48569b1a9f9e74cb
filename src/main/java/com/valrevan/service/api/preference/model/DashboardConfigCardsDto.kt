/*
 * Keeps a map of named card id sets and edits only the set under one fixed key. Each change copies
 * the map and set, changes the copies, and stores a read-only map back. Entries under other keys
 * are kept.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

private const val HIDDEN_CARDS_KEY = "invisible"

@Keep
class DashboardConfigCardsDto(
    cardConfigs: Map<String, Set<String>> = mapOf()
) : MicroDto<Map<String, Set<String>>>() {

    init {
        value = cardConfigs
    }

    /**
     * A null value starts from an empty map. Adding "x" to {"invisible": {}} stores {"invisible":
     * {"x"}}, and a duplicate add leaves the set as it was.
     */
    fun addHiddenCardsResourceIds(cardResourceId: String) {
        val hiddenCardsResourceIdsMap = value?.toMutableMap() ?: mutableMapOf()
        val hiddenCardsResourceIdsSet = hiddenCardsResourceIdsMap[HIDDEN_CARDS_KEY]?.toMutableSet() ?: mutableSetOf()
        hiddenCardsResourceIdsSet.add(cardResourceId)
        hiddenCardsResourceIdsMap[HIDDEN_CARDS_KEY] = hiddenCardsResourceIdsSet

        this.value = hiddenCardsResourceIdsMap.toMap()
    }

    /**
     * Gives an empty set when the value is null or the key is missing.
     */
    fun getHiddenCardsResourceIds(): Set<String> = value?.get(HIDDEN_CARDS_KEY) ?: setOf()

    /**
     * If the key was absent, the key is still written, holding an empty set.
     */
    fun removeHiddenCardsResourceIds(cardResourceId: String) {
        val hiddenCardsResourceIdsMap = value?.toMutableMap() ?: mutableMapOf()
        val hiddenCardsResourceIdsSet = hiddenCardsResourceIdsMap[HIDDEN_CARDS_KEY]?.toMutableSet() ?: mutableSetOf()
        hiddenCardsResourceIdsSet.remove(cardResourceId)
        hiddenCardsResourceIdsMap[HIDDEN_CARDS_KEY] = hiddenCardsResourceIdsSet

        this.value = hiddenCardsResourceIdsMap.toMap()
    }
}
