package com.valrevan.service.api.model.error

/**
 * Marker for API error response
 */
interface MacError {
  /**
   * Implementations without a readable message keep the default empty string.
   */
  val genericError: String
    get() = EMPTY_GENERIC_ERROR

  companion object {
    const val EMPTY_GENERIC_ERROR: String = ""
  }
}
