/*
 * Exposes StringsKt___StringsKt through a subclass with no members of its own.
 */
package unnamed

import kotlin.text.StringsKt___StringsKt

class StringUtilsKt : StringsKt___StringsKt()
