/*
 * Declares an empty subclass of Base that adds no members.
 */
package unnamed

class PlaceholderBaseSubclass : Base()
