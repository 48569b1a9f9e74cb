/*
 * Maps a JSON object whose "data" key holds the soft-lock expiry timestamp and the last OTP send
 * time, both kept here as strings.
 */
package com.valrevan.service.api.model

import com.google.gson.annotations.SerializedName

data class SoftLockDtoWrapper(@SerializedName("data") val data: SoftLockDto
) {
    data class SoftLockDto(
        @SerializedName("softlock_expiry_timestamp") val softlockExpiryTimestamp: String,
        @SerializedName("last_otp_send_time") val lastOtpSendTime: String
    )
}
