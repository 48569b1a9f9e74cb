/*
 * Holds one file-payment record that Gson reads from or writes to JSON, with each snake_case key
 * mapped onto a Kotlin property. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves its property null.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all nine properties, pageToken included. Java
 * serialization succeeds only if non-null initiation and validation values are themselves
 * Serializable.
 */
data class MfaBbPaymentFilesDto (

    @SerializedName("consent_id")                               var consentId                           : String?                   = null,
    @SerializedName("creation_date_time")                       var creationDateTime                    : String?                   = null,
    @SerializedName("file_execution_date")                      var fileExecutionDate                   : String?                   = null,
    @SerializedName("initiation")                               var initiation                          : BbFilePaymentInitiation?  = null,
    @SerializedName("parent_id")                                var parentId                            : String?                   = null,
    @SerializedName("status")                                   var status                              : String?                   = null,
    @SerializedName("status_update_time")                       var statusUpdateTime                    : String?                   = null,
    @SerializedName("validation")                               var validation                          : BbFilePaymentValidation?  = null,
    @SerializedName("page_token")                               var pageToken                           : String?                   = null,

):Serializable
