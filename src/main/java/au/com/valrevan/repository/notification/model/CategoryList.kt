/*
 * Response model wrapping a non-null category list whose reference can be reassigned after
 * construction.
 */
package au.com.valrevan.repository.notification.model

import app.payment2.ResponseModel

data class CategoryList(
    var categories: List<Category>,
    override var timeReceived: Long = ResponseModel.now()
) : ResponseModel()
