/*
 * Reads int extras from a possibly null Intent, giving 0 when absent.
 */
package com.sytenor.manager.ext

import android.content.Intent

fun Intent?.getNewActionType(): Int = this?.getIntExtra("new_action_type", 0) ?: 0

fun Intent?.getNewFeatureFromType(): Int = this?.getIntExtra("new_feature_from_type", 0) ?: 0
