/*
 * Implements AemContentAPI by handing the VrrTemplateDto class and a fixed asset path to the
 * MockAssetLoader and returning its Single.
 */
package com.valrevan.service.api.mock

import com.valrevan.service.api.AemContentAPI
import com.valrevan.service.api.vrr.model.VrrTemplateDto
import io.reactivex.Single
import app.mock.MockAssetLoader

class MockAemContentApi(
    private val mockAssetManager: MockAssetLoader
) : AemContentAPI {

    override fun getVrrTemplate(template: String): Single<VrrTemplateDto> {
        // The template argument is ignored, so every template name gets the same result; the path
        // is "AemContentApi/getVrrTemplate".
        return mockAssetManager.mockAsSingle(VrrTemplateDto::class.java,
            "$FOLDER_NAME_AEM_CONTENT_API/$ASSET_FOLDER_GET_VRR_TEMPLATE", null, null)
    }

    companion object {
        const val FOLDER_NAME_AEM_CONTENT_API = "AemContentApi"
        const val ASSET_FOLDER_GET_VRR_TEMPLATE = "getVrrTemplate"
    }
}
