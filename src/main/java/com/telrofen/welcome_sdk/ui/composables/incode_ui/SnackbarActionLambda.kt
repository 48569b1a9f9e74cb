package com.telrofen.welcome_sdk.ui.composables.incode_ui

/** Lambda object which execute incode ui snackbar action **/
internal class SnackbarActionLambda(
  private val action: () -> Unit,
): () -> Unit {
  override fun invoke() = action()
}
