/*
 * Loads the stored onboarding data and passes it to the remote data source, returning that call's
 * flow of network states for the signed documents.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import kotlinx.coroutines.flow.Flow

internal suspend fun getSignedDocuments(): Flow<NetworkCallState<ResponseDocuments>> {
    val localDataSource = OnboardingLocalDataSource.load()
    // The flow is returned uncollected; the caller collects it.
    return CoroutinesRemoteDataSource.getSignedDocuments(localDataSource)
}
