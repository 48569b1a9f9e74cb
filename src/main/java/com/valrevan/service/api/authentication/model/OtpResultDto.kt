/*
 * Holds a one-time-code reply of mac, token, message and nextStage.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable because the reply may lack any key, and Gson then leaves that field null.
 */
data class OtpResultDto(@SerializedName("mac")
                        val mac: String?,
                        @SerializedName("token")
                        val token: String?,
                        @SerializedName("message")
                        val message: String?,
                        @SerializedName("nextStage")
                        val nextStage: String?)
