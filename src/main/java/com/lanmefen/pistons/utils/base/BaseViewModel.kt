/*
 * Base ViewModel that exposes LiveData for error text, a progress flag and navigation events, plus
 * a CoroutineExceptionHandler that logs failures. showProgress and hideProgress use postValue, so
 * any thread may call them. cancelJob cancels the whole viewModelScope and then posts false to
 * hide progress.
 */
package com.lanmefen.pistons.utils.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.utils.logs.Logger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

	internal val error = MutableLiveData<String>()
	/**
	 * Starts out holding null, so an observer's first delivery is null, before any true or false
	 * is posted.
	 */
	internal val showProgressLiveData = MutableLiveData<Boolean>(null)
	internal val navEventLiveData = MutableLiveData<NavEvent>(null)

	/**
	 * When installed on a coroutine, it catches the coroutine's uncaught exception and launches a
	 * new coroutine in viewModelScope that logs the message and stack trace on
	 * Dispatchers.Default.
	 */
	protected val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
		viewModelScope.launch { handleError(exception) }
	}

	private suspend fun handleError(error: Throwable) {
		withContext(Dispatchers.Default) {
			Logger.d("#Error handler: " + error.message)
			error.printStackTrace()
		}
	}

	fun cancelJob() {
		if (viewModelScope.coroutineContext.isActive) {
			// This cancels the scope's own job, which cannot be restarted. Coroutines launched in
			// viewModelScope afterwards never run, including the logging launched by errorHandler.
			viewModelScope.coroutineContext.job.cancel()
			hideProgress()
		}
	}

	open fun showProgress() {
		showProgressLiveData.postValue(true)
	}

	fun hideProgress() {
		showProgressLiveData.postValue(false)
	}

	suspend fun getMenuById(menuId: Int): List<VzMenuItem> = CoreConfig.menuCore.getMenuById(menuId)
}
