/*
 * Converts a ResponseOCRData response into IncodeWelcome.OCRData by passing the whole response
 * object to its constructor.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

fun ResponseOCRData.toOCRData(): IncodeWelcome.OCRData =
    IncodeWelcome.OCRData(this)
