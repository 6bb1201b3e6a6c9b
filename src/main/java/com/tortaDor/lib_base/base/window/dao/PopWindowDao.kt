/*
 * Interface with no members, implemented by BasePopUpWindow.
 */
package com.tortaDor.lib_base.base.window.dao

interface PopWindowDao
