package device

data class DeviceId(
    val deviceId: String
) {
    /**
     * Device id used in the mobileauth API,
     * suffixed with "-mblauth" unless it already contains it
     */
    val mblAuthDeviceId: String by lazy {
        // The suffix is matched anywhere in the id, so it is never appended twice.
        if (deviceId.contains("-mblauth")) deviceId else "$deviceId-mblauth"
    }

    companion object
}
