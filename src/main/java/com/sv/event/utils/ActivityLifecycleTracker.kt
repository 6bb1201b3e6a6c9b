/*
 * Process-wide shared state for lifecycle tracking: started flag, count of resumed activities,
 * current session and screen, a pending scheduled flush, one scheduled executor, and a lock that
 * guards flushFuture.
 */
package com.sv.event.utils

import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {
	// 跟踪是否已启动
	val trackingStarted = AtomicBoolean(false)

	// 跟踪resumed的Activity数量
	val resumedActivityCount = AtomicInteger(0)

	/**
	 * Volatile so that writes made on one thread are seen by lifecycle callbacks on the main
	 * thread and by tasks on the executor.
	 */
	@Volatile
	var sessionInfo: SessionInfo?=null

	@Volatile
	var screenInfo: ScreenInfo?=null

	@Volatile
	var flushFuture: ScheduledFuture<Unit>? = null

	/**
	 * A single thread, so submitted tasks run one at a time in the order they were submitted.
	 */
	val executor = Executors.newSingleThreadScheduledExecutor()
	val lock = Any()
}
