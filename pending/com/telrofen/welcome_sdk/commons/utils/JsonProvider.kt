package com.telrofen.welcome_sdk.commons.utils

import bu.a_2
import bu.n_2
import du.d_2
import du.e_2

class JsonProvider {

    private val jsonLazy = lazy { createJson() }

    private val moduleLazy = lazy { e_2().e() }

    private val module: d_2
        get() = moduleLazy.value

    private fun createJson(): a_2 {
        return n_2.b(null, { builder: bu.d_2 ->
            builder.f(module)
            builder.d(true)
        }, 1, null)
    }
}
