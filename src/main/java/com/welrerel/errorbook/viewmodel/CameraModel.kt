/*
 * Holds a Gson instance as a ViewModel; its static companion main has an empty body.
 */
package com.welrerel.errorbook.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson

class CameraModel:ViewModel() {
    var mGson= Gson()

    companion object{
        @JvmStatic
        fun main(args:Array<String>){
        }

    }
}
