/*
 * Binding-based list adapter that adds no behaviour beyond BindingAdapter.
 */
package com.dalnoto.mpx.substitute.main.adapter

import com.drake.brv.BindingAdapter

class MiaoPaiXiuMainFragmentFootSubListAdapter :
    BindingAdapter()
