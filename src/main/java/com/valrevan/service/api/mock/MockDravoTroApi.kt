/*
 * Stands in for DravoTroApi by sending each of its fourteen calls to the loader, with a path built
 * from constants in the companion object. The eleven methods that return a Single call
 * mockAsSingle with the response class the Single emits, the path and two nulls. The three that
 * return a Completable call mockAsCompletable with the path alone. The loader given to the
 * constructor is the only state held, so calls share nothing else and need no set order.
 */
package com.valrevan.service.api.mock

import app.mock.MockAssetLoader
import com.valrevan.service.api.DravoTroApi
import com.valrevan.service.api.dravotro.model.DeregisterBiometricsResponseWrapper
import com.valrevan.service.api.dravotro.model.Finalize3faActivityResponseWrapper
import com.valrevan.service.api.dravotro.model.IdDetailsRequestDto
import com.valrevan.service.api.dravotro.model.IdDetailsResponseWrapper
import com.valrevan.service.api.dravotro.model.Initiate3faActivityResponseWrapper
import com.valrevan.service.api.dravotro.model.InitiateSessionRequestDto
import com.valrevan.service.api.dravotro.model.InitiateSessionResponseWrapper
import com.valrevan.service.api.dravotro.model.MatchPartyRequestDto
import com.valrevan.service.api.dravotro.model.MatchPartyResponseWrapper
import com.valrevan.service.api.dravotro.model.ProcessIdDetailsRequestDto
import com.valrevan.service.api.dravotro.model.RegisterPartyRequestDto
import com.valrevan.service.api.dravotro.model.RegisterPartyResponseWrapper
import com.valrevan.service.api.dravotro.model.SessionStatusResponseWrapper
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import com.valrevan.service.api.dravotro.model.DravoTroVerificationInitStatusResponseWrapper
import com.valrevan.service.api.dravotro.model.DravoTroVerificationStatusResponseWrapper
import com.valrevan.service.api.dravotro.model.WhiteListRequestDto
import com.valrevan.service.api.dravotro.model.WhiteListResponseWrapper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Answers every DravoTroApi call from mock assets read through MockAssetLoader. Each path is the
 * API folder plus an endpoint folder, for example "DravoTroApi/deregisterBiometrics". No request
 * argument is ever passed to the loader, so an endpoint returns the same canned reply whatever it
 * is given.
 */
internal class MockDravoTroApi(private val mockAssetManager: MockAssetLoader) : DravoTroApi {

    /**
     * The constant's name carries a 3FA tag, but the folder it names is plain
     * "deregisterBiometrics", so assets must sit under that name.
     */
    override fun deregisterBiometrics(): Single<DeregisterBiometricsResponseWrapper> =
        mockAssetManager.mockAsSingle(DeregisterBiometricsResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_3FA_DEREGISTER_BIOMETRICS}", null, null)

    /**
     * The path resolves to "DravoTroApi/finalize3faActivity", a folder with the same name as the
     * method.
     */
    override fun finalize3faActivity(): Single<Finalize3faActivityResponseWrapper> =
        mockAssetManager.mockAsSingle(Finalize3faActivityResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_FINALIZE_3FA_ACTIVITY}", null, null)

    /**
     * A Completable carries no value, so no response class is passed; subscribers see only
     * completion or an error.
     */
    override fun finishSession(): Completable =
        mockAssetManager.mockAsCompletable(
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_FINISH_SESSION}")

    /**
     * This folder keeps the full method name, "get" prefix included, giving
     * "DravoTroApi/getSessionIdDetails".
     */
    override fun getSessionIdDetails(idDetailsRequestDto: IdDetailsRequestDto): Single<IdDetailsResponseWrapper> =
        mockAssetManager.mockAsSingle(IdDetailsResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_GET_SESSION_ID_DETAILS}", null, null)

    /**
     * Same pattern as getSessionIdDetails: the folder is "getSessionStatus", with the prefix kept.
     */
    override fun getSessionStatus(): Single<SessionStatusResponseWrapper> =
        mockAssetManager.mockAsSingle(SessionStatusResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_GET_SESSION_STATUS}", null, null)

    /**
     * This folder drops the "get" prefix ("dravoTroVerificationInitStatus"), unlike
     * getSessionStatus, which keeps it.
     */
    override fun getDravoTroVerificationInitStatus(): Single<DravoTroVerificationInitStatusResponseWrapper> =
        mockAssetManager.mockAsSingle(DravoTroVerificationInitStatusResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_3FA_VERIFICATION_INIT_STATUS}", null, null)

    /**
     * Like the init-status call above, this folder drops the "get" prefix, so the path is
     * "DravoTroApi/dravoTroVerificationStatus".
     */
    override fun getDravoTroVerificationStatus(): Single<DravoTroVerificationStatusResponseWrapper> =
        mockAssetManager.mockAsSingle(DravoTroVerificationStatusResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_3FA_VERIFICATION_STATUS}", null, null)

    /**
     * The path resolves to "DravoTroApi/initiate3faActivity"; its finalize counterpart reads
     * "finalize3faActivity" from the same API folder.
     */
    override fun initiate3faActivity(): Single<Initiate3faActivityResponseWrapper> =
        mockAssetManager.mockAsSingle(Initiate3faActivityResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_INITIATE_3FA_ACTIVITY}", null, null)

    /**
     * The path resolves to "DravoTroApi/initiateSession", and the Single emits whatever the loader
     * yields for InitiateSessionResponseWrapper from that folder.
     */
    override fun initiateSession(initiateSessionRequestDto: InitiateSessionRequestDto): Single<InitiateSessionResponseWrapper> =
        mockAssetManager.mockAsSingle(InitiateSessionResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_INITIATE_SESSION}", null, null)

    /**
     * The folder is "matchParty" with no V2 suffix, so the version in the method name does not
     * reach the asset path.
     */
    override fun matchPartyV2(requestDto: MatchPartyRequestDto): Single<MatchPartyResponseWrapper> =
        mockAssetManager.mockAsSingle(MatchPartyResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_MATCH_PARTY}", null, null)

    /**
     * Like finishSession, this is a Completable built from "DravoTroApi/processIdDetails" with no
     * response class.
     */
    override fun processIdDetails(processIdDetailsRequestDto: ProcessIdDetailsRequestDto): Completable =
        mockAssetManager.mockAsCompletable(
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_PROCESS_ID_DETAILS}")

    /**
     * As with matchPartyV2, the folder "registerParty" leaves out the V2 suffix.
     */
    override fun registerPartyV2(requestDto: RegisterPartyRequestDto): Single<RegisterPartyResponseWrapper> =
        mockAssetManager.mockAsSingle(RegisterPartyResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_REGISTER_PARTY}", null, null)

    /**
     * The path resolves to "DravoTroApi/retrieveWhiteList", a folder named after the method.
     */
    override fun retrieveWhiteList(requestDto: WhiteListRequestDto): Single<WhiteListResponseWrapper> =
        mockAssetManager.mockAsSingle(WhiteListResponseWrapper::class.java,
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_RETRIEVE_WHITE_LIST}", null, null)

    /**
     * This is the third Completable endpoint, read from "DravoTroApi/terminateSession".
     */
    override fun terminateSession(requestDto: TerminateSessionRequestDto): Completable =
        mockAssetManager.mockAsCompletable(
            "${FOLDER_NAME_THREE_FA_API}/${ASSET_FOLDER_TERMINATE_SESSION}")

    /**
     * Each value is one path segment, joined as folder + "/" + endpoint in every call above;
     * changing a value moves where the loader looks, so it must match the asset folder layout.
     */
    companion object {
        // This is the shared first segment of all fourteen paths.
        const val FOLDER_NAME_THREE_FA_API = "DravoTroApi"
        const val ASSET_FOLDER_3FA_DEREGISTER_BIOMETRICS = "deregisterBiometrics"
        const val ASSET_FOLDER_FINALIZE_3FA_ACTIVITY = "finalize3faActivity"
        const val ASSET_FOLDER_FINISH_SESSION = "finishSession"
        const val ASSET_FOLDER_GET_SESSION_ID_DETAILS = "getSessionIdDetails"
        const val ASSET_FOLDER_GET_SESSION_STATUS = "getSessionStatus"
        const val ASSET_FOLDER_3FA_VERIFICATION_INIT_STATUS = "dravoTroVerificationInitStatus"
        const val ASSET_FOLDER_3FA_VERIFICATION_STATUS = "dravoTroVerificationStatus"
        const val ASSET_FOLDER_INITIATE_3FA_ACTIVITY = "initiate3faActivity"
        const val ASSET_FOLDER_INITIATE_SESSION = "initiateSession"
        const val ASSET_FOLDER_MATCH_PARTY = "matchParty"
        const val ASSET_FOLDER_PROCESS_ID_DETAILS = "processIdDetails"
        const val ASSET_FOLDER_REGISTER_PARTY = "registerParty"
        const val ASSET_FOLDER_RETRIEVE_WHITE_LIST = "retrieveWhiteList"
        const val ASSET_FOLDER_TERMINATE_SESSION = "terminateSession"
    }
}
