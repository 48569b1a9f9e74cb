package com.telrofen.welcome_sdk.commons.extensions

import g3.d_2

fun Float.convertDp(converter: d_2) = converter.l1(this.toFloat())
