/*
 * Executor that posts every task to the given Handler's thread instead of running it inline.
 */
package com.welrerel.errorbook.utils

import android.os.Handler
import java.util.concurrent.Executor

open class ThreadExecutor constructor(protected val handler: Handler) : Executor {

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }

}
