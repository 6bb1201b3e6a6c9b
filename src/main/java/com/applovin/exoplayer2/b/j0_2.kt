package com.applovin.exoplayer2.b

import android.os.Handler
import java.util.concurrent.Executor

/**
 * mode 3: runs each command on the handler's thread.
 */
class j0_2(private val mode: Int, private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
