/*
 * Maps yes/no issue-resolved answers to their string codes.
 */
package com.valrevan.service.api.feedback

enum class IssueResolvedAnswer(val value: String) {
    YES("1"),
    NO("2")
}
