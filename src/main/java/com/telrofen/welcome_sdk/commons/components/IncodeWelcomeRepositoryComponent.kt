package com.telrofen.welcome_sdk.commons.components

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

/** The SDK's repository graph, as the screens and views reach it through [com.telrofen.welcome_sdk.IncodeWelcome]. */
interface IncodeWelcomeRepositoryComponent {
    val incodeRepository: IncodeWelcomeRepository
}
