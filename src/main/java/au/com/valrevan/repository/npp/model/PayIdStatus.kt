/*
 * PayId status record whose status field is restricted to the listed code strings by a StringDef
 * annotation. The companion holds those codes and maps each to a fixed display label.
 */
package au.com.valrevan.repository.npp.model

import androidx.annotation.StringDef
import java.io.Serializable

data class PayIdStatus(
  @Status val status: String,
  val statusDescription: String,
  val bank: String? = null,
  val errorCode: String? = null,
  val errorDescription: String? = null
) : Serializable {

  /**
   * Lint restricts annotated String parameters and fields to these ten constants; nothing enforces
   * this at runtime, so parsed data may still hold other strings.
   */
  @StringDef(
    STATUS_REGISTERED,
    STATUS_PORTING,
    STATUS_AVAILABLE,
    STATUS_NOT_AVAILABLE,
    STATUS_PENDING_REGISTRATION,
    STATUS_PENDING_PORTING,
    STATUS_PENDING_DEREGISTRATION,
    STATUS_DE_REGISTERED,
    STATUS_ERROR,
    STATUS_UNKNOWN
  )
  /**
   * SOURCE retention keeps the annotation out of the bytecode, so it only serves compile-time
   * checks.
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class Status

  companion object {
    const val STATUS_REGISTERED = "REG"
    const val STATUS_PORTING = "PORT"
    const val STATUS_AVAILABLE = "AVAILABLE"
    const val STATUS_NOT_AVAILABLE = "NOTAVAILABLE"
    const val STATUS_PENDING_REGISTRATION = "REGPEND"
    const val STATUS_PENDING_PORTING = "PORTPEND"
    const val STATUS_PENDING_DEREGISTRATION = "DEREGPEND"
    const val STATUS_DE_REGISTERED = "DEREG"
    const val STATUS_ERROR = "ERROR"
    const val STATUS_UNKNOWN = "UNKNOWN"

    /**
     * Labels come from a fixed table rather than statusDescription, e.g. "PORT" gives
     * "Transferring"; DEREG, UNKNOWN and any unlisted string give null.
     */
    fun matchStatusDescription(@Status status: String): String? {
      return when (status) {
        STATUS_REGISTERED -> "Registered"
        STATUS_PORTING -> "Transferring"
        STATUS_AVAILABLE -> "Available"
        STATUS_NOT_AVAILABLE -> "Not available"
        STATUS_PENDING_REGISTRATION -> "Register pending"
        STATUS_PENDING_PORTING -> "Transfer pending"
        STATUS_PENDING_DEREGISTRATION -> "Close pending"
        STATUS_ERROR -> "Status unavailable"
        else -> null
      }
    }
  }
}
