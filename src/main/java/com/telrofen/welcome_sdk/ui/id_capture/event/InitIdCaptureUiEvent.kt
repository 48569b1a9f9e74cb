package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * The UI events that can be received during ID capture initialization.
 */
internal sealed interface InitIdCaptureUiEvent {

    /**
     * The user has granted the camera permission.
     */
    object PermissionGranted : InitIdCaptureUiEvent

    /**
     * The user has continued from the tutorial.
     */
    object ContinueFromTutorial : InitIdCaptureUiEvent

    /**
     * User has selected the document type.
     */
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent {
        /**
         * Stateless singletons; a when over DocumentSelectionUiEventInit is exhaustive without an
         * else branch.
         */
        object IdentityCardSelected : DocumentSelectionUiEventInit()
        object PassportSelected : DocumentSelectionUiEventInit()
    }
}
