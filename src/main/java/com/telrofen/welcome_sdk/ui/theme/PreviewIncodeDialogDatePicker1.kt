package com.telrofen.welcome_sdk.ui.theme

// No-op dismiss callback for the preview.
internal class PreviewIncodeDialogDatePicker1 : Function0<Unit> {
    override operator fun invoke() {
    }
}
