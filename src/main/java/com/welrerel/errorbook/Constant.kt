/*
 * Holds app-wide mutable state in a companion object: a shared answer list, the camera's origin
 * screen and a retake photo path.
 */
package com.welrerel.errorbook

import com.welrerel.errorbook.db.entity.AnswerEntity

import java.util.ArrayList

class Constant {
    companion object{
        var sAnswerList:ArrayList<AnswerEntity> = ArrayList()
        //拍张照片来源
        var sCameraFrom:String = "main"
        //重拍照片
        var sPhotoPathByRetryTake:String = ""
    }
}
