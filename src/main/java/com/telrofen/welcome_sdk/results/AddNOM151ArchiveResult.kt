/*
 * Pairs a nullable archive URL and signature, without extending BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
data class AddNOM151ArchiveResult(
    val archiveUrl: String?,
    val signature: String?)
