package app.ui

import android.app.Activity
import androidx.core.content.ContextCompat
import app.payment2.applyWindowColors

/** Colours the status and navigation bars with the colour resource [colorRes]. */
fun Activity.applyStatusBarColor(colorRes: Int) = applyWindowColors(ContextCompat.getColor(this, colorRes))
