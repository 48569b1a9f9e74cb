package listeners

import au.com.valrevan.repository.twoFa.model.TwoFaQuestion

/** What a security question step asks of the setup screen that hosts it. */
interface SelectSecurityQuestionsListener {
    fun onQuestionSelected(questionPosition: Int, question: TwoFaQuestion)
    fun hideProgress()
}
