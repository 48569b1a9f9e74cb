/*
 * Holds four composable lambdas, each built once during object initialization by c_2.c from a
 * fixed key, false and one of the FormsCountrySelectorScreenLambda objects, and hands them out
 * through four getters. The init block and every getter step the shared flowState and flowCounter
 * by adding constants and reducing modulo 128, and then either throw or return depending on the
 * parity of the unreduced sum.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import ms.y_2
import o1.c_2

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$FormsCountrySelectorScreenKt` {
    private var flowState: Int = 0
    private var flowCounter: Int = 1
    private var lambda1: Function2<Composer, Int, y_2> =
        c_2.c(-686287933, false, FormsCountrySelectorScreenLambda1) as Function2<Composer, Int, y_2>
    private var lambda2: Function2<Composer, Int, y_2> =
        c_2.c(2133812597, false, FormsCountrySelectorScreenLambda2) as Function2<Composer, Int, y_2>
    private var lambda3: Function2<Composer, Int, y_2> =
        c_2.c(-312764741, false, FormsCountrySelectorScreenLambda3) as Function2<Composer, Int, y_2>
    /**
     * The key 1580995968 equals the key that FormsCountrySelectorScreenLambda4 passes to
     * traceEventStart.
     */
    private var lambda4: Function2<Composer, Int, y_2> =
        c_2.c(1580995968, false, FormsCountrySelectorScreenLambda4) as Function2<Composer, Int, y_2>

    init {
        val next = flowState + 93
        flowCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun `getLambda_1$onboard_recogKitFullRelease`(): Function2<Composer, Int, y_2> {
        val next = flowState + 93
        flowCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return lambda1
    }

    /**
     * With flowCounter at 93 from init, next is 94, which is even, so flowState becomes 94; then
     * 195 is odd, flowCounter becomes 67 and lambda2 is returned.
     */
    fun `getLambda_2$onboard_recogKitFullRelease`(): Function2<Composer, Int, y_2> {
        val next = flowCounter + 1
        var state = next % 128
        flowState = state
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val function = lambda2
        state += 101
        flowCounter = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return function
    }

    fun `getLambda_3$onboard_recogKitFullRelease`(): Function2<Composer, Int, y_2> {
        val next = flowState + 19
        flowCounter = next % 128
        val function: Function2<Composer, Int, y_2>
        if (next % 2 == 0) {
            function = lambda3
            throw ArithmeticException("/ by zero")
        } else {
            function = lambda3
        }
        return function
    }

    /**
     * From flowState 0, counter is 59 and after is 168, which is even, so flowState becomes 40 and
     * lambda4 is returned.
     */
    fun `getLambda_4$onboard_recogKitFullRelease`(): Function2<Composer, Int, y_2> {
        val next = flowState + 59
        val counter = next % 128
        flowCounter = counter
        val function = lambda4
        val after = counter + 109
        flowState = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return function
    }
}
