/*
 * Screen-scoped view model for the dynamic host, adding nothing to its base.
 */
package com.lanmefen.pistons.ui.emkit_host

import com.lanmefen.pistons.utils.base.BaseViewModel

class EmkitHostViewModel: BaseViewModel() {}
