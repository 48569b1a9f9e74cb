/*
 * Builds a question-pool model from its DTO: the inherited transform produces the base object,
 * then its pool is set to a new list filled by mapping each DTO question list in order through a
 * TwoFaQuestionListMapper.
 */
package app.twofa.mapper

import app.accounts.DtoToModelTransformer
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionPool
import com.valrevan.service.api.twofa.model.TwoFaQuestionPoolDto

class TwoFaQuestionPoolMapper() : DtoToModelTransformer<TwoFaQuestionPool, TwoFaQuestionPoolDto>() {

    private val questionListMapper = TwoFaQuestionListMapper()

    fun map(dto: TwoFaQuestionPoolDto): TwoFaQuestionPool {
        val twoFaQuestionPool = transform(dto)
        twoFaQuestionPool.questionPool = ArrayList()
        // A DTO whose questionPool is null throws at this assertion.
        dto.questionPool!!
            .map { twoFaQuestionListMapper -> questionListMapper.map(twoFaQuestionListMapper) }
            .forEach { twoFaQuestionList -> twoFaQuestionPool.questionPool.add(twoFaQuestionList) }
        return twoFaQuestionPool
    }
}
