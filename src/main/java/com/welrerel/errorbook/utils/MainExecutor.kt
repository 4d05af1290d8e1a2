/*
 * Executor that runs every posted task on the main thread's looper.
 */
package com.welrerel.errorbook.utils

import android.os.Handler
import android.os.Looper

class MainExecutor : ThreadExecutor(Handler(Looper.getMainLooper())) {

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }

}
