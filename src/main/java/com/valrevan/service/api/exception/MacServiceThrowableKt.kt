/*
 * Sets body on the throwable and returns the same instance for chaining.
 */
@file:JvmName("MacServiceThrowableKt")

package com.valrevan.service.api.exception

fun MacServiceThrowable.withBody(body: String): MacServiceThrowable =
    apply {
        this.body = body
    }
