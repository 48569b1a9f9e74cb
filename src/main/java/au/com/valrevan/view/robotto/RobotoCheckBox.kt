/*
 * AppCompatCheckBox with no added behaviour, built from a context and a nullable attribute set.
 */
package au.com.valrevan.view.robotto

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class RobotoCheckBox(context: Context, attrs: AttributeSet?)
    : AppCompatCheckBox(context, attrs)
