/*
 * Keeps the inbox message list in one LiveData and updates it when messages load, are deleted or
 * change selection. getMessages fetches on the IO dispatcher and hands successful results to
 * prepareData, which copies selection flags from the shown list before posting. Deletion and
 * selection methods publish a new InboxDataWrapper from the main thread. Deletions update the
 * shown list first, then call the repository on the IO dispatcher.
 */
package com.lanmefen.pistons.ui.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.extensions.cloneArray
import com.lanmefen.pistons.models.MessageModel
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.wrappers.InboxDataWrapper
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InboxViewModel : BaseViewModel() {
    val inboxLiveData = MutableLiveData<InboxDataWrapper>(null)
    var isEditMode: Boolean = false

    fun getMessages(
        delayMillis: Long = 0,
        allowProgress: Boolean = true,
        scrollToTop: Boolean = true
    ) {
        if (allowProgress)
            showProgress()
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            // With the default of 0, no wait happens before the fetch.
            delay(delayMillis)
            val messages = IdentityRepository.getMessages()
            if (messages is ErrorResponse) {
                // On error the current list, or an empty one, is posted again, so observers still
                // get scrollToTop and the shown messages stay.
                inboxLiveData.postValue(InboxDataWrapper(inboxLiveData.value?.messages ?: listOf(), scrollToTop))
            } else if (messages is SuccessResponse) {
                prepareData(messages.responseData as List<MessageModel>, scrollToTop)
            }
            hideProgress()
        }
    }

    fun deleteMessage(message: MessageModel?) {
        if (message != null) {
            viewModelScope.launch(Dispatchers.Main.immediate) {
                // Also drops every message without an emkitMessageObject, not just the one
                // matching the deleted id.
                val messages = inboxLiveData.value?.messages?.filter { it.emkitMessageObject != null && it.emkitMessageObject?.id != message.emkitMessageObject?.id }
                    ?: listOf()
                inboxLiveData.value = InboxDataWrapper(messages)
            }
            // The repository removal runs in its own coroutine, apart from the list update above.
            viewModelScope.launch(Dispatchers.IO) { IdentityRepository.removeMessage(message) }
        }
    }

    fun deleteSelectedMessages() {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            var ids = listOf<String>()
            val selectedIds = inboxLiveData.value?.messages?.filter { it.isSelected }
                ?.map { it.emkitMessageObject?.id?.toString() ?: "" }
            selectedIds?.let {
                ids = it
            }
            val list = inboxLiveData.value?.messages?.filter { !it.isSelected } ?: listOf()
            inboxLiveData.value = InboxDataWrapper(list)
            // The repository call comes only after the filtered list has been published, within
            // the same coroutine.
            withContext(Dispatchers.IO) {
                IdentityRepository.removeMessages(ids)
            }
        }
    }

    fun setAllMessageStatus(isSelected: Boolean) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val messages = inboxLiveData.value?.messages?.cloneArray() ?: arrayListOf()
            for (message in messages) {
                message.isSelected = isSelected
            }
            inboxLiveData.value = InboxDataWrapper(messages)
        }
    }

    // Carries the selection state of already shown messages over to the freshly loaded ones.
    private fun prepareData(
        data: List<MessageModel>,
        scrollToTop: Boolean
    ) {
        // This is the list currently shown. Matching is by emkitMessageObject id, so a loaded
        // message with no shown match becomes unselected. Messages with a null id match the first
        // shown message whose id is also null.
        val deletedMessages = inboxLiveData.value?.messages ?: arrayListOf()
        for (message in data) {
            val deletedMessage =
                deletedMessages.find { it.emkitMessageObject?.id == message.emkitMessageObject?.id }
            message.isSelected = deletedMessage?.isSelected ?: false
        }
        val wrapper = InboxDataWrapper(data, scrollToTop)
        inboxLiveData.postValue(wrapper)
    }

    /**
     * Sets value directly rather than posting, so it must be called on the main thread. An unknown
     * id changes no flag but still publishes a new wrapper.
     */
    fun setMessageStatus(id: String, isSelected: Boolean) {
        val messages = inboxLiveData.value?.messages?.cloneArray() ?: listOf()
        val currentMessage = messages.find { it.emkitMessageObject?.id?.toString() == id }
        currentMessage?.let {
            it.isSelected = isSelected
        }
        inboxLiveData.value = InboxDataWrapper(messages)
    }
}
