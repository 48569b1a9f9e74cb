/*
 * Gives the generic document-signing state its AES name, plus aliases for its screen state and
 * upload flag.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.ui.qes.DocumentSigningUiState

internal typealias AESUiState = DocumentSigningUiState<AESScreenState>

internal val AESUiState.aesScreenState: AESScreenState
    get() = screenState

internal val AESUiState.isAesUploadContinueBtnEnabled: Boolean
    get() = isUploadContinueBtnEnabled
