/*
 * Shows an about screen with a user id taken from the EmkitMaster singleton and the app's version
 * name, and lets the user copy the id or go back. onCreate obtains EmkitMaster before the view
 * exists, so setupView in onViewCreated can already read its id, and the listeners are attached
 * right after. applyWindowInsets pushes the back button below the status bar and lifts the bottom
 * layout above the navigation bar.
 */
package com.lanmefen.pistons.ui.about

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.alnovex.emkitmanager.EmkitMaster
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentAboutBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.utils.base.BaseFragment

class AboutFragment : BaseFragment<FragmentAboutBinding, AboutViewModel>(R.layout.fragment_about) {

    override fun createViewModel(): AboutViewModel {
        return ViewModelProvider(this)[AboutViewModel::class.java]
    }

    private var _emkitMaster: EmkitMaster? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no activity is attached yet, _emkitMaster stays null and setupView shows an empty id.
        lifecycleActivity?.let { activity ->
            _emkitMaster = EmkitMaster.getInstance(activity.applicationContext)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupListeners()
    }

    override fun applyWindowInsets() {

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { view: View, windowInsets: WindowInsetsCompat ->

            // apply top margin on back button: status bar inset plus 16dp
            run {
                val backButton = binding.backButton
                val config = backButton.layoutParams as ConstraintLayout.LayoutParams
                // The top margin is the status bar inset plus 16dp converted to pixels, truncated
                // to Int; for example, a 63px inset at density 2.75 gives 63 + 44 = 107.
                config.setMargins(
                    config.leftMargin,
                    (windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top +
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16F,
                            binding.root.context.resources.displayMetrics
                        )).toInt(),
                    config.rightMargin,
                    config.bottomMargin,
                )
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // margin takes effect.
                backButton.layoutParams = config

            }

            // apply bottom margin on bottom layout
            run {
                val bottomLayout = binding.emkitAboutBottomLayout
                val config = bottomLayout.layoutParams as ConstraintLayout.LayoutParams
                config.setMargins(

                    /* left = */config.leftMargin,
                    /* top = */ config.topMargin,
                    /* right = */ config.rightMargin,
                    /* bottom = */
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                        .bottom,
                )
                bottomLayout.layoutParams = config
            }


            // The insets are returned unchanged rather than consumed.
            windowInsets
        }

    }

    private fun setupListeners() {
        // A long press copies the displayed id to the clipboard and confirms with a toast; the
        // lambda returns true, so the press counts as handled even when nothing is copied.
        binding.emkitAboutId.setOnLongClickListener {
            this.context?.let { context ->
                val clipboard =
                    ContextCompat.getSystemService(context, ClipboardManager::class.java)
                val clip = ClipData.newPlainText("", binding.emkitAboutId.text ?: "")
                // With no clipboard service, return@let leaves only the let block, so no toast is
                // shown.
                if (clipboard == null) return@let
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    context,
                    getString(R.string.copied_text_info),
                    Toast.LENGTH_LONG
                ).show()
            }
            true
        }
        binding.backButton.setOnClickListener {
            goBack()
        }
    }

    private fun setupView() {
        // Falls back to an empty string when EmkitMaster or its id is null.
        binding.emkitAboutId.text = _emkitMaster?.sdkUserId ?: ""
        binding.emkitAboutVersion.text = getString(R.string.framework_version)

        // app_version is formatted with the package's versionName; a null activity, package
        // manager, package info or versionName yields an empty string.
        binding.emkitAboutVersion.text = getString(
            R.string.app_version,
            lifecycleActivity?.packageManager?.let { packageManager ->
                packageManager.getPackageInfo(
                    lifecycleActivity?.packageName ?: "",
                    0
                )
            }?.versionName ?: ""
        )
    }

}
