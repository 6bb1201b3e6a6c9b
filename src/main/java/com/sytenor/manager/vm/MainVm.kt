/*
 * Holds the main screen's LiveData for the selected page and the tool list; loadToolList posts
 * every ToolType entry in declaration order.
 */
package com.sytenor.manager.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sytenor.manager.model.type.ToolType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainVm @Inject constructor() : ViewModel() {
    // A bottom-navigation menu item id (R.id.action_home / action_tool): the page to show.
    private val _tools = MutableLiveData<Int>()
    /**
     * Exposes the mutable LiveData itself, so callers can set the page directly.
     */
    val tools = _tools

    private val _toolList = MutableLiveData<List<ToolType>>()
    val toolList = _toolList

    fun loadToolList() {
        viewModelScope.launch { _toolList.postValue(ToolType.entries.toMutableList()) }
    }
}
