/*
 * Base fragment that resolves its view model from the second type argument by reflection and
 * builds its binding through the subclass's createBinding in onCreateView. Once the view exists,
 * it calls initViews and then initData. Other view models come from lazily created providers
 * scoped either to the host activity or to this fragment.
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

import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类
 */
abstract class BaseSubstituteVBFragment<VB : ViewBinding, VM : ViewModel> : Fragment(),
    View.OnClickListener {
    /**
     * Assigned in onCreateView and valid only after that runs.
     */
    lateinit var binding: VB
    lateinit var fragmentProvider: ViewModelProvider
    lateinit var activityProvider: ViewModelProvider

    val viewModel: VM by lazy {
        // Requires the concrete fragment to extend this class directly: ProfileFragment :
        // BaseSubstituteVBFragment<FragmentProfileBinding, ProfileViewModel> gives
        // ProfileViewModel, and NewInstanceFactory needs a no-argument constructor.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(type as Class<VM>)
    }

    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (!::activityProvider.isInitialized) {
            // Activity-scoped, so fragments of the same activity receive the same instance for
            // each class; throws if the fragment is not attached.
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


    fun navigateUp(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
