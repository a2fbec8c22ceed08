/*
 * Trims the edited name and postal code fields and sends them with the birth date as a map to
 * IdentityRepository on the IO dispatcher, showing progress meanwhile and passing failures to
 * errorHandler.
 */
package com.lanmefen.pistons.ui.my_info

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyInfoViewModel : BaseViewModel() {

    fun updateUserInfo(firstName: String, lastName: String, zipCode: String, birthDate: String) {
        showProgress()
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val fields = HashMap<String, String>()
            // The predicate strips every leading and trailing character whose code is at or below
            // a space, so "\tAnn\n" becomes "Ann".
            fields["firstName"] = firstName.trim { it <= ' ' }
            fields["lastName"] = lastName.trim { it <= ' ' }
            fields["postalCode"] = zipCode.trim { it <= ' ' }
            fields["dob"] = birthDate ?: ""
            IdentityRepository.updateUserInfo(fields)
            // Reached only if the repository call returns without throwing.
            hideProgress()
        }
    }
}
