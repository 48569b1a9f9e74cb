package com.valrevan.service.api.transaction

import com.valrevan.service.api.transaction.model.Pagination
import com.valrevan.service.api.transaction.model.TokenPagination

/**
 * isV5 picks v5 over v4, but only for TokenPagination; any other pagination yields v0.
 */
internal fun getApiVersion(pagination: Pagination): String =
    if (pagination is TokenPagination) {
        if (pagination.isV5) "v5" else "v4"
    } else "v0"
