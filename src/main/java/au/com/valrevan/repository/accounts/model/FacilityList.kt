package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel

import com.google.gson.annotations.SerializedName

/**
 * The facility list data model.
 */
data class FacilityList(
        @SerializedName("mFacilityList")
        var facilityList: ArrayList<Facility> = ArrayList(),
        override var timeReceived: Long = ResponseModel.timeNow()
): ResponseModel() {
    /**
     * This returns the backing list itself, so later changes to facilityList show through.
     */
    val all: List<Facility>
        get() = facilityList

    /**
     * @param facilities optional list of [Facility] to add to the list.
     *
     * @see FacilityList
     */
    constructor(vararg facilities: Facility) : this() {
        // Facilities are appended in argument order after the default empty list is created.
        facilityList.addAll(facilities)
    }
}
