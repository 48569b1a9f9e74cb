/*
 * Contract for anything with a name and a friendly display name.
 */
package com.valrevan.service.api.preference.model.dashboard

interface Widget {
    val name: String
    val friendlyName: String
}
