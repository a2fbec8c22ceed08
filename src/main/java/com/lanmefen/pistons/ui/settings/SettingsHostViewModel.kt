/*
 * Empty BaseViewModel subclass that gives SettingsHostFragment its own view-model type.
 */
package com.lanmefen.pistons.ui.settings

import com.lanmefen.pistons.utils.base.BaseViewModel

class SettingsHostViewModel : BaseViewModel()
