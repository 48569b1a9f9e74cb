/*
 * Holds a fixed set of workflow module settings (booleans, texts, counts, a consent type, a match
 * type, seven data input sources, an optional rank and a list of form screens) passed in once
 * through the constructor and never changed. A few accessors return single values, and each also
 * advances two counters kept in the companion object and shared by every instance. hashCode folds
 * all constructor values together, and for two flags the amount added also depends on those
 * counters. resolveFlag passes the instance to dispatch and casts what comes back to Boolean.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Every property is a private val, so an instance's settings are fixed once built; callers read
 * them only through the accessors below or hashCode.
 */
class WorkflowModuleConfiguration(
    private val flag1: Boolean,
    private val text1: String,
    private val text2: String,
    private val text3: String,
    private val consentType: MachineLearningConsent.ConsentType,
    private val flag2: Boolean,
    private val flag3: Boolean,
    private val flag4: Boolean,
    private val flag5: Boolean,
    private val flag6: Boolean,
    private val number1: Int,
    private val number2: Int,
    private val number3: Int,
    private val idRank: IdRank?,
    private val flag7: Boolean,
    private val flag8: Boolean,
    private val flag9: Boolean,
    private val flag10: Boolean,
    private val flag11: Boolean,
    private val flag12: Boolean,
    private val flag13: Boolean,
    private val number4: Int,
    private val number5: Int,
    private val flag14: Boolean,
    private val flag15: Boolean,
    private val flag16: Boolean,
    private val flag17: Boolean,
    private val matchType: FaceMatch.MatchType,
    private val flag18: Boolean,
    private val flag19: Boolean,
    private val flag20: Boolean,
    private val flag21: Boolean,
    private val flag22: Boolean,
    private val flag23: Boolean,
    private val flag24: Boolean,
    private val number6: Int,
    private val flag25: Boolean,
    private val flag26: Boolean,
    private val flag27: Boolean,
    private val flag28: Boolean,
    private val flag29: Boolean,
    private val flag30: Boolean,
    private val flag31: Boolean,
    private val flag32: Boolean,
    private val inputSource1: EKYC.DataInputSource,
    private val flag33: Boolean,
    private val inputSource2: EKYC.DataInputSource,
    private val flag34: Boolean,
    private val inputSource3: EKYC.DataInputSource,
    private val flag35: Boolean,
    private val inputSource4: EKYC.DataInputSource,
    private val flag36: Boolean,
    private val inputSource5: EKYC.DataInputSource,
    private val flag37: Boolean,
    private val inputSource6: EKYC.DataInputSource,
    private val flag38: Boolean,
    private val inputSource7: EKYC.DataInputSource,
    private val flag39: Boolean,
    private val flag40: Boolean,
    private val flag41: Boolean,
    private val flag42: Boolean,
    private val flag43: Boolean,
    private val flag44: Boolean,
    private val screens: List<DynamicForms.Screen>
) {

    // The returned value is always number4; only the shared counters move. Starting from
    // branchCounter = 0, branchIndex becomes 73 and branchCounter becomes (73 + 11) % 128 = 84.
    fun getNumber4(): Int {
        val i = branchCounter + 73
        branchIndex = i % 128
        val value = number4
        branchCounter = (branchIndex + 11) % 128
        return value
    }

    // Throws instead of returning when branchIndex + 111 is odd, which happens whenever
    // branchIndex is even. For example, branchIndex 0 gives 111 and the call throws, while
    // branchIndex 1 gives 112 and flag39 is returned. branchCounter is updated before that check,
    // so it changes either way.
    internal fun getFlag39(): Boolean {
        val i = branchIndex + 111
        branchCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return flag39
    }

    // Same pattern as getNumber4 with other offsets: from branchCounter = 0, branchIndex becomes
    // 63 and branchCounter becomes 82. The value returned is always flag12.
    fun getFlag12(): Boolean {
        val i = branchCounter + 63
        branchIndex = i % 128
        val value = flag12
        branchCounter = (branchIndex + 19) % 128
        return value
    }

    // The instance, two integer constants and the identity hash of this object are passed to
    // dispatch. Its result is cast to Boolean, so anything else coming back raises
    // ClassCastException at this line.
    internal fun resolveFlag(): Boolean {
        return dispatch(arrayOf<Any?>(this), -1787688715, 1787688720, System.identityHashCode(this)) as Boolean
    }

    // Folds the constructor values in declaration order, multiplying by 31 each time. Booleans add
    // 1 or 0, a null idRank adds 0, and Int overflow wraps around. The counter writes inside the
    // if blocks do not change the result, except for flag5 and flag29.
    override fun hashCode(): Int {
        var result = if (flag1) 1 else 0
        result = 31 * result + text1.hashCode()
        result = 31 * result + text2.hashCode()
        result = 31 * result + text3.hashCode()
        result = 31 * result + consentType.hashCode()
        // Only the shared counter changes here; flag2 still adds its plain 1 or 0 on the next
        // line.
        if (flag2) {
            branchIndex = (branchCounter + 97) % 128
        }
        result = 31 * result + (if (flag2) 1 else 0)
        result = 31 * result + (if (flag3) 1 else 0)
        result = 31 * result + (if (flag4) 1 else 0)
        var flag5Value = 0
        // Worked case: with branchCounter 0, step is 93 (odd) and flag5 adds 1; with branchCounter
        // 1, step is 94 (even) and it adds 0. A false flag5 always adds 0.
        if (flag5) {
            val step = branchCounter + 93
            branchIndex = step % 128
            // The contribution of this flag depends on the parity of the shared counter
            flag5Value = if (step % 2 == 0) 0 else 1
        }
        result = 31 * result + flag5Value
        result = 31 * result + (if (flag6) 1 else 0)
        result = 31 * result + number1.hashCode()
        result = 31 * result + number2.hashCode()
        result = 31 * result + number3.hashCode()
        result = 31 * result + (idRank?.hashCode() ?: 0)
        if (flag7) {
            branchIndex = (branchCounter + 107) % 128
        }
        result = 31 * result + (if (flag7) 1 else 0)
        result = 31 * result + (if (flag8) 1 else 0)
        result = 31 * result + (if (flag9) 1 else 0)
        result = 31 * result + (if (flag10) 1 else 0)
        result = 31 * result + (if (flag11) 1 else 0)
        result = 31 * result + (if (flag12) 1 else 0)
        // This write uses branchIndex as it stands after the earlier steps of this same call, so
        // one hashCode call can move both counters several times.
        if (flag13) {
            branchCounter = (branchIndex + 47) % 128
        }
        result = 31 * result + (if (flag13) 1 else 0)
        result = 31 * result + number4.hashCode()
        result = 31 * result + number5.hashCode()
        result = 31 * result + (if (flag14) 1 else 0)
        result = 31 * result + (if (flag15) 1 else 0)
        result = 31 * result + (if (flag16) 1 else 0)
        result = 31 * result + (if (flag17) 1 else 0)
        result = 31 * result + matchType.hashCode()
        result = 31 * result + (if (flag18) 1 else 0)
        result = 31 * result + (if (flag19) 1 else 0)
        result = 31 * result + (if (flag20) 1 else 0)
        result = 31 * result + (if (flag21) 1 else 0)
        result = 31 * result + (if (flag22) 1 else 0)
        result = 31 * result + (if (flag23) 1 else 0)
        if (flag24) {
            branchIndex = (branchCounter + 55) % 128
        }
        result = 31 * result + (if (flag24) 1 else 0)
        result = 31 * result + number6.hashCode()
        if (flag25) {
            branchIndex = (branchCounter + 17) % 128
        }
        result = 31 * result + (if (flag25) 1 else 0)
        if (flag26) {
            branchCounter = (branchIndex + 79) % 128
        }
        result = 31 * result + (if (flag26) 1 else 0)
        result = 31 * result + (if (flag27) 1 else 0)
        result = 31 * result + (if (flag28) 1 else 0)
        var flag29Value = 0
        // Worked case: with branchIndex 1, step is 82 (even) and flag29 adds 1; with branchIndex
        // 0, step is 81 (odd) and it adds 0. A false flag29 always adds 0.
        if (flag29) {
            val step = branchIndex + 81
            branchCounter = step % 128
            // The contribution of this flag depends on the parity of the shared counter
            if (step % 2 == 0) {
                flag29Value = 1
            }
        }
        result = 31 * result + flag29Value
        result = 31 * result + (if (flag30) 1 else 0)
        result = 31 * result + (if (flag31) 1 else 0)
        if (flag32) {
            branchCounter = (branchIndex + 19) % 128
        }
        result = 31 * result + (if (flag32) 1 else 0)
        result = 31 * result + inputSource1.hashCode()
        result = 31 * result + (if (flag33) 1 else 0)
        result = 31 * result + inputSource2.hashCode()
        result = 31 * result + (if (flag34) 1 else 0)
        result = 31 * result + inputSource3.hashCode()
        result = 31 * result + (if (flag35) 1 else 0)
        result = 31 * result + inputSource4.hashCode()
        result = 31 * result + (if (flag36) 1 else 0)
        result = 31 * result + inputSource5.hashCode()
        result = 31 * result + (if (flag37) 1 else 0)
        result = 31 * result + inputSource6.hashCode()
        if (flag38) {
            branchCounter = (branchIndex + 105) % 128
        }
        result = 31 * result + (if (flag38) 1 else 0)
        result = 31 * result + inputSource7.hashCode()
        result = 31 * result + (if (flag39) 1 else 0)
        result = 31 * result + (if (flag40) 1 else 0)
        result = 31 * result + (if (flag41) 1 else 0)
        result = 31 * result + (if (flag42) 1 else 0)
        result = 31 * result + (if (flag43) 1 else 0)
        result = 31 * result + (if (flag44) 1 else 0)
        // The screen list adds its own hash, so the result depends on the order and contents of
        // the list at the time of the call.
        result = 31 * result + screens.hashCode()
        return result
    }

    // Both counters start at 0, and every write takes a non-negative sum modulo 128, so they stay
    // in the range 0 to 127. They belong to the class rather than to an instance, so calls on any
    // instance change them, and nothing here guards them against use from several threads.
    companion object {
        // Shared counters advanced by the getters and by hashCode
        private var branchCounter: Int = 0
        private var branchIndex: Int = 0
    }
}
