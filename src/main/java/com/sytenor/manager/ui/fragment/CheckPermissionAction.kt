/*
 * Wraps a callback so that invoking this object runs it unchanged.
 */
package com.sytenor.manager.ui.fragment

class CheckPermissionAction(private val action: () -> Unit): () -> Unit {

    override fun invoke() {
        action.invoke()
    }

}
