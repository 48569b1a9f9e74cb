/*
 * Converts the DG1, DG2 and SOD files read from a chip into one NfcScanResult. The three lateinit
 * fields are shared state filled in by NfcDispatchController during a scan. They must all be set
 * before getNfcScanResult is called, or an UninitializedPropertyAccessException is thrown. Each
 * new scan overwrites them, so the result reflects the most recent read.
 */
package com.telrofen.welcome_sdk.nfc

import android.graphics.BitmapFactory
import android.util.Base64

import androidx.annotation.Keep

import com.gemalto.jp2.JP2Decoder
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode

import java.io.ByteArrayInputStream

import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo

@Keep
object JMRTDDataBridge {

    lateinit var dg1File: DG1File
    lateinit var dg2File: DG2File
    lateinit var sodFile: SODFile

    fun getNfcScanResult(): NfcScanResult {
        val mrzInfo = dg1File.mrzInfo

        // Check digits are private in MRZInfo, so they are read via reflection
        val class1 = mrzInfo.javaClass
        // getDeclaredField throws NoSuchFieldException if MRZInfo has no field of that name;
        // isAccessible lets getChar read the private value further down.
        val compositeCheckDigitField = class1.getDeclaredField("compositeCheckDigit").apply { isAccessible = true }
        val dateOfBirthCheckDigitField = class1.getDeclaredField("dateOfBirthCheckDigit").apply { isAccessible = true }
        val dateOfExpiryCheckDigitField = class1.getDeclaredField("dateOfExpiryCheckDigit").apply { isAccessible = true }
        val documentNumberCheckDigitField = class1.getDeclaredField("documentNumberCheckDigit").apply { isAccessible = true }
        val personalNumberCheckDigitField = class1.getDeclaredField("personalNumberCheckDigit").apply { isAccessible = true }

        // DG1, DG2 and SOD are also returned as Base64 of their encoded bytes; the DEFAULT flag
        // inserts line breaks into the output.
        val dg1Base64 = Base64.encodeToString(dg1File.encoded, Base64.DEFAULT)

        // Only the first FaceInfo and its first image are used; an empty list here throws an
        // IndexOutOfBoundsException.
        val faceInfos = (dg2File.faceInfos[0] as FaceInfo).faceImageInfos
        val faceImageInfo = faceInfos[0]
        val imageInputStream = faceImageInfo.imageInputStream as ByteArrayInputStream
        val imageLength = faceImageInfo.imageLength

        // With an imageLength of 0 or less no bitmap is made, and the result carries null for the
        // face image.
        val result = if (imageLength > 0) {
            val buffer = ByteArray(imageLength)
            imageInputStream.read(buffer, 0, imageLength)

            // Any data type other than JPEG is handed to the JPEG 2000 decoder.
            if (faceImageInfo.imageDataType == FaceImageInfo.IMAGE_DATA_TYPE_JPEG) {
                BitmapFactory.decodeByteArray(buffer, 0, imageLength)
            } else {
                JP2Decoder(buffer).decode()
            }
        } else null

        val dg2Base64 = Base64.encodeToString(dg2File.encoded, Base64.DEFAULT)
        val sodBase64 = Base64.encodeToString(sodFile.encoded, Base64.DEFAULT)

        // Arguments are positional, so their order must match the NfcScanResult constructor
        // exactly; several neighbouring ones share the type Char or String, so a swap would still
        // compile.
        return NfcScanResult(
            ResultCode.SUCCESS,
            null,
            compositeCheckDigitField.getChar(mrzInfo),
            mrzInfo.dateOfBirth,
            dateOfBirthCheckDigitField.getChar(mrzInfo),
            mrzInfo.dateOfExpiry,
            dateOfExpiryCheckDigitField.getChar(mrzInfo),
            mrzInfo.documentCode,
            mrzInfo.documentNumber,
            documentNumberCheckDigitField.getChar(mrzInfo),
            mrzInfo.gender.toString(),
            mrzInfo.issuingState,
            mrzInfo.nationality,
            mrzInfo.optionalData1,
            mrzInfo.optionalData2,
            mrzInfo.personalNumber,
            personalNumberCheckDigitField.getChar(mrzInfo),
            mrzInfo.primaryIdentifier,
            mrzInfo.secondaryIdentifier,
            mrzInfo.secondaryIdentifierComponents,
            dg1Base64,
            result,
            dg2Base64,
            sodBase64
        )
    }
}
