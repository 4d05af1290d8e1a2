/*
 * Declares an empty ViewModel whose companion holds a static entry method with an empty body.
 */
package com.welrerel.errorbook.viewmodel

import androidx.lifecycle.ViewModel

import kotlin.jvm.JvmStatic

class HomeModel : ViewModel() {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
        }
    }
}
