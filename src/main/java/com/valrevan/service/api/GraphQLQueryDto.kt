/*
 * Request body for GraphQL posts; with no @SerializedName, Gson uses the property names as keys.
 */
package com.valrevan.service.api

import java.io.Serializable

data class GraphQLQueryDto(

    val query: String,

    val variables: Map<String, Any?>? = null,

    val operationName: String? = null

) : Serializable
