package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

/** The server refused the SDK's API key (HTTP 403) on a call that sends it: the key has to be replaced. */
class ApiKeyRotationException : IOException()
