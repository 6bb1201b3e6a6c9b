package com.sytenor.manager.utils

import com.blankj.utilcode.util.ConvertUtils

object SafeConvertUtils {
    /**
     * blankj's fit size ("1.5GB") with the given decimals; a size it refuses (below zero) gives "0B".
     */
    fun formatByteSize(precision: Int, bytes: Long): String =
        runCatching { ConvertUtils.byte2FitMemorySize(bytes, precision) }.getOrDefault("0B")
}
