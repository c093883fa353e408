/*
 * Groups four eye attributes, each a type code with probability.
 */
package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

@Keep
data class Eye(val Glass: AttributeItem, val EyeOpen: AttributeItem, val EyelidType: AttributeItem, val EyeSize: AttributeItem)
