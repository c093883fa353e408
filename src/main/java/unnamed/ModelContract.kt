/*
 * Single-method contract: the model's owner calls onDestroy when it is done with the model.
 */
package unnamed

/**
 * A model whose owner tells it when it is destroyed.
 */
interface ModelContract {
    fun onDestroy()
}
