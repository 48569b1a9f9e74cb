/*
 * Sends spoken announcements to a screen reader. announce resolves a string resource and hands it
 * to announceText, which sends a TYPE_ANNOUNCEMENT accessibility event only when
 * isAccessibilityActive reports the service enabled with touch exploration on. The counters live
 * in the companion, so every instance shares them.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Utility used in order to send announcement event to TalkBack
 */
class TalkBackUtil(
    private val accessibilityManager: AccessibilityManager,
    private val context: Context
) {

    companion object {
        private var indexA = 0
        private var indexB = 1
    }

    fun announce(messageRes: Int) {
        val i = indexB + 63
        indexA = i % 128
        val text = context.getString(messageRes)
        announceText(text)
        val next = indexA + 115
        indexB = next % 128
    }

    /**
     * Both conditions must hold. Accessibility enabled without touch exploration returns false.
     */
    fun isAccessibilityActive(): Boolean {
        return if (accessibilityManager.isEnabled &&
            accessibilityManager.isTouchExplorationEnabled
        ) {
            val i = indexA + 117
            indexB = i % 128
            true
        } else {
            val i = indexB + 19
            indexA = i % 128
            false
        }
    }

    fun announceText(text: String) {
        val i = indexB + 75
        indexA = i % 128
        if (i % 2 != 0) {
            isAccessibilityActive()
            throw NullPointerException()
        } else if (isAccessibilityActive()) {
            // From API 30 (R) the event comes from AccessibilityEventFactory. Earlier versions use
            // AccessibilityEvent.obtain().
            val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AccessibilityEventFactory.newEvent()
            } else {
                val next = indexA + 117
                indexB = next % 128
                AccessibilityEvent.obtain()
            }
            event.apply {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                // Inside apply the implicit receiver is the event, so javaClass here gives the
                // event's own class name.
                className = javaClass.name
                packageName = context.packageName
                // this.text is the event's text list, which distinguishes it from the text
                // parameter being added.
                this.text.add(text)
                accessibilityManager.sendAccessibilityEvent(this)
            }
        }
    }
}
