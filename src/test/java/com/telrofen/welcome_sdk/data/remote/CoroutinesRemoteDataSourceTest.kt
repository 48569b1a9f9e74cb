package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/**
 * The QES/AES calls with a token: they report that they are loading, call the service with the token and hand
 * back its failure as an error state (a success logs a hidden text first, so it stops there: README).
 */
@RunWith(RobolectricTestRunner::class)
class CoroutinesRemoteDataSourceTest {

    @Test
    fun aCallWithATokenGoesStraightToTheService() = runBlocking {
        val failure = IOException("offline")
        val tokens = mutableListOf<String>()
        CoroutinesRemoteDataSource.initialize(object : NetworkService {
            override suspend fun getSignedDocuments(str: String): ResponseBody {
                tokens += str
                throw failure
            }

            override suspend fun generateDocumentUploadUrl(str: String): ResponseBody = throw AssertionError()
            override suspend fun getUnsignedDocuments(str: String): ResponseBody = throw AssertionError()
            override suspend fun signDocument(str: String, requestBody: RequestBody): ResponseBody = throw AssertionError()
            override suspend fun signDocumentWithQES(str: String, requestBody: RequestBody): ResponseBody = throw AssertionError()
            override suspend fun startOnboarding(requestBody: RequestBody): ResponseBody = throw AssertionError()
        })

        val states = CoroutinesRemoteDataSource.getSignedDocuments("session-token").toList()

        assertEquals(listOf("session-token"), tokens)
        assertSame(NetworkCallState.Loading, states.first())
        assertTrue(states.last() is NetworkCallState.Error)
        assertEquals(2, states.size)
    }
}
