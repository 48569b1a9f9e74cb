/*
 * Shared top-level string constants for the offset joint type and debit card type.
 */
package com.valrevan.service.api.offset.model

const val OFFSET_JOINT_TYPE = "invite_existing"
const val CARD_TYPE_DEBIT = "debit"
