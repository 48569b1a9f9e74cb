package app.tools.res

import au.com.valrevan.authenticator.R

/** The icons of the debug tools' screens, as drawable ids. */
object ToolsDrawableIds {
    val back: Int = R.drawable.ic_back
}
