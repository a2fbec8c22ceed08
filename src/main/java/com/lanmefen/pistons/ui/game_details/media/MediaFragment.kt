/*
 * Shows the current game's media in a list, using the view model it shares with its parent
 * fragment. onViewCreated attaches the adapter before it starts collecting gameMediaFlow. Each
 * non-null media list from the flow is submitted to the adapter. Collection runs only while the
 * view's lifecycle is active.
 */
package com.lanmefen.pistons.ui.game_details.media

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentMediaBinding
import com.lanmefen.pistons.models.interfaces.IMediaActions
import com.lanmefen.pistons.ui.game_details.GameDetailsViewModel
import com.lanmefen.pistons.ui.game_details.media.list.MediaAdapter
import com.lanmefen.pistons.utils.base.BaseSharedViewModelFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MediaFragment() : BaseSharedViewModelFragment<FragmentMediaBinding, GameDetailsViewModel>(R.layout.fragment_media) {
	/**
	 * Scoping to the parent fragment gives this fragment the parent's GameDetailsViewModel. With
	 * no parent, it gets its own instance instead.
	 */
	override fun createViewModel(): GameDetailsViewModel = ViewModelProvider(parentFragment ?: this).get(GameDetailsViewModel::class.java)

	private val _actions: IMediaActions by MediaActionDelegate()
	/**
	 * Being lazy, the adapter is built once per fragment instance, on first use, and is reused if
	 * the view is recreated.
	 */
	private val _listAdapter: MediaAdapter by lazy { MediaAdapter(_actions) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupView()
		setupDataObservers()
	}

	private fun setupDataObservers() {
		viewModel.gameMediaFlow.onEach { pMedia ->
			if (pMedia == null) return@onEach
			_listAdapter.submitList(pMedia)
		}.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun setupView() {
		binding.list.setHasFixedSize(true)
		binding.list.adapter = _listAdapter
	}


}
