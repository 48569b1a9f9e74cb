/*
 * Holds a nullable StatementListDto that Gson reads from a JSON field named "data".
 */
package com.valrevan.service.api.statement.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class StatementListDtoWrapper(@SerializedName("data") val statementListDtos: StatementListDto? = null) : Dto()
