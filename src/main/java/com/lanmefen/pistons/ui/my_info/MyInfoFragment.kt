/*
 * Shows an editable form of the cached user profile and sends the edited values to
 * MyInfoViewModel. Fields are filled from DataCache.profile before any listeners are attached, so
 * the birth-date mask watcher does not react to the prefilled text. Saving runs validateData first
 * and only then reads the four text fields, turning null text into empty strings. The root view's
 * margins follow the status bar at the top, and the keyboard or navigation bar at the bottom.
 */
package com.lanmefen.pistons.ui.my_info

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentMyInfoBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.utils.BirthDateMaskTextWatcher
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.base.BaseFragment
import java.util.Locale

class MyInfoFragment : BaseFragment<FragmentMyInfoBinding, MyInfoViewModel>(R.layout.fragment_my_info) {

    override fun createViewModel(): MyInfoViewModel {
        return ViewModelProvider(this).get(MyInfoViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateUserData()
        setupView()
        setupListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // When the keyboard is hidden its inset is 0, so the navigation bar height is used
            // instead. For example, ime 0 with nav 48 gives 48, while ime 800 gives 800.
            val bottomMargin =
                if (bottom == 0) bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom else bottom
            binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
                updateMargins(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, bottom = bottomMargin)
            }
            insets
        }
    }

    private fun setupListener() {
        with(binding) {
            toolbar.backButton.setOnClickListener {
                goBack()
            }
            birthdateEdit.addTextChangedListener(BirthDateMaskTextWatcher(birthdateEdit))

            saveButton.setOnClickListener {
                if (validateData()) {
                    val firstName = binding.firstNameEdit.text?.toString() ?: ""
                    val lastName = binding.lastNameEdit.text?.toString() ?: ""
                    val zipCode = binding.zipEdit.text?.toString() ?: ""
                    val dateOfBirth = binding.birthdateEdit.text?.toString() ?: ""
                    viewModel.updateUserInfo(firstName, lastName, zipCode, dateOfBirth)
                }
            }
        }
    }

    private fun setupView() {
        binding.toolbar.title.setText(getString(R.string.my_info))
    }

    private fun populateUserData() {
        DataCache.profile?.run {
            with(binding) {
                firstNameEdit.setText(getFirstName)
                lastNameEdit.setText(getLastName)
                zipEdit.setText(getPostalCode)
                // Keeps only the first two slash-separated groups, so 04/15/1990 becomes 04/15. A
                // value without a second slash is left unchanged.
                birthdateEdit.setText(getBirthDate()?.replace("^(\\d{0,2}/\\d{0,2})/.*$".toRegex(), "$1"))
                emailEdit.setText(emails.first())
            }
        }
    }

    private fun validateData(): Boolean {
        // Collects the label of each blank required field; zip code and birth date are not
        // checked.
        var errorString = ""

        with(binding) {
            if (firstNameEdit.text.isNullOrBlank()) {
                errorString += "First Name, "
            }
            if (lastNameEdit.text.isNullOrBlank()) {
                errorString += "Last Name, "
            }
            if (emailEdit.text.isNullOrBlank()) {
                errorString += "email, "
            }
        }

        if (errorString.isNotBlank()) {
            // Drops the trailing comma and space, so 'First Name, email, ' gives 'Please enter
            // correct First Name, email.'
            showMessage("", String.format(Locale.getDefault(), "Please enter correct %s.", errorString.substring(0, errorString.length - 2)), "Ok")
        }
        // True only when no required field was blank.
        return errorString.isBlank()
    }
}
