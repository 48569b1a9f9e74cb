/*
 * Defines a closed set of payee action kinds, each tied to a fixed integer typeCode and
 * serializable. Only RangeActionType carries data, a start and an end, and ActionType7 is a single
 * object instance. Because typeCode is private, code outside this class cannot read it.
 */
package app.mfa.items

import java.io.Serializable

internal sealed class PayeeActionType private constructor(private val typeCode: Int): Serializable {

    companion object

    class ActionType1 : PayeeActionType(typeCode = 1)

    class ActionType2 : PayeeActionType(typeCode = 2)

    class ActionType3 : PayeeActionType(typeCode = 3)

    class ActionType4 : PayeeActionType(typeCode = 4)

    class ActionType5 : PayeeActionType(typeCode = 5)

    class ActionType6 : PayeeActionType(typeCode = 6)

    object ActionType7 : PayeeActionType(typeCode = 7)

    class RangeActionType(val rangeStart: Long, val rangeEnd: Long) : PayeeActionType(typeCode = 10)

    class ActionType11 : PayeeActionType(typeCode = 11)

    class ActionType12 : PayeeActionType(typeCode = 12)

    class ActionType13 : PayeeActionType(typeCode = 13)
}
