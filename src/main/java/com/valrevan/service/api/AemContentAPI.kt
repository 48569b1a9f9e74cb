/*
 * Retrofit interface that fetches a VRR template JSON asset by name and emits the parsed DTO once.
 */
package com.valrevan.service.api

import com.valrevan.service.api.vrr.model.VrrTemplateDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AemContentAPI {

    @GET("/assets/bfs/applications/vrr/{template}.json")
    fun getVrrTemplate(@Path("template") template: String): Single<VrrTemplateDto>
}
