package com.welrerel.errorbook.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Holds the application-scope ViewModelStore, so every screen that asks for an application-scope
 * model gets the same instance.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    /**
     * One store that lives as long as the application object.
     */
    private val mAppViewModelStore = ViewModelStore()

    private val mApplicationProvider by lazy {
        // NewInstanceFactory needs each model class to have a public no-argument constructor.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return mApplicationProvider.get(modelClass)
    }
}
