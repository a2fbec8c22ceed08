/*
 * Empty view model that gives TeamFragment the type its base class requires.
 */
package com.lanmefen.pistons.ui.host.team

import com.lanmefen.pistons.utils.base.BaseViewModel

class TeamViewModel : BaseViewModel() {

}
