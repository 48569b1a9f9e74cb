/*
 * Maps currency codes to the number of decimal digits in their minor unit, and uses OTHER with two
 * digits for every code not listed.
 */
package au.com.valrevan.utils

enum class CurrencyCode(val fractionDigits: Int) {
  BHD(3), BIF(0), CLF(4), CLP(0), DJF(0), GNF(0), IQD(3), ISK(0), JOD(3), JPY(0), KMF(0), KRW(0), KWD(3), LYD(3),
  OMR(3), PYG(0), RWF(0), TND(3), UGX(0), UYI(0), UYW(4), VND(0), VUV(0), XAF(0), XOF(0), XPF(0),
  OTHER(2);
  companion object {
      /**
       * Matches enum names without regard to case; an unknown or empty code falls back to OTHER.
       * For example, "jpy" gives JPY with 0 digits, and "AUD" gives OTHER with 2.
       */
      fun fromCode(currencyCode: String) : CurrencyCode {
        return CurrencyCode.values().find {
          it.name.equals(currencyCode, true)
        } ?: OTHER
      }
    }
  }
