/*
 * Immutable event holding two integer tab ids and a nullable tab list id.
 */
package unnamed

class SpecialEffectEvent(val mainTabId: Int, val secondTabId: Int, val tabListId: String?)
