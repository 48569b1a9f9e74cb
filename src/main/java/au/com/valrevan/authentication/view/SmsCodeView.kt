/*
 * Presents a six-field code entry. Each field's text flows through a watcher into its own subject,
 * and combineLatest turns the six strings into an SmsCode. That code is republished to a shared
 * subject, sent to the listener as a digit string, and used to move focus forward. Setting a
 * non-null listener binds the watchers, focus and key listeners, subscriptions and paste handling;
 * setting null undoes most of this. Text passed to run or assigned to smsCode is written into the
 * fields, so it comes back in through the same watchers. The fields are inflated in init, so they
 * exist before any listener is set.
 */
package au.com.valrevan.authentication.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import au.com.valrevan.utils.KeyboardUtils
import au.com.valrevan.view.styledtextview.TextInputRobotoEditText
import au.com.valrevan.widget.StringAction
import au.com.valrevan.widget.TextChangedForwarder
import com.google.android.material.textfield.TextInputEditText
import com.valrevan.ValrevanUtility.R
import app.payment2.SmsCodeExtractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import app.rx.OnSwallowObserver

class SmsCodeView constructor(
    context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), StringAction {
  companion object {}

  /**
   * Assigned by inflateViews during init; fields one to six hold digits one to six in order.
   */
  lateinit var edt1: TextInputRobotoEditText
  lateinit var edt2: TextInputRobotoEditText
  lateinit var edt3: TextInputRobotoEditText
  lateinit var edt4: TextInputRobotoEditText
  lateinit var edt5: TextInputRobotoEditText
  lateinit var edt6: TextInputRobotoEditText

  /**
   * Holds both observeInputs subscriptions. Once disposed through a null listener, a
   * CompositeDisposable disposes anything added afterwards at once.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()
  private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus -> this.onFocusLost(view, hasFocus) }
  /**
   * Receives false each time a bound field loses focus.
   */
  private val focusLostSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
  /**
   * Each text subject starts as an empty string, so combineLatest can emit before any field has
   * been typed into.
   */
  private val text1Subject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  private val text1Watcher = TextChangedForwarder(this.text1Subject)
  private val text2Subject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  private val text2Watcher = TextChangedForwarder(this.text2Subject)
  private val text3Subject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  private val text3Watcher = TextChangedForwarder(this.text3Subject)
  private val text4Subject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  private val text4Watcher = TextChangedForwarder(this.text4Subject)
  private val text5Subject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  private val text5Watcher = TextChangedForwarder(this.text5Subject)
  private val text6Subject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  private val text6Watcher = TextChangedForwarder(this.text6Subject)
  /**
   * Has no value until observeInputs has emitted, so the smsCode getter returns an empty string
   * before that.
   */
  private val smsCodeSubject: BehaviorSubject<SmsCode> = BehaviorSubject.create()

  var listener: SmsCodeListener? = null
    set(listener1) {
      // A null listener removes the watchers, focus and click listeners, both subscriptions and
      // the paste listeners; the key listeners set by setBackspaceNavigation stay in place.
      if (listener1 == null) {
        this.unbindWatchers()
        this.disposables.dispose()
        this.detachPasteListeners()
      } else {
        this.bindInputs()
        this.observeInputs()
        this.attachPasteListeners()
      }

      field = listener1
    }

  private fun attachPasteListeners() {
    this.edt1.onPasteListener = this
    this.edt2.onPasteListener = this
    this.edt3.onPasteListener = this
    this.edt4.onPasteListener = this
    this.edt5.onPasteListener = this
    this.edt6.onPasteListener = this
  }

  fun requestFirstFocus() {
    this.edt1.requestFocus()
  }

  fun showKeyboard() {
    KeyboardUtils.showKeyboard(context, this.edt1)
  }

  /**
   * Pushes the field's existing text into the subject by hand, because a TextWatcher added now
   * reports only later edits.
   */
  private fun bindEditText(
    editText: TextInputRobotoEditText,
    forwarder: TextChangedForwarder,
    subject: BehaviorSubject<String>
  ) {
    editText.addTextChangedListener(forwarder)
  
    val text = editText.getText()
    if (text != null) {
      subject.onNext(text.toString())
    }
  
    editText.setOnFocusChangeListener(this.focusChangeListener)
  }

  private fun bindInputs() {
    this.bindEditText(this.edt1, this.text1Watcher, this.text1Subject)
    this.bindEditText(this.edt2, this.text2Watcher, this.text2Subject)
    this.bindEditText(this.edt3, this.text3Watcher, this.text3Subject)
    this.bindEditText(this.edt4, this.text4Watcher, this.text4Subject)
    this.bindEditText(this.edt5, this.text5Watcher, this.text5Subject)
    this.bindEditText(this.edt6, this.text6Watcher, this.text6Subject)

    // Only fields two to six get backspace handling, since field one has no previous field.
    setBackspaceNavigation(edt2, edt1)
    setBackspaceNavigation(edt3, edt2)
    setBackspaceNavigation(edt4, edt3)
    setBackspaceNavigation(edt5, edt4)
    setBackspaceNavigation(edt6, edt5)
  }

  private fun unbindWatchers() {
    listOf(edt1 to text1Watcher, edt2 to text2Watcher, edt3 to text3Watcher, edt4 to text4Watcher, edt5 to text5Watcher, edt6 to text6Watcher).forEach{
      this.unbindEditText(it)
    }

  }

  /**
   * Reverses bindEditText for one field, apart from the key listener.
   */
  private fun unbindEditText(pair: Pair<TextInputEditText, TextChangedForwarder>) {
    pair.first.run {
      removeTextChangedListener(pair.second)
      onFocusChangeListener =  null
      setOnClickListener(null)
    }
  }

  /**
   * The six lateinit fields must be assigned here before any other member uses them, or Kotlin
   * throws UninitializedPropertyAccessException.
   */
  private fun inflateViews(context: Context) {
    inflate(context, R.layout.view_sms_code_layout, this)

    this.edt1 = this.findViewById<View>(
        com.valrevan.ValrevanUtility.R.id.edt_1) as TextInputRobotoEditText
    this.edt2 = this.findViewById<View>(
        com.valrevan.ValrevanUtility.R.id.edt_2) as TextInputRobotoEditText
    this.edt3 = this.findViewById<View>(
        com.valrevan.ValrevanUtility.R.id.edt_3) as TextInputRobotoEditText
    this.edt4 = this.findViewById<View>(
        com.valrevan.ValrevanUtility.R.id.edt_4) as TextInputRobotoEditText
    this.edt5 = this.findViewById<View>(
        com.valrevan.ValrevanUtility.R.id.edt_5) as TextInputRobotoEditText
    this.edt6 = this.findViewById<View>(
        com.valrevan.ValrevanUtility.R.id.edt_6) as TextInputRobotoEditText
  }

  // Backspace on an empty field moves focus to the previous field.
  private fun setBackspaceNavigation(
    from: EditText,
    to: EditText
  ) {
   
    from.setOnKeyListener { view: View, i: Int, event: KeyEvent ->
      handleBackspace(from, to, view, i, event)
    }
  }

  /**
   * Acts only on the key-down of DEL in an empty field. For example, if field three is empty and
   * field two holds 7, focus moves to field two with the cursor after the 7, and returning true
   * consumes the key. In a non-empty field it returns false, so the field deletes its own
   * character.
   */
  private fun handleBackspace(
    from: EditText,
    to: EditText,
    view: View,
    i: Int,
    event: KeyEvent
  ): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
      if (from.text.isEmpty()) {
        to.requestFocus()
        to.setSelection(to.text.toString().length)
       return true
      }
    }
    return false
  }

  /**
   * Only losses of focus are pushed, so the subject only ever receives false.
   */
  private fun onFocusLost(view: View, hasFocus: Boolean) {
  if (hasFocus.not()) {
      this.focusLostSubject.onNext(hasFocus)
    }
  }

  /**
   * Used as every field's paste listener. When extractSixDigitCode returns a value, the smsCode
   * setter spreads it over all six fields, whichever field received the paste; otherwise nothing
   * changes.
   */
  override fun run(string: String) {
    SmsCodeExtractor.extractSixDigitCode(string)?.let { smsCode = it }
  }

  private fun detachPasteListeners() {
    this.edt1.onPasteListener = null
    this.edt2.onPasteListener = null
    this.edt3.onPasteListener = null
    this.edt4.onPasteListener = null
    this.edt5.onPasteListener = null
    this.edt6.onPasteListener = null
  }

  /**
   * Null becomes an empty string and a digit becomes its decimal text.
   */
  private fun safeString(value: Any?): String {
    return value?.toString().orEmpty().ifBlank { "" }
  }

  /**
   * Skips null digits, so gaps close up: 1,2,null,4,5,6 gives "12456", five characters. Only a
   * length of six shows that every field holds a digit.
   */
  fun formatSmsCode(code: SmsCode): String {
    return safeString(code.digit1) +
        safeString(code.digit2) +
        safeString(code.digit3) +
        safeString(code.digit4) +
        safeString(code.digit5) +
        safeString(code.digit6)
  }

  /**
   * Text that fails toIntOrNull, including empty text, becomes null; multi-character text such as
   * "12" would parse as 12.
   */
  private fun observeInputs() {
    Observables.combineLatest(
        text1Subject,
        text2Subject,
        text3Subject,
        text4Subject,
        text5Subject,
        text6Subject
    ) { t1, t2, t3, t4, t5, t6 ->
      SmsCode(
        t1.toIntOrNull(),
        t2.toIntOrNull(),
        t3.toIntOrNull(),
        t4.toIntOrNull(),
        t5.toIntOrNull(),
        t6.toIntOrNull())
    }.observeOn(
        AndroidSchedulers.mainThread()
    ).subscribe(object : OnSwallowObserver<SmsCode>() {
        // Republishing here feeds both the smsCode getter and the focus-advance subscription
        // below.
        override fun onNext(code: SmsCode) {
            smsCodeSubject.onNext(code)

            listener?.onSmsCodeChanged(formatSmsCode(code))
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Added to disposables so that setting a null listener ends this subscription.
            disposables.add(d)
        }
    })

    // Once the focused field has a digit, focus moves on to the next field.
    smsCodeSubject.observeOn(
        AndroidSchedulers.mainThread()
    ).subscribe(object : OnSwallowObserver<SmsCode>() {
        // Each emission handles at most one field: the first focused field whose digit is present.
        // Focus moves to the next field with the cursor after any existing text. For example,
        // typing 4 into focused field two makes digit2 non-null, so field three takes focus. Field
        // six keeps focus and only its cursor moves.
        override fun onNext(code: SmsCode) {
          if (edt1.isFocused && code.digit1 != null) {
            edt2.requestFocus()
            if (edt2.text?.isNotEmpty() == true) {
              edt2.setSelection(edt2.text.toString().length)
            }
          } else if (edt2.isFocused && code.digit2 != null) {
            edt3.requestFocus()
            if (edt3.text?.isNotEmpty() == true) {
              edt3.setSelection(edt3.text.toString().length)
            }
          } else if (edt3.isFocused && code.digit3 != null) {
            edt4.requestFocus()
            if (edt4.text?.isNotEmpty() == true) {
              edt4.setSelection(edt4.text.toString().length)
            }
          } else if (edt4.isFocused && code.digit4 != null) {
            edt5.requestFocus()
            if (edt5.text?.isNotEmpty() == true) {
              edt5.setSelection(edt5.text.toString().length)
            }
          } else if (edt5.isFocused && code.digit5 != null) {
            edt6.requestFocus()
            if (edt6.text?.isNotEmpty() == true) {
              edt6.setSelection(edt6.text.toString().length)
            }
          } else if (edt6.isFocused && code.digit6 != null) {
            if (edt6.text?.isNotEmpty() == true) {
              edt6.setSelection(edt6.text.toString().length)
            }
          }
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            disposables.add(d)
        }
    })
  }

  /**
   * The getter formats the latest combined code. The setter ignores any length other than six.
   * Each position that parses as a digit is written into its field, and non-digit positions leave
   * that field unchanged. The writes then come back through the watchers.
   */
  var smsCode: String
    get() = smsCodeSubject.value?.run {
      formatSmsCode(this)
    }.orEmpty()
    set(smsCode) {
      if (smsCode.length == 6) {
        val parsed: SmsCode = SmsCodeParser.parse(smsCode)
        parsed.digit1?.run { edt1.setText(toString()) }
        parsed.digit2?.run { edt2.setText(toString()) }
        parsed.digit3?.run { edt3.setText(toString()) }
        parsed.digit4?.run { edt4.setText(toString()) }
        parsed.digit5?.run { edt5.setText(toString()) }
        parsed.digit6?.run { edt6.setText(toString()) }
      }
    }

  /**
   * Runs after every property initializer above, so the subjects and watchers already exist when
   * inflation fills the fields.
   */
  init {
    inflateViews(context)
  }

  /**
   * Called on the main thread after each combined change, with a code that may be shorter than six
   * characters.
   */
  interface SmsCodeListener {
    fun onSmsCodeChanged(code: String)
  }

   /**
    * Two codes are equal when all six digits match, and null equals null. hashCode folds the
    * digits with a multiplier of 31, so equal codes hash alike.
    */
   class SmsCode(
    val digit1: Int?,
    val digit2: Int?,
    val digit3: Int?,
    val digit4: Int?,
    val digit5: Int?,
    val digit6: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      return if (this === other) true else {
        if (other !is SmsCode) false
        else {
          val other1: SmsCode = other
          if (this.digit1 != other1.digit1) false
          else if (this.digit2 != other1.digit2) false
          else if (this.digit3 != other1.digit3) false
          else if (this.digit4 != other1.digit4) false
          else if (this.digit5 != other1.digit5) false
          else this.digit6 == other1.digit6
        }
      }
    }
    
    override fun hashCode(): Int {
      var result = digit1?.hashCode() ?: 0
      result = 31 * result + (digit2?.hashCode() ?: 0)
      result = 31 * result + (digit3?.hashCode() ?: 0)
      result = 31 * result + (digit4?.hashCode() ?: 0)
      result = 31 * result + (digit5?.hashCode() ?: 0)
      result = 31 * result + (digit6?.hashCode() ?: 0)
      return result
    }
    
    override fun toString(): String {
      return "SmsCode(v1=$digit1, v2=$digit2, v3=$digit3, v4=$digit4, v5=$digit5, v6=$digit6)"
    }
  }
}
