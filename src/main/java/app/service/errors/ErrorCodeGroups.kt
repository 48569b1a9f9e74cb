/*
 * Groups ErrorCode values into limit and MBO sets and exposes membership as the isLimitCode and
 * isMboCode extension properties.
 */
package app.service.errors

private val limitCodes = setOf(
  ErrorCode.LIMIT_EXCEEDED,
  ErrorCode.R2,
  ErrorCode.R3,
  ErrorCode.R6,
  ErrorCode.R7,
  ErrorCode.R8
)
private val mboCodes = setOf(
  ErrorCode.MBO_001,
  ErrorCode.MBO_002,
  ErrorCode.MBO_004
)

val ErrorCode.isMboCode: Boolean
  get() = mboCodes.contains(this)

val ErrorCode.isLimitCode: Boolean
  get() = limitCodes.contains(this)
