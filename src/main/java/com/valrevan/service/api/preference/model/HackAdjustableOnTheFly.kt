/*
 * Declares paired operations that remove and later restore a change to a value.
 */
package com.valrevan.service.api.preference.model

interface HackAdjustableOnTheFly {
    fun cleanOutHack()

    fun reApplyHack()
}
