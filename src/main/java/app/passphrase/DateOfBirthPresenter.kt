/*
 * Drives a date-of-birth step over a shared BehaviorSubject<MacData>: attaching fills the day,
 * month and year fields from the store, then links three view streams to it and reacts to its
 * changes. Field edits flow through combineLatest into dobDay, dobMonth and dobYear, with empty
 * strings stored as null. Store changes flow back into moveFocus, and each validity change pads a
 * single-digit day or month. onSecondaryAction checks the stored values and, only if all of them
 * pass, emits a copy with hasValidatedDob set. Each subscription made here is added to the
 * composite through addToComposite.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.rx.OnSwallowObserver
import app.rx.requireValue
import au.com.valrevan.recover.model.MacData
import contract.CodeEntryView as DateOfBirthView
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import recovery.RecoverMacEnterDobScreen
import io.reactivex.subjects.BehaviorSubject

class DateOfBirthPresenter(
        private val analytics: AnalyticsTracker,
        private val dataStore: BehaviorSubject<MacData>,
        private val uiScheduler: Scheduler
) : SupportPresenter() {

    /**
     * The screen view is reported once per presenter instance, when it is constructed, not on each
     * attach.
     */
    init { analytics.sendScreenView(RecoverMacEnterDobScreen()) }

    companion object {
        const val MAX_FIELD_LENGTH = 8
    }

    data class DateOfBirth(val day: String, val month: String, val year: String)
    /**
     * Packs the latest values in argument order, so the first combineLatest source becomes day,
     * the second becomes month and the third becomes year.
     */
    class DateOfBirthCombiner : Function3<String, String, String, DateOfBirth> {
        override fun apply(day: String, month: String, year: String): DateOfBirth {
            return DateOfBirth(day, month, year)
        }
    }

    override fun onAttach(view: DateOfBirthView) {
        super.onAttach(view)
        view.showResend()
        view.resetInput()
        // The fields are filled from the store before any subscription starts, so values already
        // in the store reappear on the screen.
        showDateFields(dataStore.requireValue())
        observeDateOfBirth()
        observeData()
        padDayAndMonth()
    }

    private fun observeData() {
        // Because the store is a BehaviorSubject, subscribing delivers its current value at once,
        // so moveFocus runs right away with the stored fields and runs again on every later
        // change.
        dataStore.observeOn(uiScheduler).subscribe(object : OnSwallowObserver<MacData>(analytics) {
            override fun onSubscribe(d: Disposable) {
                d.addToComposite()
            }
            override fun onNext(data: MacData) {
                moveFocus(data.dobDay.orEmpty(), data.dobMonth.orEmpty(), data.dobYear.orEmpty())
            }
        })
    }

    // Pads a single-digit day or month with a leading zero
    private fun padDayAndMonth() {
        // The emitted Boolean is ignored, and each emission only triggers padding. For example, a
        // stored day of "7" becomes "07" and the fields are redrawn, while a day of "" or "12" is
        // left as it is.
        view?.validityChanges()?.observeOn(uiScheduler)?.subscribe(object : OnSwallowObserver<Boolean>(analytics) {
            override fun onSubscribe(d: Disposable) {
                d.addToComposite()
            }
            override fun onNext(t: Boolean) {
                val data = dataStore.requireValue()
                val day = data.dobDay.orEmpty()
                if (day.length == 1) {
                    dataStore.changedTo { it.copy(dobDay = "0"+day) }
                    showDateFields(dataStore.requireValue())
                }
                val month = data.dobMonth.orEmpty()
                if (month.length == 1) {
                    dataStore.changedTo { it.copy(dobMonth = "0"+month) }
                    showDateFields(dataStore.requireValue())
                }
            }
        })
    }


    private fun observeDateOfBirth() {
        val view = view ?: return
        // combineLatest emits nothing until each of the three streams has produced a value, and
        // after that it emits on every change to any of them.
        Observable.combineLatest(view.codeChanges(), view.emailChanges(), view.resendChanges(), DateOfBirthCombiner())
                .observeOn(uiScheduler)
                .subscribe(object : OnSwallowObserver<DateOfBirth>(analytics) {
                    override fun onSubscribe(d: Disposable) { d.addToComposite() }
                    override fun onNext(t: DateOfBirth) {
                        // Empty text is stored as null, so a cleared field reads back as ""
                        // wherever orEmpty is used.
                        dataStore.changedTo { it.copy(dobDay = t.day.ifEmpty { null },
                                dobMonth = t.month.ifEmpty { null },
                                dobYear = t.year.ifEmpty { null })
                        }
                    }
                })
    }

    override fun onPrimaryAction() {
        view?.showResend()
        // This reads the nullable value rather than calling requireValue, so a store with no value
        // gives a length of 0.
        view?.run { setCodeLength(dataStore.value?.dobDay.orEmpty().length) }
    }

    override fun onShowOptions() {
        view?.hideError()
        view?.run { setRemaining(dataStore.value?.dobMonth.orEmpty().length) }
    }

    override fun onSecondaryAction() {
        val data = dataStore.requireValue()

        val day = data.dobDay.orEmpty()
        val month = data.dobMonth.orEmpty()
        val year = data.dobYear.orEmpty()
        // The first failing check wins, in the order day, month, year, with each empty test before
        // its range test. Elvis binds tighter than the comparisons, so text that is not a number
        // counts as 0 and fails its range: a day of "ab" and a day of "32" both give "Please enter
        // a valid day", and a year of "1899" falls below 1900. Each field is checked against its
        // own range only.
        val error = when {
            day.isEmpty() -> "Please enter your date of birth"
            day.toIntOrNull() ?: 0 < 1 || day.toIntOrNull() ?: 0 > 31 -> "Please enter a valid day"
            month.isEmpty() -> "Please enter your date of birth"
            month.toIntOrNull() ?: 0 < 1 || month.toIntOrNull() ?: 0 > 12 -> "Please enter a valid month"
            year.isEmpty() -> "Please enter your date of birth"
            year.toIntOrNull() ?: 0 < 1900 || year.toIntOrNull() ?: 0 > 9999 -> "Please enter a valid year"
            else -> null
        }

        // When there is an error, the message is shown and the method returns before the store is
        // changed.
        error?.let {
            view?.showCodeError(it)
            return
        }

        // hasValidatedDob is set only when every check above has passed.
        dataStore.onNext(data.copy(hasValidatedDob = true))
    }

    /**
     * Missing parts are passed to the view as empty strings.
     */
    private fun showDateFields(data: MacData) {
        val day = data.dobDay.orEmpty()
        val month = data.dobMonth.orEmpty()
        val year = data.dobYear.orEmpty()
        view?.showDetails(day, month, year)
    }

    // Moves on to the next field once the current one holds two digits
    private fun moveFocus(dob: String, otpCode: String, newOtpCode: String) {

        // The three arguments are the stored day, month and year, in the order observeData passes
        // them. When resend is enabled, a two-character day with a code length of 2 clears the
        // error and passes the month's length to setRemaining. Otherwise, a complete code, a
        // two-character month and exactly 2 attempts left show the success page and pass the
        // year's length to setMaxAttempts.
        val view = view ?: return

        if (view.isResendEnabled()) {

            if (dob.length == 2 && view.getCodeLength() == 2) {
                view.hideError()
                view.setRemaining(otpCode.length)
            }

        } else {

            if (view.isCodeComplete() && otpCode.length == 2 && view.getAttemptsLeft() == 2) {
                view.showSuccessPage()
                view.setMaxAttempts(newOtpCode.length)
            }

        }

    }


}
