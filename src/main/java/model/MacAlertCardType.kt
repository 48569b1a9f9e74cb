package model

/**
 * The look of a MacAlertCardItem: WARNING takes the card's highlight colours, DEFAULT its plain ones.
 */
enum class MacAlertCardType { DEFAULT, WARNING }
