package model

import java.io.Serializable

/**
 * The link that a MacExternalLinkItem row stands for. Its holder binds the text, icon and margins
 * and hands the tap to the list's listener; nothing reads a member of the link, so it declares none.
 */
interface LinkType : Serializable
