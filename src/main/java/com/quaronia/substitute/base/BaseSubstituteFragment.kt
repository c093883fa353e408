/*
 * Base fragment that builds its binding through the subclass's createBinding in onCreateView, then
 * runs initViews followed by initData once the view exists. View models come from two lazily
 * created providers: one scoped to the host activity and shared with that activity's other
 * fragments, and one scoped to this fragment.
 */
package com.quaronia.substitute.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding

/**
 * Fragment 基类
 */
abstract class BaseSubstituteFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    lateinit var fragmentProvider: ViewModelProvider
    lateinit var activityProvider: ViewModelProvider

    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (!::activityProvider.isInitialized) {
            // requireActivity throws if the fragment is not attached, so call this only while it
            // is attached.
            activityProvider = ViewModelProvider(requireActivity())
        }
        return activityProvider.get(modelClass)
    }

    open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (!::fragmentProvider.isInitialized) {
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider.get(modelClass)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    abstract fun initViews()

    abstract fun initData()


    /**
     * Pops the back stack of the NavController that owns the given view.
     */
    fun navigateUp(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    /**
     * Empty default that subclasses override to handle clicks.
     */
    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
