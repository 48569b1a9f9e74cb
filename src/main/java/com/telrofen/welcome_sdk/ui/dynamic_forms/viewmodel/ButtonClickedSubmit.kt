/*
 * Sends each answer on the current page to the repository one at a time and blocks on every call.
 * Each answer is added to the view model's formAnswers whether or not its call succeeded, and a
 * failure is logged and kept in viewModel.error instead of being thrown. Once the loop ends, work
 * on the main dispatcher either closes the screen and publishes the result on the last page or
 * shows the next page.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ButtonClickedSubmit(
    private val answers: List<FormsInputUiState>,
    private val viewModel: DynamicFormsViewModel
) {
    suspend fun submit() = coroutineScope {
        answers.forEach { answer ->
            val apiFormattedAnswer: String = viewModel.getAnswerApiRequestFormatted(answer)
            viewModel.repo.submitDynamicForm(answer.id, apiFormattedAnswer)
                .onErrorResumeNext {
                    Timber.w(it)
                    viewModel.error = it
                    // fall back to an unsuccessful ResponseSuccess
                    Single.just(ResponseSuccess(false))
                }
                .blockingGet()
            viewModel.formAnswers.add(
                DynamicFormQuestionnaireModel(
                    interviewId = viewModel.repo.interviewId,
                    questionId = answer.id,
                    questionLabel = answer.questionText,
                    questionType = answer.formInputType,
                    answer = DynamicFormQuestionnaireModel.AnswerModel(apiFormattedAnswer)
                )
            )

        }
        withContext(viewModel.dispatcherMain) {
            // With three pages, lastIndex is 2, so only currentPage 2 publishes, while pages 0 and
            // 1 move forward.
            if (viewModel.currentPage == viewModel.pages.lastIndex) {
                viewModel.activityActionsHandler.closeScreenAction.invoke()
                viewModel.publishResult(
                    DynamicFormsResult(
                        resultCode = when {
                            // The result is ERROR whenever any submission left an error in
                            // viewModel.error.
                            viewModel.error == null -> ResultCode.SUCCESS
                            else -> ResultCode.ERROR
                        },
                        error = viewModel.error,
                        data = viewModel.formAnswers
                    )
                )
            } else {
                viewModel.currentPage += 1
                viewModel._state.value = viewModel.pages[viewModel.currentPage]
            }
        }
    }
}
