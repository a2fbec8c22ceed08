/*
 * Extends BaseNestedFragment and also empties setupBaseViewModel, so subclasses skip both of these
 * BaseFragment steps.
 */
package com.lanmefen.pistons.utils.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BaseSharedViewModelFragment<T1 : ViewDataBinding, T2 : BaseViewModel>(@LayoutRes val layoutResourceId : Int) : BaseNestedFragment<T1, T2>(layoutResourceId) {
	override fun setupBaseViewModel() {

	}
}
