package com.telrofen.welcome_sdk.ui.aes

/** Marks the screen states of an API call in progress, the ones a lost connection can resume. */
interface LastAPICallState
