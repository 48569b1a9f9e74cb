/*
 * Lists the string status values of an application submission: four pending stages and active.
 */
package com.valrevan.service.api.ntb.model

/**
 * Application submit status
 */
const val SUBMIT_STATUS_PENDING_PEGA = "pending_pega"
const val SUBMIT_STATUS_PENDING_ECDD = "pending_ecdd"
const val SUBMIT_STATUS_PENDING_EV = "pending_ev"
const val SUBMIT_STATUS_PENDING_APPROVAL = "pending_approval"
const val SUBMIT_STATUS_ACTIVE = "active"
