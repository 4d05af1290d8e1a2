/*
 * Holds the image list shared with the UI. getImg reads the images through FileUtil on a
 * background thread and then assigns them to imgList on the main thread, where observers receive
 * them.
 */
package com.welrerel.errorbook.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welrerel.errorbook.bean.ImgBean
import com.welrerel.errorbook.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppViewModel : ViewModel() {
    val imgList: MutableLiveData<ArrayList<ImgBean>> = MutableLiveData()
    var mSelectLocationText:String?=null;

    /**
     * Loads the images on the IO dispatcher and posts them to [imgList] on the main thread.
     */
    fun getImg(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passing the application Context keeps this coroutine from holding the caller's
            // Context, such as an Activity.
            val imgs=FileUtil.getImgs(context.applicationContext);
            withContext(Dispatchers.Main){
                imgList.value=imgs;
            }
        }

    }
}
