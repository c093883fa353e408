/*
 * Declares a listener type that adds nothing to BaseRefreshListener.
 */
package unnamed

interface RefreshListener : BaseRefreshListener
