package com.telrofen.welcome_sdk.ui.theme

// No-op date callback for the preview.
internal class PreviewIncodeDialogDatePicker2 : Function1<Long?, Unit> {
    override operator fun invoke(p1: Long?) {
    }
}
