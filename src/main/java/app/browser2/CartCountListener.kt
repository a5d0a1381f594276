package app.browser2

import app.core.IntStateListener

/**
 * Hands every cart count the shared counter state takes on to the cart button.
 */
class CartCountListener(private val onCount: (Int) -> Unit) : IntStateListener {
    override fun onStateEntered(state: Int) = onCount(state)

    override fun onStateExited(state: Int) = onCount(state)
}
