/*
 * Holds a fixed set of workflow options (flags, two counts, three optional strings, a consent type
 * and a face-match type) behind read-only getters. Most getters add a constant to one of two
 * shared companion counters, store the result modulo 128 and test its parity before returning the
 * field. Some parities lead to a thrown exception instead of a return. Because the counters live
 * in the companion object, whether a call returns depends on the earlier getter calls made on any
 * instance.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

class WorkflowModuleConfiguration {
    private val cameraFacing: Boolean
    private val apiManagerField: String?
    private val buildConfigField: String?
    private val textValue: String?
    private val consentType: MachineLearningConsent.ConsentType?
    private val secondFlag: Boolean
    private val commonConfigField: Boolean
    private val fourthFlag: Boolean
    private val fifthFlag: Boolean
    private val sixthFlag: Boolean
    private val seventhFlag: Boolean
    private val firstCount: Int
    private val secondCount: Int
    private val eighthFlag: Boolean
    private val ninthFlag: Boolean
    private val tenthFlag: Boolean
    private val commonConfigBuilderField: Boolean
    private val matchType: FaceMatch.MatchType?
    private val eleventhFlag: Boolean
    private val twelfthFlag: Boolean
    private val thirteenthFlag: Boolean
    private val fourteenthFlag: Boolean
    private val fifteenthFlag: Boolean

    /**
     * Worked case with companionInstanceState at 0: i is 37, so completeFaceMatchState becomes 37.
     * Then i3 is 68, so companionInstanceState becomes 68, and because 68 is even the call throws
     * NullPointerException instead of returning the type.
     */
    fun getConsentType(): MachineLearningConsent.ConsentType? {
        val i = companionInstanceState + 37
        val i1 = i % 128
        completeFaceMatchState = i1
        val i2 = i % 2
        val type = this.consentType
        val i3 = i1 + 31
        companionInstanceState = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    /**
     * Both branches read the same field, but the odd branch also divides by zero and throws
     * ArithmeticException. The later write sets completeFaceMatchState from the original
     * companionInstanceState plus 3, replacing the first write.
     */
    fun getTextValue(): String? {
        var i = companionInstanceState
        val i1 = i + 49
        completeFaceMatchState = i1 % 128
        val text: String?
        if (i1 % 2 != 0) {
            text = this.textValue
            val i2 = 42 / 0
        } else {
            text = this.textValue
        }
        i += 3
        completeFaceMatchState = i % 128
        val i2 = i % 2
        return text
    }

    /**
     * Both writes to companionInstanceState start from the same read of completeFaceMatchState, so
     * the second (i + 67) replaces the first (i + 71). Starting from 10, it ends at 77, which is
     * odd, so the flag is returned.
     */
    fun isSecondFlag(): Boolean {
        val i = completeFaceMatchState
        val i1 = i + 71
        companionInstanceState = i1 % 128
        val i2 = i1 % 2
        val flag = this.secondFlag
        val i3 = i + 67
        companionInstanceState = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 25 / 0
        }
        return flag
    }

    fun isThirteenthFlag(): Boolean {
        val i = completeFaceMatchState
        val i1 = i + 93
        companionInstanceState = i1 % 128
        val i2 = i1 % 2
        val flag = this.thirteenthFlag
        val i3 = i + 107
        companionInstanceState = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 40 / 0
        }
        return flag
    }

    /**
     * No branch depends on parity, so this getter always returns the field. Starting from
     * completeFaceMatchState 0, it sets companionInstanceState to 57 and completeFaceMatchState to
     * 126.
     */
    fun isEleventhFlag(): Boolean {
        val i = completeFaceMatchState + 57
        val i1 = i % 128
        companionInstanceState = i1
        val i2 = i % 2
        val flag = this.eleventhFlag
        val i3 = i1 + 69
        completeFaceMatchState = i3 % 128
        val i4 = i3 % 2
        return flag
    }

    fun getMatchType(): FaceMatch.MatchType? {
        val i = companionInstanceState + 111
        completeFaceMatchState = i % 128
        val type: FaceMatch.MatchType?
        if (i % 2 != 0) {
            type = this.matchType
            val i1 = 79 / 0
        } else {
            type = this.matchType
        }
        return type
    }

    fun isTenthFlag(): Boolean {
        val i = companionInstanceState + 75
        completeFaceMatchState = i % 128
        val flag: Boolean
        if (i % 2 != 0) {
            flag = this.tenthFlag
            val i1 = 23 / 0
        } else {
            flag = this.tenthFlag
        }
        return flag
    }

    /**
     * Like isEleventhFlag, it always returns. Starting from companionInstanceState 0,
     * completeFaceMatchState becomes 27 and companionInstanceState becomes 60.
     */
    fun isEighthFlag(): Boolean {
        val i = companionInstanceState + 27
        val i1 = i % 128
        completeFaceMatchState = i1
        val i2 = i % 2
        val flag = this.eighthFlag
        val i3 = i1 + 33
        companionInstanceState = i3 % 128
        val i4 = i3 % 2
        return flag
    }

    /**
     * Taking i modulo 128 keeps its parity, so when i is odd, i1 + 67 is even and the second check
     * passes. The getter therefore returns exactly when completeFaceMatchState + 99 is odd.
     */
    fun isTwelfthFlag(): Boolean {
        val i = completeFaceMatchState + 99
        var i1 = i % 128
        companionInstanceState = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val flag = this.twelfthFlag
        i1 += 67
        completeFaceMatchState = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * Returns only when completeFaceMatchState is even, which makes the sum with 93 odd.
     */
    fun isFifteenthFlag(): Boolean {
        val i = completeFaceMatchState + 93
        companionInstanceState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return fifteenthFlag
    }

    fun isCommonConfigBuilderEnabled(): Boolean {
        val i = companionInstanceState + 99
        val i1 = i % 128
        completeFaceMatchState = i1
        val i2 = i % 2
        val z = commonConfigBuilderField
        val i3 = i1 + 97
        companionInstanceState = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return z
    }

    fun isFifthFlag(): Boolean {
        val i = completeFaceMatchState + 27
        val i1 = i % 128
        companionInstanceState = i1
        val i2 = i % 2
        val flag = this.fifthFlag
        val i3 = i1 + 11
        completeFaceMatchState = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 73 / 0
        }
        return flag
    }

    /**
     * Reads nothing directly; it passes this instance, two constants and its identity hash to
     * dispatch and casts the result to Boolean.
     */
    fun isDispatchedFlag(): Boolean {
        return dispatch(arrayOf<Any?>(this), -810888058, 810888061, System.identityHashCode(this)) as Boolean
    }

    /**
     * Returns only when companionInstanceState is odd, which makes the sum with 83 even.
     */
    fun isFourteenthFlag(): Boolean {
        val i = companionInstanceState + 83
        completeFaceMatchState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return fourteenthFlag
    }

    companion object {
        // Rolling counters updated on every accessor call.
        private var completeFaceMatchState: Int = 0
        private var companionInstanceState: Int = 0

        /**
         * Expects the instance as os[0], so the array must be non-empty and hold a
         * WorkflowModuleConfiguration or the cast fails. After reading the field it throws when
         * companionInstanceState + 63 is odd.
         */
        @JvmStatic
        private fun apiManagerFieldOf(os: Array<Any?>): Any? {
            val configuration = os[0] as WorkflowModuleConfiguration
            var i = companionInstanceState
            val i1 = i + 63
            completeFaceMatchState = i1 % 128
            val i2 = i1 % 2
            val s = configuration.apiManagerField
            if (i2 != 0) {
                throw NullPointerException()
            }
            i += 67
            completeFaceMatchState = i % 128
            val i3 = i % 2
            return s
        }
    }
}
