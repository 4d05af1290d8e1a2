/*
 * Gives screens a fixed start-up order, main-thread delayed tasks that are dropped on destroy, and
 * access to the application-scope models.
 */
package com.welrerel.errorbook.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base screen: builds the binding, then initViewModel, then initData.
 */
abstract class BaseDataBindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var mBinding: B

    private val mHandler = Handler(Looper.getMainLooper())

    abstract fun layoutId(): Int

    abstract fun initBinding(): B

    abstract fun initViewModel()

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = initBinding()
        // Set before initViewModel and initData so LiveData used in the layout follows this
        // activity's lifecycle.
        mBinding.lifecycleOwner = this
        initViewModel()
        initData(savedInstanceState)
    }

    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        // The cast needs the app's Application to be a BaseApp; otherwise it throws
        // ClassCastException.
        return (application as BaseApp).getApplicationScopeViewModel(modelClass)
    }

    fun postDelayed(runnable: Runnable, delay: Long) {
        mHandler.postDelayed(runnable, delay)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending runnable, so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }
}
