/*
 * Lets the user check and correct the document number, expiry date and birth date read by OCR,
 * then sends them on to the next NFC step. safeOnCreate loads the stored values into the form and
 * into two calendars, and the date pickers change those calendars in place. The continue handler
 * reads the calendars and the text field and writes the results back to repo as epoch-millisecond
 * strings. It sends an update event only when a value that was already known has changed.
 * goToNextScreen then picks the next activity from the repo state and the device's NFC support.
 */
package com.telrofen.welcome_sdk.nfc.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.nfc.databinding.OnboardSdkActivityEditOcrBinding
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

internal class EditOcrActivity : NfcActivity(ScreenName.NFC_SCAN_EDIT_OCR, Modules.NFC_SCAN) {
    private lateinit var binding: OnboardSdkActivityEditOcrBinding

    /**
     * Shares GMT with both calendars, set in setOCRData, so the displayed day matches the stored
     * millisecond value.
     */
    private val displaySdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    /**
     * Starts at the current time and keeps that time unless setOCRData loads a value; the continue
     * handler saves whatever it holds.
     */
    private val expiryDateCalendar: Calendar = Calendar.getInstance()
    private val dateOfBirthCalendar: Calendar = Calendar.getInstance()

    /**
     * Runs after the repo has been updated and incEditOcrViewsCount has been called, so
     * editOcrViewsCount already counts this visit.
     */
    private fun goToNextScreen() {
        // Checked in order: a missing ID type goes to the chooser, then the symbol confirmation
        // screen while the count is at most 1, then a missing NFC adapter, and otherwise scanning.
        val targetActivity = when {
            this.repo.nfcIdType == null -> IDTypeChooserActivity::class.java
            this.repo.isShowNfcSymbolConfirmationScreen && this.repo.editOcrViewsCount <= 1 -> NfcSymbolConfirmationActivity::class.java
            NfcAdapter.getDefaultAdapter(this.context) == null -> NoNfcHardwareActivity::class.java
            else -> NfcScanningActivity::class.java
        }
        val intent = Intent(this, targetActivity)
        // Only the chooser gets module and category extras.
        if (targetActivity == IDTypeChooserActivity::class.java) {
            intent.putExtra("extraModule", Modules.NFC_SCAN)
            intent.putExtra("extraIdCategory", IdCategory.FIRST)
        }
        startActivity(intent)
        // Finishes so that Back does not return to this form.
        finish()
    }

    private fun setOCRData(documentNumber: String?, expireAt: String?, dob: String?) {
        binding.etDocumentNumber.setText(documentNumber)
        // All three date objects must use the same zone, or the picker's day and the saved
        // millisecond value could differ by a day.
        val gmt = TimeZone.getTimeZone("GMT")
        displaySdf.timeZone = gmt
        expiryDateCalendar.timeZone = gmt
        dateOfBirthCalendar.timeZone = gmt
        if (expireAt != null) {
            try {
                // Input must be epoch milliseconds; a non-numeric string throws in toLong, is
                // logged, and leaves the calendar and label as they were.
                expiryDateCalendar.time = Date(expireAt.toLong())
                binding.tvExpiryDate.text = displaySdf.format(expiryDateCalendar.time)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        if (dob != null) {
            try {
                dateOfBirthCalendar.time = Date(dob.toLong())
                binding.tvDateOfBirth.text = displaySdf.format(dateOfBirthCalendar.time)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Opens on the calendar's current date and writes the picked day into that same calendar, so
     * the continue handler sees the choice; hour and minute fields stay unchanged.
     */
    private fun showDatePickerForCalendar(calendar: Calendar, onDateSet: (Date) -> Unit) {
        DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // The picker's month is zero-based, the same as Calendar.MONTH, so no offset is
                // needed.
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                onDateSet(calendar.time)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityEditOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // In capture-only mode the face crop is not shown.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            binding.ivIdPhoto.visibility = View.GONE
        } else {
            binding.ivIdPhoto.setImageBitmap(BitmapUtils.getBitmapFromFile(File(repo.frontIdFaceCropPath)))
            binding.ivIdPhoto.visibility = View.VISIBLE
        }

        setOCRData(repo.documentNumber, repo.expireAt, repo.birthDate)

        with(binding.etDocumentNumber) {
            // Adds AllCaps to the filters set in the layout instead of replacing them.
            filters = filters + InputFilter.AllCaps()
        }

        binding.tvExpiryDate.setOnClickListener {
            showDatePickerForCalendar(expiryDateCalendar) { date ->
                binding.tvExpiryDate.text = displaySdf.format(date)
            }
        }

        binding.tvDateOfBirth.setOnClickListener {
            showDatePickerForCalendar(dateOfBirthCalendar) { date ->
                binding.tvDateOfBirth.text = displaySdf.format(date)
            }
        }

        binding.btnContinue.setOnClickListener {
            it.preventDoubleClick()
            repo.incEditOcrViewsCount()
            val editedDocumentNumber = binding.etDocumentNumber.text.toString()
            // Stored as milliseconds since the epoch, the same form that setOCRData parses.
            val editedExpireAt = expiryDateCalendar.time.time.toString()
            val editedDOB = dateOfBirthCalendar.time.time.toString()

            // Report an update only when a previously known value was changed
            if (repo.documentNumber != null && !repo.documentNumber.contentEquals(editedDocumentNumber) ||
                repo.expireAt != null && !repo.expireAt.contentEquals(editedExpireAt) ||
                repo.birthDate != null && !repo.birthDate.contentEquals(editedDOB)
            ) {
                EventUtils.sendEvent(repo, Event.NFC_OCR_INFO_UPDATED, module)
            }

            repo.documentNumber = editedDocumentNumber
            repo.expireAt = editedExpireAt
            repo.birthDate = editedDOB
            goToNextScreen()
        }

        EventUtils.sendEvent(repo, Event.NFC_OCR_SCREEN_OPENED, module)
    }
}
