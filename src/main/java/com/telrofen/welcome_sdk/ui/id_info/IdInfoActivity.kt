/*
 * Lets the user review ID details before they are sent. The screen is inflated, the Dagger
 * component injects the presenter with this activity as its view, and then the listeners are
 * wired. Edits to the name, document number and address fields re-run validation. Continue hands
 * the held model and the back-side flag from the start intent to the presenter, and a failure
 * comes back through showError. Back publishes a cancelled result before the base handling, and
 * destruction tells the presenter to drop pending work.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/** The ID info screen: the user corrects the details read from the ID, and the presenter sends them. */
class IdInfoActivity : BaseActivity(), IdInfoContract.View {

    companion object {
        /**
         * This key is read back in the continue handler, where a missing extra reads as false.
         */
        private const val EXTRA_BACK_SIDE = "isBackSide"

        @JvmStatic
        fun start(context: Context, isBackSide: Boolean) {
            context.startActivity(Intent(context, IdInfoActivity::class.java).putExtra(EXTRA_BACK_SIDE, isBackSide))
        }
    }

    @Inject
    lateinit var presenter: IdInfoPresenter

    private lateinit var binding: OnboardSdkActivityIdInfoBinding

    var idInfoModel = IdInfoModel()

    override val screenName: ScreenName = ScreenName.ID_INFO

    override val module: Modules = Modules.EDITABLE_OCR

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIdInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before the listeners below, because the continue handler calls the
        // injected presenter and an unset lateinit would throw.
        DaggerIdInfoComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .view(this)
            .build()
            .inject(this)

        val watcher = ValidationTextWatcher(this)
        binding.fullName.addTextChangedListener(watcher)
        binding.documentNumber.addTextChangedListener(watcher)
        binding.address.addTextChangedListener(watcher)
        // Sets the starting state: the fields are empty on first show, so continue starts
        // disabled.
        validateFields()

        val onExpirySelected = ExpiryDateSelected(binding, this)
        binding.expiryDate.setOnClickListener {
            // The picker opens on today's date in the local zone, but the chosen day is turned
            // into UTC midnight. Because parseMillisecondsToDate also formats in UTC, the same day
            // shows on any device time zone. For example, choosing 5 March 2030 gives year 2030,
            // month 2 (zero-based, as Calendar expects) and day 5, which formats back as
            // 05/03/2030.
            val today = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day ->
                val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // clear() drops the hour, minute, second and millisecond that getInstance filled
                // from the current time, so only the date is kept.
                picked.clear()
                picked.set(year, month, day)
                onExpirySelected(picked.timeInMillis)
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.btnContinue.setOnClickListener { view ->
            view.preventDoubleClick()
            presenter.addOcrData(idInfoModel, intent.getBooleanExtra(EXTRA_BACK_SIDE, false))
        }
    }

    /** The continue button is on once the name, document number and address are filled in. */
    fun validateFields() {
        // Blank counts as empty: a field holding only spaces keeps continue off.
        binding.btnContinue.isEnabled = listOf(binding.fullName, binding.documentNumber, binding.address)
            .none { it.text.isNullOrBlank() }
    }

    fun parseMillisecondsToDate(millis: Long): String {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // UTC matches how the picker built the millis; formatting in a zone west of UTC would show
        // the previous day.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    override fun showError() {
        Toast.makeText(this, R.string.onboard_sdk_unknown_server_error, Toast.LENGTH_LONG).show()
    }

    override fun onBackButtonPressed() {
        IncodeWelcome.getInstance().idInfoBus.onNext(IdInfoResult(ResultCode.USER_CANCELLED))
        super.onBackButtonPressed()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
