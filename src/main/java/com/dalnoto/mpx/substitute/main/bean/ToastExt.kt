/*
 * Adds showToast to String, passing the string and a context to ToastUtils2.showToast.
 */
package com.dalnoto.mpx.substitute.main.bean

import android.content.Context
import unnamed.ToastUtils2

fun String.showToast(context: Context) = ToastUtils2.showToast(this, context)
