/*
 * Contract for creating a travel trip as a Completable, plus its request name.
 */
package com.valrevan.service.api.trip

import com.valrevan.service.api.trip.model.TripDto

import io.reactivex.Completable

interface TripService {

    fun createTrip(dto: TripDto): Completable

    companion object {

        const val REQUEST_CREATE_TRIP = "createTravelTrip"
    }
}
