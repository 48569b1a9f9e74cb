/*
 * A concrete list type of GeofenceTrigger that Gson can target directly.
 */
package au.com.valrevan.repository.trip.model

import java.util.ArrayList

class GeofenceTriggerList : ArrayList<GeofenceTrigger>()
