package au.com.valrevan.repository.offers.model

/**
 * A generic interface for flow control.
 * */
interface OffersFlow {
    /**
     * Moves the flow to the next screen.
     * */
    fun onClickNext()
}
