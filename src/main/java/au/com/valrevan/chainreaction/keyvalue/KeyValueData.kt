/*
 * Describes one key/value row as an immutable value: a title, an optional value, and optional
 * icon, pill, tag, divider, color and style settings. KeyValueItem compares rows by this class's
 * generated equality, so any changed field makes two items unequal. The view holder passes the
 * whole object to the row view.
 */
package au.com.valrevan.chainreaction.keyvalue

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.Px
import androidx.annotation.StyleRes

@Keep
data class KeyValueData(val title: String,
                        val value: CharSequence?,
                        val valueContentDescription: CharSequence? = value,
                        val isValueSingleLine: Boolean = false,
                        val hint: String? = null,

                        @DrawableRes
                        val resDrawableIcon: Int? = null,

                        @ColorInt
                        val resColorDrawableIconOverride: Int? = null,

                        @Px
                        val iconSize: Int? = null,

                        @StyleRes
                        val keyValueViewStyle: Int? = null,

                        val showBottomDivider: Boolean = false,
                        val addExtraPaddingAtBottomWhenNoDivider: Boolean = true,


                        val isEnabled: Boolean = true,

                        val pillText: String = "",

                        @ColorInt
                        val pillColor: Int? = null,

                        val pillText2: String = "",

                        @DrawableRes
                        val line1IconResId: Int? = null,

                        val tags: List<String>? = null,

                        @ColorRes
                        val keyTextColorId: Int? = null,

                        @ColorRes
                        val valueTextColorId: Int? = null,

                        @ColorRes
                        val startIconTintId: Int? = null,

                        val isSelectable: Boolean = false)
