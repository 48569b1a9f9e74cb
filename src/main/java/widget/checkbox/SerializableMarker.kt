package widget.checkbox

import java.io.Serializable

/**
 * Item data passed to [OutOfHoursBottomSheet].
 */
class SerializableMarker : Serializable
