/*
 * Defines file-private constants that hold the same task-type and event-name strings
 * BbBulkApprovalIntent matches against.
 */
package com.valrevan.service.api.payment.model

private const val ACCOUNT_REQUEST = "ACCOUNT_REQUEST"

private const val FILE_UPLOAD = "FILE_UPLOAD"

private const val TRANSACTION = "TRANSACTION"

private const val ABA_UPLOAD = "ABA_UPLOAD"

private const val BPAY_UPLOAD = "BPAY_UPLOAD"
