/*
 * Holds a category and subcategory name, each empty by default, as a ResponseModel with its
 * receive time.
 */
package au.com.valrevan.repository.transaction.model

import app.payment2.ResponseModel

data class Category(
        var category: String = "",
        var subCategory: String = "",
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()
):ResponseModel()
