/*
 * Copies the question text, question number and answer from one question DTO onto a new
 * TwoFaQuestion model, field for field.
 */
package app.twofa.mapper

import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import com.valrevan.service.api.twofa.model.TwoFaQuestionDto

class TwoFaQuestionMapper {

    fun map(dto: TwoFaQuestionDto): TwoFaQuestion {
        val twoFaQuestion = TwoFaQuestion()
        twoFaQuestion.question = dto.question
        twoFaQuestion.questionNumber = dto.questionNumber
        twoFaQuestion.answer = dto.answer
        return twoFaQuestion
    }

}
