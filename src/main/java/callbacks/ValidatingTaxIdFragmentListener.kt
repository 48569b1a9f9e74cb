package callbacks

/** The host of the tax id validation's progress screen; the screen calls nothing on it. */
interface ValidatingTaxIdFragmentListener
