/*
 * Holds an application-wide Context; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.tortaDor.lib_base.base.init

import android.content.Context

lateinit var appContext: Context
