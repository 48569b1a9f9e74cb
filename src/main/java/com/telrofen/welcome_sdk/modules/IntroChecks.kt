package com.telrofen.welcome_sdk.modules

import androidx.annotation.StringRes

/** The statements that the intro screen asks the user to check before the flow starts; none is named in the tree yet. */
enum class IntroChecks(@StringRes val introCheckResId: Int)
