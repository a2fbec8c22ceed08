/*
 * Fragment base that overrides applyWindowInsets with an empty body, so this step does nothing for
 * its subclasses unless they override it again.
 */
package com.lanmefen.pistons.utils.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BaseNestedFragment<T1 : ViewDataBinding, T2 : BaseViewModel>(@LayoutRes val layoutResId : Int) : com.lanmefen.pistons.utils.base.BaseFragment<T1, T2>(layoutResId) {
	override fun applyWindowInsets() {

	}
}
