/*
 * Holds one face attribute as a type code with its probability.
 */
package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

@Keep
data class AttributeItem(val Type: Int, val Probability: Float)
