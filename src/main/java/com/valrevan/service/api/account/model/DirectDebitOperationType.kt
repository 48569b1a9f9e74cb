/*
 * Direct debit change kinds, each carrying the lowercase code used as change_type.
 */
package com.valrevan.service.api.account.model

enum class DirectDebitOperationType(val type: String) {
    CREATE("create"),
    UPDATE("update"),
    DELETE("delete")
}
