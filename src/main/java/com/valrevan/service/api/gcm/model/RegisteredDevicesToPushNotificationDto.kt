/*
 * A named list type for registration records, so Gson can fill it from a JSON array through its
 * ArrayList superclass.
 */
package com.valrevan.service.api.gcm.model

class RegisteredDevicesToPushNotificationDto : ArrayList<RegisteredAccountsToPushNotificationDto>() {
    override val size: Int
        get() = super.size

    /**
     * Each override only forwards to ArrayList. Contains, indexOf, lastIndexOf and remove compare
     * with the element's equals, which is identity here because the element is not a data class.
     */
    override operator fun contains(dto: RegisteredAccountsToPushNotificationDto): Boolean {
        return super.contains(dto)
    }

    override fun indexOf(dto: RegisteredAccountsToPushNotificationDto): Int {
        return super.indexOf(dto)
    }

    override fun lastIndexOf(dto: RegisteredAccountsToPushNotificationDto): Int {
        return super.lastIndexOf(dto)
    }

    override fun remove(dto: RegisteredAccountsToPushNotificationDto): Boolean {
        return super.remove(dto)
    }

    override fun removeAt(index: Int): RegisteredAccountsToPushNotificationDto {
        return super.removeAt(index)
    }
}
