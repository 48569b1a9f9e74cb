package com.telrofen.welcome_sdk.ui.id_capture

/** The analysing step's progress bar, from 0 to 1. */
data class AnalyzingDocumentModel(val progress: Float = 0f)
