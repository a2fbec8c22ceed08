/*
 * Adds nothing to BaseViewModel; AboutFragment creates it through ViewModelProvider.
 */
package com.lanmefen.pistons.ui.about

import com.lanmefen.pistons.utils.base.BaseViewModel

class AboutViewModel : BaseViewModel() {
}
