/*
 * Builds the three chip files in memory with JMRTD, a DG1 from a specimen MRZ, a DG2 holding one
 * face image and an SOD signed over both, then encodes them and parses the bytes back through
 * LDSMasterFileHandler into JMRTDDataBridge's fields. getNfcScanResult reads those fields, and the
 * tests check each MRZ field, check digit, Base64 copy and the decoded photo. The bridge's fields
 * are shared state, so every test sets all three through readChip before asking for a result.
 */
package com.telrofen.welcome_sdk.nfc

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.telrofen.welcome_sdk.results.ResultCode
import net.sf.scuba.data.Gender
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec

/**
 * The chip's files as NfcDispatchController reads them (through LDSMasterFileHandler, from the
 * encoded bytes a card returns) and the scan result JMRTDDataBridge builds from them.
 */
@RunWith(RobolectricTestRunner::class)
class JMRTDDataBridgeTest {

    // ICAO 9303's specimen passport (TD3).
    private val mrz = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<" +
        "L898902C36UTO7408122F1204159ZE184226B<<<<<10"

    /**
     * A 24 by 32 grey bitmap compressed to JPEG at quality 90; these sizes match the width and
     * height given to FaceImageInfo and the photo's size checked later.
     */
    private fun jpeg(): ByteArray {
        val bitmap = Bitmap.createBitmap(24, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    private fun dg2(image: ByteArray): DG2File {
        // Zeros and UNSPECIFIED fill the fields the result is not checked on; the stream and its
        // length, image.size, carry the face, typed as JPEG.
        val face = FaceImageInfo(
            Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED, 0,
            intArrayOf(0, 0, 0), intArrayOf(0, 0, 0),
            FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL, FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, 0, 0, 0,
            emptyArray(), 24, 32, ByteArrayInputStream(image), image.size, FaceImageInfo.IMAGE_DATA_TYPE_JPEG,
        )
        // One FaceInfo holding one face image.
        return DG2File(listOf(FaceInfo(listOf(face))))
    }

    private fun sod(dg1: DG1File, dg2: DG2File): SODFile {
        // A missing resource fails here with a NullPointerException from !!.
        fun resource(name: String) = javaClass.getResourceAsStream("/nfc/$name")!!.readBytes()
        // A DER PKCS#8 RSA private key, paired with the DER X.509 certificate below.
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(resource("document-signer.key.der")))
        val cert = CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(resource("document-signer.crt.der"))) as X509Certificate
        // digest() resets the MessageDigest after each call, so one instance gives independent
        // hashes of DG1 and DG2.
        val sha = java.security.MessageDigest.getInstance("SHA-256")
        // Hashes keyed by data group number, 1 and 2.
        val hashes = mapOf(1 to sha.digest(dg1.encoded), 2 to sha.digest(dg2.encoded))
        return SODFile("SHA-256", "SHA256withRSA", hashes, key, cert)
    }

    /** Loads the three files the way a scan does: each parsed from the bytes the chip returns. */
    private fun readChip(dg1: DG1File, dg2: DG2File, sod: SODFile) {
        // A round trip through encoded bytes, so the bridge holds files as the handler parses
        // them, not the objects built here.
        JMRTDDataBridge.dg1File = LDSMasterFileHandler.getDG1File(ByteArrayInputStream(dg1.encoded))
        JMRTDDataBridge.dg2File = LDSMasterFileHandler.getDG2File(ByteArrayInputStream(dg2.encoded))
        JMRTDDataBridge.sodFile = LDSMasterFileHandler.getSODFile(ByteArrayInputStream(sod.encoded))
    }

    @Test
    fun theChipsMrzFaceAndSodMakeTheScanResult() {
        // MRZInfo parses the two 44-character TD3 lines joined into one string.
        val dg1 = DG1File(MRZInfo(mrz))
        val dg2 = dg2(jpeg())
        val sod = sod(dg1, dg2)
        readChip(dg1, dg2, sod)

        // Reads whatever the three fields hold at this moment.
        val result = JMRTDDataBridge.getNfcScanResult()

        assertEquals(ResultCode.SUCCESS, result.resultCode)
        assertEquals("P", result.documentCode)
        assertEquals("UTO", result.issuingState)
        assertEquals("UTO", result.nationality)
        // The surname comes before the "<<" separator; the given names split on single "<".
        assertEquals("ERIKSSON", result.primaryIdentifier)
        assertArrayEquals(arrayOf("ANNA", "MARIA"), result.secondaryIdentifierComponents)
        // The document number is the first nine characters of the second line; its check digit, 6,
        // is the tenth.
        assertEquals("L898902C3", result.documentNumber)
        // Dates stay as YYMMDD text.
        assertEquals("740812", result.dateOfBirth)
        assertEquals("120415", result.dateOfExpiry)
        // The personal number comes back without its "<" filler.
        assertEquals("ZE184226B", result.personalNumber)
        // Compared with Gender's own string form.
        assertEquals(Gender.FEMALE.toString(), result.gender)
        // Each check digit is the MRZ's own, the personal number's included.
        assertEquals('6', result.documentNumberCheckDigit)
        assertEquals('2', result.dateOfBirthCheckDigit)
        assertEquals('9', result.dateOfExpiryCheckDigit)
        // The personal number's check digit is the second-to-last character, 1, and the composite
        // the last, 0.
        assertEquals('1', result.personalNumberCheckDigit)
        assertEquals('0', result.compositeCheckDigit)
        // The raw files travel as Base64 of their encoded bytes.
        assertArrayEquals(dg1.encoded, Base64.decode(result.dg1Base64, Base64.DEFAULT))
        assertArrayEquals(dg2.encoded, Base64.decode(result.dg2Base64, Base64.DEFAULT))
        assertArrayEquals(sod.encoded, Base64.decode(result.sodBase64, Base64.DEFAULT))
        // The JPEG face is decoded into the photo.
        assertNotNull(result.photo)
        val photo = result.photo!!
        // The decoded bitmap keeps the JPEG's 24 by 32 size.
        assertEquals(24, photo.width)
        assertEquals(32, photo.height)
    }

    @Test
    fun aFaceWithoutImageDataGivesNoPhoto() {
        val dg1 = DG1File(MRZInfo(mrz))
        // An empty image: DG2 still holds a face entry, but with no bytes.
        val dg2 = dg2(ByteArray(0))
        readChip(dg1, dg2, sod(dg1, dg2))

        val result = JMRTDDataBridge.getNfcScanResult()

        // The rest of the result is still built.
        assertEquals("L898902C3", result.documentNumber)
        // No bytes give no photo, and no exception.
        assertNull(result.photo)
    }
}
