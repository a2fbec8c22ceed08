/*
 * Holds the notification categories for a screen, with an added "MAIN" entry at index 0 that acts
 * as a master switch and is on only when every real category is on. Loading fetches categories on
 * IO, puts that entry first and emits the list, or emits an empty list on an error response. Both
 * setters copy the current list, change flags, emit it on Main, and then send every category
 * except "MAIN" to the repository on IO. Until a load has emitted, the flow holds null, and the
 * setters then emit an empty list and send nothing.
 */
package com.lanmefen.pistons.ui.notifications

import androidx.lifecycle.viewModelScope
import com.alnovex.initv2.model.NotificationCategoryObject
import com.lanmefen.pistons.extensions.toNotificationCategoryList
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationsViewModel : BaseViewModel() {
    /**
     * Null means nothing loaded yet; a successful load always holds at least the "MAIN" entry.
     */
    var notificationCategories: MutableStateFlow<List<NotificationCategoryObject>?> =
        MutableStateFlow(null)

    fun getNotificationsCategories() {
        showProgress()
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            when(val response = IdentityRepository.getNotificationsCategories()) {
                is SuccessResponse -> {
                    val responseData = response.responseData
                        .toMutableList()

                    // Adding an Item to be the main item (Item 0)
                    responseData.add(
                        index = 0,
                        element = NotificationCategoryObject()
                            .also {
                                // all is true on an empty list, so with no categories the master
                                // entry starts enabled.
                                it.isEnabled = responseData.all { item -> item.isEnabled }
                                it.value = "Notifications"
                                it.key = "MAIN"
                            }
                    )
                    notificationCategories.emit(responseData)
                }
                is ErrorResponse -> {
                    notificationCategories.emit(listOf())
                }
            }

            hideProgress()
        }
    }

    fun setAllItems(value: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // Changed copies, so the state flow and the list's diff see the change.
            val categoriesList = notificationCategories.value?.map { NotificationCategoryObject(it.key, it.value, it.isEnabled) }
            // This also sets "MAIN", so the master matches every category without recomputing it.
            categoriesList?.forEach { it.isEnabled = value }

            notificationCategories.emit(categoriesList ?: listOf())

            if (!categoriesList.isNullOrEmpty()) {
                withContext(Dispatchers.IO + errorHandler) {
                    // "MAIN" exists only on the client, so it is left out of the update.
                    val items = categoriesList.filter { it.key != "MAIN" }
                    IdentityRepository.updateNotificationsCategories(items.toNotificationCategoryList())
                }
            }
        }
    }

    fun setSingleItem(position: Int, value: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // Changed copies, so the state flow and the list's diff see the change.
            val categoriesList = notificationCategories.value?.map { NotificationCategoryObject(it.key, it.value, it.isEnabled) }
            // Position counts "MAIN" at 0, and getOrNull ignores an out-of-range position.
            categoriesList?.getOrNull(position)?.isEnabled = value

            // Example: A on and B off gives false, so toggling position 0 to true is reverted by
            // the next line.
            val isAllItemsEnabled = categoriesList?.filter { it.key != "MAIN" }?.all { it.isEnabled } ?: false

            categoriesList?.find { it.key == "MAIN" }?.isEnabled = isAllItemsEnabled
            notificationCategories.emit(categoriesList ?: listOf())

            if (!categoriesList.isNullOrEmpty()) {
                withContext(Dispatchers.IO + errorHandler) {
                    val items = categoriesList.filter { it.key != "MAIN" }
                    IdentityRepository.updateNotificationsCategories(items.toNotificationCategoryList())
                }
            }
        }
    }
}
