/*
 * Drives NFC reading of a travel document chip. enableReaderMode registers a reader callback with
 * the adapter. Given the resulting Tag, scanWithTag opens a PassportService and authenticates with
 * PACE or falls back to BAC. It then reads DG1, DG2 and SOD into the shared JMRTDDataBridge fields
 * for getNfcScanResult to convert. Failures are not thrown but recorded in lastScanException, and
 * disableScanning stops reader mode.
 */
package com.telrofen.welcome_sdk.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle

import java.io.IOException
import java.security.GeneralSecurityException

import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.IsoDepCardService

import org.jmrtd.BACKey
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SecurityInfo

import timber.log.Timber

class NfcDispatchController {
    companion object {
        /**
         * Passed as the reader presence-check delay, so the adapter checks every 250 ms whether
         * the tag is still in the field.
         */
        const val POLLING_INTERVAL_MS = 250
    }

    /**
     * Holds the exception of the latest failed scanWithTag call and is cleared by a successful
     * one; only this class can set it.
     */
    var lastScanException: Exception? = null
        private set

    private fun getPACEInfos(
        securityInfos: Collection<SecurityInfo>
    ): List<PACEInfo> {
        // Keeps only the PACEInfo entries in their original order, so the first one is the entry
        // scanWithPACE uses.
        return securityInfos.fold(mutableListOf<PACEInfo>()) { acc, securityInfo ->
            if (securityInfo is PACEInfo) {
                acc.add(securityInfo)
            }
            acc
        }.toList()
    }

    /**
     * Opens EF_DG1 over the already authenticated session, parses it and stores it in
     * JMRTDDataBridge; use closes the stream even when parsing throws.
     */
    @Throws(IOException::class, CardServiceException::class)
    private fun readDataGroup1(
        service: PassportService
    ) = service.getInputStream(PassportService.EF_DG1, PassportService.DEFAULT_MAX_BLOCKSIZE)
        .use { inputStream ->
            JMRTDDataBridge.dg1File = LDSMasterFileHandler.getDG1File(inputStream)
        }

    /**
     * Same pattern for DG2, the group JMRTDDataBridge takes the face image from.
     */
    @Throws(IOException::class, CardServiceException::class)
    private fun readDataGroup2(
        service: PassportService
    ) = service.getInputStream(PassportService.EF_DG2, PassportService.DEFAULT_MAX_BLOCKSIZE)
        .use { inputStream ->
            JMRTDDataBridge.dg2File = LDSMasterFileHandler.getDG2File(inputStream)
        }

    @Throws(IOException::class, CardServiceException::class)
    private fun readDocumentSecurityObject(
        service: PassportService
    ) = service.getInputStream(PassportService.EF_SOD, PassportService.DEFAULT_MAX_BLOCKSIZE)
        .use { inputStream ->
            JMRTDDataBridge.sodFile = LDSMasterFileHandler.getSODFile(inputStream)
        }

    fun disableScanning(
        activity: Activity
    ) {
        // Reader mode is left alone once the activity is destroyed, and a device without an NFC
        // adapter makes this a no-op.
        if (!activity.isDestroyed) {
            NfcAdapter.getDefaultAdapter(activity)?.disableReaderMode(activity)
        }
    }

    fun enableReaderMode(
        activity: Activity,
        callback: NfcAdapter.ReaderCallback
    ) {
        val options: Bundle = Bundle().apply {
            putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, POLLING_INTERVAL_MS)
        }

        // Polls for every listed technology and skips the NDEF check, so the chip reaches the
        // callback without an NDEF read, and mutes platform sounds.
        NfcAdapter.getDefaultAdapter(activity).enableReaderMode(
            activity, callback,
            NfcAdapter.FLAG_READER_NFC_A or
                    NfcAdapter.FLAG_READER_NFC_B or
                    NfcAdapter.FLAG_READER_NFC_F or
                    NfcAdapter.FLAG_READER_NFC_V or
                    NfcAdapter.FLAG_READER_NFC_BARCODE or
                    NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                    NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
            options
        )
    }

    @Throws(IOException::class, GeneralSecurityException::class, CardServiceException::class)
    fun scanWithPACE(
        passportService: PassportService,
        bacKey: BACKey
    ): Boolean {
        // Reading EF_CARD_ACCESS throws if the chip has no such file; scanWithTag catches that and
        // falls back to BAC.
        val cardAccessFile = CardAccessFile(passportService.getInputStream(PassportService.EF_CARD_ACCESS))
        val securityInfos: Collection<SecurityInfo> = cardAccessFile.securityInfos
        // This first security info is only logged; next throws NoSuchElementException if the
        // collection is empty.
        val answer = securityInfos.iterator().next()
        // The PACE password is derived from the same MRZ data as the BAC key.
        val paceKeySpec = PACEKeySpec.createMRZKey(bacKey)

        Timber.d("ProtocolOIDString: ${answer.protocolOIDString}")
        Timber.d("ObjectIdentifier: ${answer.objectIdentifier}")

        val paceInfos = getPACEInfos(securityInfos)

        Timber.d("Found a card access file: paceInfos (${paceInfos.size}) = $paceInfos")

        // Only the first PACEInfo is tried; after doPACE the applet is selected with true, telling
        // the service that PACE succeeded.
        if (paceInfos.isNotEmpty()) {
            val pace = paceInfos[0]
            passportService.doPACE(
                paceKeySpec,
                pace.objectIdentifier,
                PACEInfo.toParameterSpec(pace.parameterId),
                pace.parameterId
            )
            passportService.sendSelectApplet(true)
            return true
        }

        // Without any PACEInfo, the applet is selected for a non-PACE session and false is
        // returned; no authentication runs on this path.
        passportService.sendSelectApplet(false)

        return false
    }

    fun scanWithTag(
        tag: Tag?,
        bacKey: BACKey
    ): Boolean {
        val cardService = IsoDepCardService(IsoDep.get(tag))
        var service: PassportService? = null

        try {
            service = PassportService(
                cardService,
                65536,
                PassportService.DEFAULT_MAX_BLOCKSIZE,
                false,
                false
            )
            service.open()

            try {
                Timber.i("NFC try to scan with PACE")
                // Only an exception from scanWithPACE leads into the BAC path below.
                scanWithPACE(service, bacKey)
            } catch (exception: Exception) {
                //PACE not supported, fall back to BAC
                Timber.e("NFC scanWithPACE failed with exception: $exception")
                Timber.i("NFC try to scan with BAC")
                // The applet is reselected for a non-PACE session before doBAC runs.
                service.sendSelectApplet(false)
                service.doBAC(bacKey)
            }

            // Data groups are read only after authentication, and all three must succeed before
            // true is returned; a failure midway leaves earlier bridge fields already overwritten.
            readDataGroup1(service)
            readDataGroup2(service)
            readDocumentSecurityObject(service)
            lastScanException = null

            return true
        } catch (exception: Exception) {
            Timber.e(exception)
            lastScanException = exception
        } finally {
            // The service is closed on every path; it stays null if the constructor itself threw.
            service?.close()
        }

        return false
    }
}
