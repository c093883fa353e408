package com.quaronia.substitute.product.high.tab1

import android.content.Context
import unnamed.DensityUtil

fun Number.dp(context: Context): Int = DensityUtil.dp2px(this, context)
