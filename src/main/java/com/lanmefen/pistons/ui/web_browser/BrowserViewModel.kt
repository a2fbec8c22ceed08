/*
 * Browser screen's view model, which adds nothing to BaseViewModel.
 */
package com.lanmefen.pistons.ui.web_browser

import com.lanmefen.pistons.utils.base.BaseViewModel

class BrowserViewModel : BaseViewModel()
