/*
 * Declares an empty internal class with no members or behavior.
 */
package com.tortaDor.lib_base.base.utils

internal class AlerDialogTool
