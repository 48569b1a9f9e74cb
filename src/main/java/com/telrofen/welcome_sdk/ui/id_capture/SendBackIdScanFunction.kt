/*
 * Uploads a back-side ID scan through the repository and blocks the calling thread until the first
 * ResponseIdScan arrives. Stream errors are rethrown by blockingFirst.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest

internal object SendBackIdScanFunction :
    Function2<IncodeWelcomeRepository, UploadIdScanRequest, ResponseIdScan> {

    override fun invoke(repository: IncodeWelcomeRepository, request: UploadIdScanRequest): ResponseIdScan =
        repository.sendBackIdScan(request).blockingFirst()

}
