package com.telrofen.welcome_sdk.ui.composables.incode_ui

/** Preview incode ui snackbar action **/
internal object PreviewIncodeSnackbarAction: () -> Unit {
  override fun invoke() { }
}
