/*
 * A fragment for the mine page that only inflates its view binding through BaseSubstituteFragment;
 * both setup hooks leave the page as inflated.
 */
package com.quaronia.substitute.product.qulian.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.QulianFragmentMineBinding

class QuLianMineFragment : BaseSubstituteFragment<QulianFragmentMineBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QulianFragmentMineBinding {
        // Passing false means the inflater does not attach the root to container; the fragment
        // system attaches it.
        return QulianFragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initViews() {

    }

    override fun initData() {

    }
}
