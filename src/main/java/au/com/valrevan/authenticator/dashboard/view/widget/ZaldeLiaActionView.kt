/*
 * Inflates a fixed action-card layout into itself and exposes setters for its title, message,
 * action label, icon and click listener. The constructor fills these from styled attributes, using
 * empty strings for missing text and resource 0 for a missing icon.
 */
package au.com.valrevan.authenticator.dashboard.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import resources.R

class ZaldeLiaActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookups resolve on first use, which init places after inflate; the !! throws if the
     * inflated layout lacks the id.
     */
    private val txtTitle by lazy { findViewById<TextView>(R.id.txtTitle)!! }
    private val txtMessage by lazy { findViewById<TextView>(R.id.txtMessage)!! }
    private val btnAction by lazy { findViewById<TextView>(R.id.btnAction)!! }
    private val imgIcon by lazy { findViewById<ImageView>(R.id.imgIcon)!! }

    init {
        inflate(context, R.layout.view_rolling_code_action, this)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZaldeLiaActionView
        )

        setTitle(typedArray.getString(R.styleable.ZaldeLiaActionView_title) ?: "")
        setMessage(typedArray.getString(R.styleable.ZaldeLiaActionView_message) ?: "")
        setActionText(typedArray.getString(R.styleable.ZaldeLiaActionView_action) ?: "")
        setIcon(typedArray.getResourceId(R.styleable.ZaldeLiaActionView_icon, 0))
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        txtTitle.text = title
    }

    fun setMessage(message: String) {
        txtMessage.text = message
    }

    fun setActionText(actionText: String) {
        btnAction.text = actionText
    }

    fun setIcon(icon: Int) {
        imgIcon.setImageResource(icon)
    }

    /**
     * The listener is attached to the action button only, and it receives that button as its View
     * argument.
     */
    fun setActionClickListener(listener: (View) -> Unit) {
        btnAction.setOnClickListener(listener)
    }
}
