/*
 * Gives tab fragments a fixed start-up order and reaches the application-scope models through the
 * host activity's BaseApp.
 */
package com.welrerel.errorbook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Base tab: builds the binding in onCreateView, then runs initViewModel and initView once the view
 * exists.
 */
abstract class BaseDataBindingFragment<B : ViewDataBinding> : Fragment() {

    protected lateinit var mBinding: B

    abstract fun initBinding(): B

    abstract fun initViewModel()

    abstract fun initView()

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onBackPressed() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = initBinding()
        // The view lifecycle, not the fragment's, so LiveData used in the layout stops with the
        // view.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set mBinding; models come first so initView can observe them.
        initViewModel()
        initView()
    }

    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        // requireActivity throws if the fragment is not attached.
        return (requireActivity().application as BaseApp).getApplicationScopeViewModel(modelClass)
    }
}
