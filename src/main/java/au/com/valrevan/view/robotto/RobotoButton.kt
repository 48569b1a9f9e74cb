/*
 * AppCompatButton with no added behaviour, built from a context and a nullable attribute set.
 */
package au.com.valrevan.view.robotto

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class RobotoButton(context: Context, attrs: AttributeSet?)
    : AppCompatButton(context, attrs)
