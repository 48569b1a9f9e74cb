/*
 * Sends user feedback using Rx. Each submission first fetches the user's MAC, and general feedback
 * also fetches the account list. FeedbackHelper then builds a payload and FeedbackService sends
 * it. Both submissions return Completables subscribed on the request scheduler's default
 * scheduler, so no work starts until a caller subscribes. The two visibility checks only look up
 * flag names, injected at construction, in the settings store.
 */
package au.com.valrevan.repository.feedback.model

import app.account2.AccountRepository
import au.com.valrevan.repository.accounts.model.AccountList
import com.valrevan.service.api.feedback.FeedbackService
import app.payment2.SchedulerSource
import app.payment2.SettingsStore
import app.environment.AppEnvironment
import feedback.FeedbackHelper
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import app.rx.justSingle
import com.gojuno.koptional.Optional as ApiResponse
import app.auth3.AuthService

class FeedbackRepositoryImpl constructor(
    private val requestScheduler: SchedulerSource,
    private val userModel: AuthService,
    private val feedbackService: FeedbackService,
    private val feedbackHelper: FeedbackHelper,
    private val accountsRepository: AccountRepository,
    private val environment: AppEnvironment,
    private val featureFlagManager: SettingsStore,
    private val featureFlagNameCanShowCallMeBack: String,
    private val medalliafeedbackFlagName: String
) : FeedbackRepository {
    override fun canShowCallMeBack(): Boolean {
        // Returns true only when the settings store contains the injected flag name, so the same
        // code can test whatever flag the caller configures.
        return featureFlagManager.contains(featureFlagNameCanShowCallMeBack)
    }

    override fun canShowMedalliaFeedback(): Boolean {
        return featureFlagManager.contains(medalliafeedbackFlagName)
    }

    /**
     * An error from the account source, the MAC source, the helper or the service ends the
     * returned Completable with that error.
     */
    override fun giveFeedback(
        rate: Int,
        likeMessage: String?,
        dislikeMessage: String?,
        contactPermission: Boolean
    ): Completable {
        // Waits for both the accounts response and the MAC. A missing accounts response becomes an
        // empty AccountList, so feedback is still built with no accounts. The built feedback goes
        // to giveFeedback, where toSingleDefault(true) makes a Single for flatMap and
        // ignoreElement turns it back into a Completable.
        return Singles.zip(
            accountsRepository.getAccountsResponse().map { it.toNullable() ?: AccountList() },
            userModel.getMac()
        ) { accountList: AccountList, macAddress: ApiResponse<String> ->
            val mac = macAddress.toNullable()
            feedbackHelper.createFeedback(
                rate,
                likeMessage,
                dislikeMessage,
                accountList.accountList,
                contactPermission,
                mac
            )
        }
            .flatMap { feedbackService.giveFeedback(it).toSingleDefault(true) }
            .ignoreElement()
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    override fun giveLivechatFeedback(
        isPositiveFeedback: Boolean,
        dislikeMessage: String?,
        consultantName: String,
        chatTranscriptName: String
    ): Completable {
        // The MAC only decides whether the live chat payload is built; the payload itself comes
        // from the environment and arguments, not from the MAC value.
        return userModel.getMac()
            .flatMap {

                if (it.toNullable() != null) {
                    justSingle(
                        feedbackHelper.createLiveChatFeedback(
                            environment,
                            isPositiveFeedback,
                            dislikeMessage,
                            consultantName,
                            chatTranscriptName
                        )
                    )
                } else {
                    justSingle(null)
                }

            }
            .flatMapCompletable {
                // Sends whatever the branch above emitted; the returned Completable completes when
                // this call completes.
                feedbackService.giveFeedback(it)
            }

            .subscribeOn(requestScheduler.getDefaultScheduler())
    }
}
