/*
 * Backs the main screen's profile menu and sign-out. Two menus load at the same time on the IO
 * dispatcher. The first sponsor item goes into DataCache, and the profile items are wrapped in a
 * top cell and an action cell, then posted to profileMenuLiveData. Sign-out runs the identity
 * sign-out and then an anonymous login, reporting the result as a navigation event while progress
 * is shown.
 */
package com.lanmefen.pistons.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.ScreenDetails
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.CellProfileMenu
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseViewModel() {
    var screenDetails: ScreenDetails? = null
    /**
     * Cleared on the first getMenuData call and not set back in this class, so the menus are
     * requested at most once per ViewModel.
     */
    var allowFetchData = true
    val profileMenuLiveData = MutableLiveData<List<CellProfileMenu>>(null)
    fun getMenuData() {
        if (!allowFetchData)
            return
        allowFetchData = false

        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            // Both requests start before either is awaited, so they run in parallel.
            val deferredMenuList = async { getMenuById(BuildConfig.MENU_ID_PROFILE) }
            val deferredSponsor = async { getMenuById(BuildConfig.MENU_ID_SCHEDULE_PRESENTED_BY) }
            // firstOrNull leaves the cached sponsor null when that menu comes back empty.
            DataCache.gameSponsorMenuItem = deferredSponsor.await().firstOrNull()

            prepareProfileList(deferredMenuList.await())
        }
    }

    /**
     * Three menu items give five cells: top, the three items, then action. An empty list gives
     * just top and action.
     */
    private fun prepareProfileList(menuItems: List<VzMenuItem>) {
        viewModelScope.launch(Dispatchers.Default) {
            val newList: MutableList<CellProfileMenu> = mutableListOf()
            newList.add(CellProfileMenu.CellProfileTop)
            menuItems.map { CellProfileMenu.CellProfileMenuItem(it) }.let {
                newList.addAll(it)
            }
            newList.add(CellProfileMenu.CellProfileAction)
            profileMenuLiveData.postValue(newList)
        }
    }

    fun userLoginStateChanged() {
        viewModelScope.launch(Dispatchers.Default) {
            // Re-post a copy so observers redraw with the new login state
            profileMenuLiveData.value?.let {
                val newList = ArrayList(it)
                profileMenuLiveData.postValue(newList)
            }
        }
    }

    fun signOut() {
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            showProgress()
            // Only a successful sign-out goes on to the anonymous login; a failure posts
            // LogoutFailEvent at once.
            when (IdentityRepository.signOut()) {
                is ErrorResponse -> {
                    navEventLiveData.postValue(NavEvent.LogoutFailEvent)
                }
                is SuccessResponse -> {
                    callAnonymousLogin()
                }
            }
            // Runs after either branch, so progress is hidden whether sign-out succeeded or
            // failed.
            hideProgress()
        }
    }

    /**
     * Sign-out is reported as successful only when the anonymous session is also created.
     */
    private suspend fun callAnonymousLogin() {
        when (IdentityRepository.callAnonymousUser()) {
            is ErrorResponse -> {
                navEventLiveData.postValue(NavEvent.LogoutFailEvent)
            }
            is SuccessResponse -> {
                navEventLiveData.postValue(NavEvent.LogoutSuccessEvent)
            }
        }
    }
}
