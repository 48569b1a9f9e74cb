package com.telrofen.welcome_sdk.commons.extensions

import wq.b_2
import wq.c_2

private var counterA: Int = 1
private var counterB: Int = 0

fun b_2.attach(jobs: c_2) {
    val i = counterA + 39
    counterB = i % 128
    if (i % 2 != 0) {
        a(jobs)
        throw NullPointerException()
    } else {
        a(jobs)
    }
}
