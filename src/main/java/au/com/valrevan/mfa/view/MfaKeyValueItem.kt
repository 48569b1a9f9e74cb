/*
 * Builds a key-value row in the font800 style whose value falls back to the subtitle when no value
 * is passed.
 */
package au.com.valrevan.mfa.view

import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import au.com.valrevan.chainreaction.keyvalue.KeyValueItem
import app.res2.StyleIds
import app.text.DurationFormatter
import app.text.isAccountNumber

/**
 * The title is passed both to KeyValueItem directly and as the first field of KeyValueData, and
 * pillText defaults to an empty string.
 */
class MfaKeyValueItem constructor(
   title: String,
   subtitle: CharSequence?,
   value: CharSequence?=subtitle,
   pillText: String="",
   isEmphasised: Boolean=true)
:KeyValueItem(
   title,
   KeyValueData(
      title,
      subtitle,
      // Account numbers are reformatted before being shown
      if (value != null && value.isAccountNumber()) DurationFormatter.formatBsbAccount(value) else value,
       keyValueViewStyle = StyleIds.font800,
      pillText = pillText
   )
)
