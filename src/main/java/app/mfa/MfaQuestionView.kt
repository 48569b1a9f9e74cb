/*
 * LinearLayout that shows one MFA question with a text field for its answer; setQuestion must run
 * before answer is read.
 */
package app.mfa

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import app.res2.R
import au.com.valrevan.repository.mfa.model.MfaAnswer
import au.com.valrevan.repository.mfa.model.MfaQuestion

class MfaQuestionView(context: Context) : LinearLayout(context) {

    lateinit var txt: TextView
    lateinit var edtText: EditText
    /**
     * Set only by setQuestion; reading answer before then throws, because this lateinit is still
     * uninitialized.
     */
    lateinit var mfaQuestion: MfaQuestion

    init {
        inflateViews(context)
    }

    private fun inflateViews(context: Context) {
        // Inflates the layout into this view first, because the lookups below would otherwise find
        // nothing.
        View.inflate(context, R.layout.view_mfa_question, this)

        edtText = findViewById<EditText>(R.id.et_input_text)
        txt = findViewById<TextView>(R.id.txt_title)
    }

    /**
     * Built fresh on every read from the field's current text.
     */
    val answer: MfaAnswer get() = MfaAnswer(
        mfaQuestion,
        edtText.text.toString()
    )

    fun setQuestion(mfaQuestion: MfaQuestion) {
        this.mfaQuestion = mfaQuestion
        txt.text = mfaQuestion.question
    }

}
