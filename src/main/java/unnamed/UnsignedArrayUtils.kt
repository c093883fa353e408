package unnamed

import kotlin.collections.unsigned.UArraysKt___UArraysKt

class UnsignedArrayUtils : UArraysKt___UArraysKt()
