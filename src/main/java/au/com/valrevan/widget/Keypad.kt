/*
 * A custom FrameLayout number pad that turns screen touches and hardware key presses into calls on
 * a KeypadListener. Construction reads styled attributes, inflates one of two layouts and binds
 * the digit, delete and extra key views. Touches are claimed from the children and mapped by
 * position in findKeyAt. Hardware keys are mapped by key code in an OnKeyListener. Both paths end
 * in dispatchPress, which announces the key for accessibility, notifies the listener and starts a
 * ripple on KeyPressable views.
 */
package au.com.valrevan.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ripple.KeyPressable
import ui.R

class Keypad : FrameLayout {
    /**
     * When null, presses are still announced for accessibility but reported to no one.
     */
    private var listener: KeypadListener? = null

    /**
     * Every lateinit view is assigned in bindViews during construction, so reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewDelete: View
    lateinit var mTxtKey1: TextView
    lateinit var mTxtKey2: TextView
    lateinit var mTxtKey3: TextView
    lateinit var mTxtKey4: TextView
    lateinit var mTxtKey5: TextView
    lateinit var mTxtKey6: TextView
    lateinit var mTxtKey7: TextView
    lateinit var mTxtKey8: TextView
    lateinit var mTxtKey9: TextView
    lateinit var mTxtKey0: TextView
    lateinit var mLayoutExtra: View
    lateinit var mImgViewExtra: ImageView
    lateinit var mTxtViewExtra: TextView

    /**
     * A value of 1, which is also the default when the attribute is absent, selects
     * keypad_default; any other value selects keypad_alternate.
     */
    private var layoutMode = 0
    private var extraDrawable: Drawable? = null
    private var extraText: String? = null

    private var extraAreaTitle = ""

    /**
     * Order matters: inflateLayout reads layoutMode and the extra settings from readAttributes,
     * and setExtraAreaTitle needs mLayoutExtra bound by inflateLayout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
        inflateLayout()
        // A null extraText becomes "", which setExtraAreaTitle ignores as blank.
        setExtraAreaTitle((if (extraText != null) extraText else "")!!)
    }

    /**
     * Setting both extraText and extraDrawable throws; setting neither leaves both null, and
     * inflateLayout then hides the extra area.
     */
    private fun readAttributes(set: AttributeSet) {
        val ta = context.obtainStyledAttributes(set, R.styleable.Keypad)
        layoutMode = ta.getInt(R.styleable.Keypad_layoutMode, 1)
        extraText = ta.getString(R.styleable.Keypad_extraText)
        extraDrawable = ta.getDrawable(R.styleable.Keypad_extraDrawable)
        if (extraText != null && extraDrawable != null) {
            throw RuntimeException("Pleas pass either text or drawable for extra")
        }
        ta.recycle()
    }

    /**
     * Rows are unequal: for height 1000 the bounds are 300, 500, 700 and 1000, while columns split
     * at width/3 and 2*width/3 by Long division (width 1000 gives 333 and 666). A touch at (700,
     * 550) lands in row three, column three, giving key 9. A disabled keypad, or y at or past the
     * height, gives null.
     */
    private fun findKeyAt(x: Float, y: Float, width: Long, height: Long): View? {
        if (isEnabled) {
            if (y < 3f * height / 10f) {
                return if (x < width / 3) {
                    mTxtKey1
                } else if (x < 2 * width / 3) {
                    mTxtKey2
                } else {
                    mTxtKey3
                }
            } else if (y < 1f * height / 2f) {
                return if (x < width / 3) {
                    mTxtKey4
                } else if (x < 2 * width / 3) {
                    mTxtKey5
                } else {
                    mTxtKey6
                }
            } else if (y < 7f * height / 10f) {
                return if (x < width / 3) {
                    mTxtKey7
                } else if (x < 2 * width / 3) {
                    mTxtKey8
                } else {
                    mTxtKey9
                }
            } else if (y < height) {
                return if (x < width / 3) {
                    mViewDelete
                } else if (x < 2 * width / 3) {
                    mTxtKey0
                } else {
                    mLayoutExtra
                }
            }
        }

        return null
    }

    /**
     * Taking the index from the action bits means a second finger's ACTION_POINTER_DOWN uses that
     * finger's coordinates, not the first finger's.
     */
    private fun actionPointerIndex(event: MotionEvent): Int {
        return (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
    }

    /**
     * The ripple runs only when notifyKeyView handled a non-null view.
     */
    private fun dispatchPress(view: View?) {
        if (notifyKeyView(view)) {
            if (view is KeyPressable) {
                (view as KeyPressable).startRipple()
            }
        }
    }

    /**
     * Views are told apart by id: the extra area calls onPinRetry and delete calls onBackspace.
     * Any other view must be a TextView, whose text is both announced and passed on. Returns true
     * for any non-null view.
     */
    private fun notifyKeyView(view: View?): Boolean {
        if (view != null) {
            if (view.id == R.id.frame_layout_extra) {
                view.announceForAccessibility(extraAreaTitle)
                if (listener != null) {
                    listener!!.onPinRetry()
                }
            } else if (view.id == R.id.frame_layout_delete) {
                view.announceForAccessibility(view.getResources().getText(R.string.keypad_key_delete))
                if (listener != null) {
                    listener!!.onBackspace()
                }
            } else {
                val str = (view as TextView).getText().toString()
                view.announceForAccessibility(str)
                if (listener != null) {
                    listener!!.onKeyPressed(str)
                }
            }

            return true
        }

        return false
    }

    /**
     * Only down and pointer-down are acted on, so a key fires as the finger lands and each extra
     * finger presses its own key. Moves and lifts are ignored.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action and MotionEvent.ACTION_MASK
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            val width = getWidth().toLong()
            val height = getHeight().toLong()
            val pointerIndex = actionPointerIndex(event)
            dispatchPress(
                findKeyAt(
                    event.getX(pointerIndex),
                    event.getY(pointerIndex),
                    width,
                    height
                )
            )
        }
        // Returning true for every event keeps this view receiving the rest of the gesture.
        return true
    }

    /**
     * The layout is attached to this view, and inflate returns this root, so bindViews searches
     * the whole keypad.
     */
    private fun inflateLayout() {
        var view: View?
        if (layoutMode == 1) {
            view = inflate(getContext(), R.layout.keypad_default, this)
        } else {
            view = inflate(getContext(), R.layout.keypad_alternate, this)
        }
        bindViews(view)

        // A drawable takes precedence, although readAttributes already rejects having both a
        // drawable and text.
        if (extraDrawable != null) {
            mImgViewExtra.setVisibility(VISIBLE)
            mImgViewExtra.setBackground(extraDrawable)
        } else if (extraText != null) {
            mTxtViewExtra.setVisibility(VISIBLE)
            mTxtViewExtra.setText(extraText)
        } else {
            mLayoutExtra.setVisibility(GONE)
        }

        // Focus in touch mode is what lets the OnKeyListener below receive hardware key events.
        setFocusableInTouchMode(true)

        // forward hardware key presses to the matching keys
        setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                var viewToFireEventOn: View? = null
                // Only key-down events map to a view, so key-up for a digit falls through and
                // returns false.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            viewToFireEventOn = mViewDelete
                        }

                        KeyEvent.KEYCODE_0 -> {
                            viewToFireEventOn = mTxtKey0
                        }

                        KeyEvent.KEYCODE_1 -> {
                            viewToFireEventOn = mTxtKey1
                        }

                        KeyEvent.KEYCODE_2 -> {
                            viewToFireEventOn = mTxtKey2
                        }

                        KeyEvent.KEYCODE_3 -> {
                            viewToFireEventOn = mTxtKey3
                        }

                        KeyEvent.KEYCODE_4 -> {
                            viewToFireEventOn = mTxtKey4
                        }

                        KeyEvent.KEYCODE_5 -> {
                            viewToFireEventOn = mTxtKey5
                        }

                        KeyEvent.KEYCODE_6 -> {
                            viewToFireEventOn = mTxtKey6
                        }

                        KeyEvent.KEYCODE_7 -> {
                            viewToFireEventOn = mTxtKey7
                        }

                        KeyEvent.KEYCODE_8 -> {
                            viewToFireEventOn = mTxtKey8
                        }

                        KeyEvent.KEYCODE_9 -> {
                            viewToFireEventOn = mTxtKey9
                        }
                    }
                }

                // In the layout editor's preview, mapped keys are consumed without firing a press.
                if (viewToFireEventOn != null) {
                    if (!isInEditMode) {
                        dispatchPress(viewToFireEventOn)
                    }
                    return true
                }
                return false
            }
        })
    }

    private fun bindViews(view: View?) {
        mViewDelete = view!!.findViewById(R.id.frame_layout_delete)
        mTxtKey1 = view.findViewById(R.id.txt_key_1)
        mTxtKey2 = view.findViewById(R.id.txt_key_2)
        mTxtKey3 = view.findViewById(R.id.txt_key_3)
        mTxtKey4 = view.findViewById(R.id.txt_key_4)
        mTxtKey5 = view.findViewById(R.id.txt_key_5)
        mTxtKey6 = view.findViewById(R.id.txt_key_6)
        mTxtKey7 = view.findViewById(R.id.txt_key_7)
        mTxtKey8 = view.findViewById(R.id.txt_key_8)
        mTxtKey9 = view.findViewById(R.id.txt_key_9)
        mTxtKey0 = view.findViewById(R.id.txt_key_0)
        mLayoutExtra = view.findViewById(R.id.frame_layout_extra)
        mImgViewExtra = view.findViewById(R.id.img_extra)
        mTxtViewExtra = view.findViewById(R.id.txt_key_extra)
    }

    /**
     * A blank title leaves the extra area unfocusable and without a description, and leaves the
     * announced title empty.
     */
    private fun setExtraAreaTitle(extraAreaTitle: String) {
        if (extraAreaTitle.isBlank()) {
            return
        }

        mLayoutExtra.setFocusable(true)
        mLayoutExtra.setFocusableInTouchMode(true)
        mLayoutExtra.setContentDescription(getResources().getString(R.string.keypad_extra_description, extraAreaTitle))

        this.extraAreaTitle = extraAreaTitle
    }

    /**
     * Being disabled makes findKeyAt return null, so touches are ignored. The OnKeyListener does
     * not check isEnabled, so hardware keys still fire.
     */
    fun disable() {
        setEnabled(false)

        mTxtKey0.setAlpha(.3f)
        mTxtKey1.setAlpha(.3f)
        mTxtKey2.setAlpha(.3f)
        mTxtKey3.setAlpha(.3f)
        mTxtKey4.setAlpha(.3f)
        mTxtKey5.setAlpha(.3f)
        mTxtKey6.setAlpha(.3f)
        mTxtKey7.setAlpha(.3f)
        mTxtKey8.setAlpha(.3f)
        mTxtKey9.setAlpha(.3f)
        mViewDelete.setAlpha(.3f)
        mLayoutExtra.setAlpha(.3f)
    }

    fun enable() {
        setEnabled(true)

        mTxtKey0.setAlpha(1f)
        mTxtKey1.setAlpha(1f)
        mTxtKey2.setAlpha(1f)
        mTxtKey3.setAlpha(1f)
        mTxtKey4.setAlpha(1f)
        mTxtKey5.setAlpha(1f)
        mTxtKey6.setAlpha(1f)
        mTxtKey7.setAlpha(1f)
        mTxtKey8.setAlpha(1f)
        mTxtKey9.setAlpha(1f)
        mViewDelete.setAlpha(1f)
        mLayoutExtra.setAlpha(1f)
    }

    /**
     * This overloads View.setOnClickListener with a KeypadListener and replaces any earlier
     * listener.
     */
    fun setOnClickListener(listener: KeypadListener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Claiming down, up, move and cancel keeps the child key views from handling touches, so
     * onTouchEvent here does all the mapping. Once ACTION_DOWN is intercepted, the rest of that
     * gesture is delivered here too.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                return true
            }

            else -> {
                return super.onInterceptTouchEvent(event)
            }
        }
    }

    /**
     * Provides a text-class input connection backed by BaseInputConnection with full editing
     * enabled.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        return BaseInputConnection(this, true)
    }

    /**
     * onKeyPressed receives the pressed digit key's text.
     */
    interface KeypadListener {
        fun onKeyPressed(key: String)
        fun onBackspace()
        fun onPinRetry()
    }

    companion object
}
