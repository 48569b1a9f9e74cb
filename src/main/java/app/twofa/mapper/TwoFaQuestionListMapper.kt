/*
 * Converts a question-list DTO into the repository model by running each DTO question through one
 * shared TwoFaQuestionMapper and appending the results in order.
 */
package app.twofa.mapper

import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import com.valrevan.service.api.twofa.model.TwoFaQuestionListDto

class TwoFaQuestionListMapper() {

    private val questionMapper = TwoFaQuestionMapper()

    fun map(dto: TwoFaQuestionListDto): TwoFaQuestionList {
        val twoFaQuestionList = TwoFaQuestionList()
        twoFaQuestionList.questionList = ArrayList()
        // The non-null assertion means a DTO whose questionList is null throws here.
        dto.questionList!!.map { twoFaQuestionMapper ->  questionMapper.map(twoFaQuestionMapper) }.forEach {twoFaQuestion -> twoFaQuestionList.questionList.add(twoFaQuestion)}
        return twoFaQuestionList
    }

}
