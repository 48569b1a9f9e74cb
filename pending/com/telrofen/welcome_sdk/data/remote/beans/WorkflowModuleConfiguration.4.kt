/*
 * Holds one workflow module's settings: flags, texts, numbers and enum options from the consent,
 * face-match, ID-rank and EKYC modules, plus an optional list of dynamic form screens. All of them
 * are fixed by the constructor and kept private. The equals method compares every field in
 * declaration order and returns at the first difference. Each getter returns one field. Most
 * getters, and several mismatch branches of equals, also rewrite two counters in the companion
 * object that every instance shares. Three getters instead pass the instance and its identity hash
 * to dispatch and cast what comes back.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Every constructor parameter is a private val, so an instance never changes after it is built.
 * Outside code reads values only through the getters below, and only some fields have a getter
 * here. The nullable texts, enums, ranks and the screen list may each be null, and equals treats
 * two nulls as equal.
 */
class WorkflowModuleConfiguration(
    private val firstFlag: Boolean,
    private val firstText: String?,
    private val secondText: String?,
    private val thirdText: String?,
    private val consentType: MachineLearningConsent.ConsentType?,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val fourthFlag: Boolean,
    private val fifthFlag: Boolean,
    private val sixthFlag: Boolean,
    private val firstNumber: Int,
    private val secondNumber: Int,
    private val thirdNumber: Int,
    private val idRank: IdRank?,
    private val seventhFlag: Boolean,
    private val eighthFlag: Boolean,
    private val ninthFlag: Boolean,
    private val tenthFlag: Boolean,
    private val eleventhFlag: Boolean,
    private val twelfthFlag: Boolean,
    private val thirteenthFlag: Boolean,
    private val fourthNumber: Int,
    private val fifthNumber: Int,
    private val fourteenthFlag: Boolean,
    private val fifteenthFlag: Boolean,
    private val sixteenthFlag: Boolean,
    private val seventeenthFlag: Boolean,
    private val matchType: FaceMatch.MatchType?,
    private val eighteenthFlag: Boolean,
    private val nineteenthFlag: Boolean,
    private val twentiethFlag: Boolean,
    private val twentyFirstFlag: Boolean,
    private val twentySecondFlag: Boolean,
    private val twentyThirdFlag: Boolean,
    private val twentyFourthFlag: Boolean,
    private val sixthNumber: Int,
    private val twentyFifthFlag: Boolean,
    private val twentySixthFlag: Boolean,
    private val twentySeventhFlag: Boolean,
    private val twentyEighthFlag: Boolean,
    private val twentyNinthFlag: Boolean,
    private val thirtiethFlag: Boolean,
    private val thirtyFirstFlag: Boolean,
    private val thirtySecondFlag: Boolean,
    private val firstInputSource: EKYC.DataInputSource?,
    private val thirtyThirdFlag: Boolean,
    private val secondInputSource: EKYC.DataInputSource?,
    private val thirtyFourthFlag: Boolean,
    private val thirdInputSource: EKYC.DataInputSource?,
    private val thirtyFifthFlag: Boolean,
    private val fourthInputSource: EKYC.DataInputSource?,
    private val thirtySixthFlag: Boolean,
    private val fifthInputSource: EKYC.DataInputSource?,
    private val thirtySeventhFlag: Boolean,
    private val sixthInputSource: EKYC.DataInputSource?,
    private val thirtyEighthFlag: Boolean,
    private val seventhInputSource: EKYC.DataInputSource?,
    private val thirtyNinthFlag: Boolean,
    private val fortiethFlag: Boolean,
    private val fortyFirstFlag: Boolean,
    private val fortySecondFlag: Boolean,
    private val fortyThirdFlag: Boolean,
    private val fortyFourthFlag: Boolean,
    private val screens: List<DynamicForms.Screen>?
) {

    // Two configurations are equal only if all fields match. Booleans and Ints are compared by
    // value, and the nullable objects and the screen list are compared with ==, which calls their
    // equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkflowModuleConfiguration) return false
        // The smart cast from the is check already makes other a WorkflowModuleConfiguration, so
        // this alias only gives the comparisons below a shorter name.
        val configuration = other
        if (firstFlag != configuration.firstFlag) {
            // This branch, like the other mismatch branches that change a counter, stores the sum
            // modulo 128 and still returns false. For example, secondaryCounter 0 gives i = 109,
            // so primaryCounter becomes 109.
            val i = secondaryCounter + 109
            primaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        // The texts are nullable Strings compared by content, so two distinct String objects with
        // the same characters pass this check.
        if (firstText != configuration.firstText) {
            val i = primaryCounter + 7
            secondaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (secondText != configuration.secondText) return false
        if (thirdText != configuration.thirdText) return false
        if (consentType != configuration.consentType) return false
        if (secondFlag != configuration.secondFlag) return false
        if (thirdFlag != configuration.thirdFlag) return false
        if (fourthFlag != configuration.fourthFlag) return false
        if (fifthFlag != configuration.fifthFlag) return false
        if (sixthFlag != configuration.sixthFlag) {
            val i = secondaryCounter + 73
            primaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (firstNumber != configuration.firstNumber) return false
        if (secondNumber != configuration.secondNumber) return false
        if (thirdNumber != configuration.thirdNumber) return false
        if (idRank != configuration.idRank) return false
        if (seventhFlag != configuration.seventhFlag) return false
        if (eighthFlag != configuration.eighthFlag) return false
        if (ninthFlag != configuration.ninthFlag) {
            val i = primaryCounter + 33
            secondaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (tenthFlag != configuration.tenthFlag) return false
        if (eleventhFlag != configuration.eleventhFlag) return false
        if (twelfthFlag != configuration.twelfthFlag) return false
        if (thirteenthFlag != configuration.thirteenthFlag) return false
        if (fourthNumber != configuration.fourthNumber) return false
        if (fifthNumber != configuration.fifthNumber) return false
        if (fourteenthFlag != configuration.fourteenthFlag) return false
        if (fifteenthFlag != configuration.fifteenthFlag) return false
        if (sixteenthFlag != configuration.sixteenthFlag) {
            val i = secondaryCounter + 75
            primaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (seventeenthFlag != configuration.seventeenthFlag) return false
        if (matchType != configuration.matchType) return false
        // The counter write here is the same as in the other mismatch branches. With
        // primaryCounter 120, i = 145, so secondaryCounter becomes 17, and the method still
        // returns false.
        if (eighteenthFlag != configuration.eighteenthFlag) {
            val i = primaryCounter + 25
            secondaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (nineteenthFlag != configuration.nineteenthFlag) return false
        if (twentiethFlag != configuration.twentiethFlag) return false
        if (twentyFirstFlag != configuration.twentyFirstFlag) return false
        if (twentySecondFlag != configuration.twentySecondFlag) return false
        if (twentyThirdFlag != configuration.twentyThirdFlag) return false
        if (twentyFourthFlag != configuration.twentyFourthFlag) {
            val i = primaryCounter + 87
            secondaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (sixthNumber != configuration.sixthNumber) return false
        if (twentyFifthFlag != configuration.twentyFifthFlag) return false
        if (twentySixthFlag != configuration.twentySixthFlag) return false
        if (twentySeventhFlag != configuration.twentySeventhFlag) {
            val i = primaryCounter + 23
            secondaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (twentyEighthFlag != configuration.twentyEighthFlag) return false
        if (twentyNinthFlag != configuration.twentyNinthFlag) return false
        if (thirtiethFlag != configuration.thirtiethFlag) return false
        if (thirtyFirstFlag != configuration.thirtyFirstFlag) return false
        if (thirtySecondFlag != configuration.thirtySecondFlag) return false
        if (firstInputSource != configuration.firstInputSource) return false
        if (thirtyThirdFlag != configuration.thirtyThirdFlag) {
            val i = secondaryCounter + 65
            primaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (secondInputSource != configuration.secondInputSource) {
            val i = secondaryCounter + 11
            primaryCounter = i % 128
            val i1 = i % 2
            return false
        }
        if (thirtyFourthFlag != configuration.thirtyFourthFlag) return false
        if (thirdInputSource != configuration.thirdInputSource) return false
        if (thirtyFifthFlag != configuration.thirtyFifthFlag) return false
        if (fourthInputSource != configuration.fourthInputSource) return false
        if (thirtySixthFlag != configuration.thirtySixthFlag) return false
        if (fifthInputSource != configuration.fifthInputSource) return false
        if (thirtySeventhFlag != configuration.thirtySeventhFlag) return false
        if (sixthInputSource != configuration.sixthInputSource) return false
        if (thirtyEighthFlag != configuration.thirtyEighthFlag) return false
        if (seventhInputSource != configuration.seventhInputSource) return false
        if (thirtyNinthFlag != configuration.thirtyNinthFlag) return false
        if (fortiethFlag != configuration.fortiethFlag) return false
        if (fortyFirstFlag != configuration.fortyFirstFlag) return false
        if (fortySecondFlag != configuration.fortySecondFlag) return false
        if (fortyThirdFlag != configuration.fortyThirdFlag) return false
        if (fortyFourthFlag != configuration.fortyFourthFlag) return false
        // The screen lists are compared last, element by element, through List equality. Two null
        // lists are equal, but a null list never equals an empty one.
        if (screens != configuration.screens) return false
        return true
    }

    // Returns seventhFlag. First it sets primaryCounter from secondaryCounter, then sets
    // secondaryCounter from the new primaryCounter. Starting from secondaryCounter 50: i = 135,
    // primaryCounter = 7, i3 = 104, secondaryCounter = 104.
    fun getSeventhFlag(): Boolean {
        val i = secondaryCounter + 85
        primaryCounter = i % 128
        val i1 = primaryCounter
        val i2 = i % 2
        val seventhFlag = this.seventhFlag
        val i3 = i1 + 97
        secondaryCounter = i3 % 128
        val i4 = i3 % 2
        return seventhFlag
    }

    // Both writes go to primaryCounter, and both sums start from the same saved secondaryCounter,
    // so only the second write lasts. The net effect is primaryCounter = (secondaryCounter + 85) %
    // 128.
    fun getTwentyNinthFlag(): Boolean {
        val i = secondaryCounter
        val i1 = i + 57
        primaryCounter = i1 % 128
        val i2 = i1 % 2
        val twentyNinthFlag = this.twentyNinthFlag
        val i3 = i + 85
        primaryCounter = i3 % 128
        val i4 = i3 % 2
        return twentyNinthFlag
    }

    // The counter sum is taken from primaryCounter and stored in secondaryCounter. Only an odd sum
    // reaches the line that returns thirdNumber.
    fun getThirdNumber(): Int {
        val i = primaryCounter + 119
        secondaryCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return thirdNumber
    }

    // Both branches read the same field. The counter update uses secondaryCounter + 103 and stores
    // the result modulo 128 in primaryCounter.
    fun getTwentySeventhFlag(): Boolean {
        val i = secondaryCounter + 103
        primaryCounter = i % 128
        val twentySeventhFlag: Boolean
        if (i % 2 != 0) {
            twentySeventhFlag = this.twentySeventhFlag
            val i1 = 23 / 0
        } else {
            twentySeventhFlag = this.twentySeventhFlag
        }
        return twentySeventhFlag
    }

    // The two checks add 49 and then 73 to the same starting value. Those sums differ by 24, so
    // they always have the same parity, and getting past the first check means getting past the
    // second. Example: secondaryCounter 1 gives 50 (even), so primaryCounter becomes 50. Then 74
    // gives primaryCounter 74, and tenthFlag is returned.
    fun getTenthFlag(): Boolean {
        var i = secondaryCounter
        val i1 = i + 49
        primaryCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val tenthFlag = this.tenthFlag
        i += 73
        primaryCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return tenthFlag
    }

    // Resolved through the class's static dispatcher
    fun getRoutedFlag(): Boolean {
        // The result of dispatch is cast with as Boolean. If dispatch returns anything else,
        // Kotlin throws ClassCastException here, and a null result fails this non-null cast as
        // well.
        return dispatch(arrayOf<Any>(this), 1092219232, -1092219228, System.identityHashCode(this)) as Boolean
    }

    // Works the same way as the routed flag getter but casts to Int. The identity hash passed in
    // comes from the object's identity, not from its field values.
    fun getRoutedNumber(): Int {
        return dispatch(arrayOf<Any>(this), 2064689243, -2064689241, System.identityHashCode(this)) as Int
    }

    // Both sums start from the same saved primaryCounter and both are written to secondaryCounter,
    // so the second one overwrites the first. The net effect is secondaryCounter = (primaryCounter
    // + 69) % 128. For example, 100 gives 41.
    fun getTwentyFirstFlag(): Boolean {
        val i = primaryCounter
        val i1 = i + 7
        secondaryCounter = i1 % 128
        val i2 = i1 % 2
        val twentyFirstFlag = this.twentyFirstFlag
        val i3 = i + 69
        secondaryCounter = i3 % 128
        val i4 = i3 % 2
        return twentyFirstFlag
    }

    // Sets primaryCounter to (secondaryCounter + 109) % 128. It then adds 43 to that new value and
    // stores the result modulo 128 in secondaryCounter. Both branches read thirtiethFlag.
    fun getThirtiethFlag(): Boolean {
        val i = secondaryCounter + 109
        var i1 = i % 128
        primaryCounter = i1
        val thirtiethFlag: Boolean
        if (i % 2 != 0) {
            thirtiethFlag = this.thirtiethFlag
            val i2 = 65 / 0
        } else {
            thirtiethFlag = this.thirtiethFlag
        }
        // The second step continues from the just-reduced value i1, not from the old
        // secondaryCounter. From secondaryCounter 0: primaryCounter = 109, then 152 % 128 = 24
        // goes to secondaryCounter.
        i1 += 43
        secondaryCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 21 / 0
        }
        return thirtiethFlag
    }

    // Follows the same pattern as getSeventhFlag but with the constants 73 and 5. From
    // secondaryCounter 60: primaryCounter = 5, then secondaryCounter = 10.
    fun getThirtySeventhFlag(): Boolean {
        val i = secondaryCounter + 73
        primaryCounter = i % 128
        val i1 = primaryCounter
        val i2 = i % 2
        val thirtySeventhFlag = this.thirtySeventhFlag
        val i3 = i1 + 5
        secondaryCounter = i3 % 128
        val i4 = i3 % 2
        return thirtySeventhFlag
    }

    // Resolved through the class's static dispatcher
    fun getOtherRoutedFlag(): Boolean {
        // Passes the instance to dispatch and casts the result with as Boolean, so a non-Boolean
        // result throws ClassCastException at the cast.
        return dispatch(arrayOf<Any>(this), 2146171835, -2146171827, System.identityHashCode(this)) as Boolean
    }

    // Both sums start from the saved secondaryCounter and are written to primaryCounter, so the
    // net effect is primaryCounter = (secondaryCounter + 23) % 128. The first write with 99 does
    // not survive the method.
    fun getFourthFlag(): Boolean {
        val i = secondaryCounter
        val i1 = i + 99
        primaryCounter = i1 % 128
        val i2 = i1 % 2
        val fourthFlag = this.fourthFlag
        val i3 = i + 23
        primaryCounter = i3 % 128
        val i4 = i3 % 2
        return fourthFlag
    }

    // The later write from i + 7 replaces the earlier one from i + 17, so on return primaryCounter
    // = (secondaryCounter + 7) % 128. The field value does not depend on which branch runs.
    fun getTwentyFifthFlag(): Boolean {
        var i = secondaryCounter
        val i1 = i + 17
        primaryCounter = i1 % 128
        val twentyFifthFlag: Boolean
        if (i1 % 2 != 0) {
            twentyFifthFlag = this.twentyFifthFlag
            val i2 = 6 / 0
        } else {
            twentyFifthFlag = this.twentyFifthFlag
        }
        i += 7
        primaryCounter = i % 128
        val i2 = i % 2
        return twentyFifthFlag
    }

    // The companion object holds the two counters. Every instance and every getter call reads and
    // writes the same pair, so the order of calls across all configurations decides their values.
    companion object {
        // Counters advanced on many paths; their values are not otherwise used here
        private var primaryCounter = 0
        /**
         * Both counters start at 0. Every write is a non-negative sum reduced modulo 128, so each
         * counter stays within 0 to 127.
         */
        private var secondaryCounter = 0
    }
}
