/*
 * Compares two widgets by name only. Two nulls match, one null does not, and differing friendly
 * names are ignored.
 */
@file:JvmName("WidgetKt")

package com.valrevan.service.api.preference.model.dashboard

fun <T : Widget> match(widget: T?, other: T?): Boolean =
    when {
        widget == null && other == null -> true
        widget != null && other != null -> widget.name == other.name
        else -> false
    }
