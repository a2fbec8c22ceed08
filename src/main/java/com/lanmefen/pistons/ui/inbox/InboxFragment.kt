/*
 * Shows the inbox message list, keeps it in step with InboxViewModel's inboxLiveData, and switches
 * between a normal mode and an edit mode with per-item checkboxes, select-all and bulk delete.
 * onViewCreated creates the InboxManager first, because the observer and the button listeners both
 * call it. Each live data emission refreshes the adapter, then recomputes the select-all and
 * bottom bar state from the isSelected flags of the current messages. A broadcast receiver,
 * registered in onResume and unregistered in onPause, calls getMessages again only while the
 * fragment is resumed.
 */
package com.lanmefen.pistons.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentInboxBinding
import com.lanmefen.pistons.extensions.handleInboxAction
import com.lanmefen.pistons.ui.inbox.list.InboxMessageListAdapter
import com.lanmefen.pistons.utils.KotlinBroadcastReceiver
import com.lanmefen.pistons.utils.base.BaseFragment
import com.lanmefen.pistons.utils.inbox.InboxManager
import com.lanmefen.pistons.utils.inbox.MessageSwipe
import timber.log.Timber
import java.lang.ref.WeakReference

class InboxFragment : BaseFragment<FragmentInboxBinding, InboxViewModel>(R.layout.fragment_inbox) {

    /**
     * Created on first use. The click handler looks up the clicked message in the live data list
     * by emkitMessageObject id, marks it selected and read, and redraws only that row before
     * handing the message to handleInboxAction. If no id matches, indexOfFirst gives -1 and
     * getOrNull returns null, so no model is marked. The edit handler stores the checkbox state on
     * the model, passes it to the view model by id string, and then recomputes the bottom bar.
     */
    private val adapter by lazy {
        InboxMessageListAdapter(
            onItemClicked = { inboxMessageModel ->
                inboxMessageModel?.let {
                    // Update the isSelected property of the clicked item

                    viewModel.inboxLiveData.value?.messages?.let { inboxMessageModels ->
                        val clickedIndex = inboxMessageModels.indexOfFirst { inboxMessage ->
                            inboxMessage.emkitMessageObject != null &&
                                inboxMessage.emkitMessageObject?.id == it.emkitMessageObject?.id
                        }
                        Timber.d("#Inbox Position clicked: $clickedIndex")
                        val inboxMessageModel = inboxMessageModels.getOrNull(clickedIndex)

                        inboxMessageModel?.isSelected = true
                        it.emkitMessageObject?.readStatus = true

                        binding.list.adapter?.notifyItemChanged(clickedIndex)

                    }


                    handleInboxAction(it.emkitMessageObject)
                }
            }, onItemEdit = { inboxMessageModel, isChecked ->
                inboxMessageModel?.isSelected = isChecked
                inboxMessageModel?.emkitMessageObject?.let {
                    viewModel.setMessageStatus(it.id.toString(), isChecked)
                }
                updateBottomBarState()
            })

    }

    /**
     * Assigned in onViewCreated before setupViewModel and setupListeners, which both use it; any
     * earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var inboxManager: InboxManager
    private var swipe: MessageSwipe? = null

    override fun createViewModel(): InboxViewModel {
        return ViewModelProvider(this)[InboxViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.inboxManager = InboxManager(WeakReference(binding))
        setupViewModel()
        setupViews()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            notificationBroadcastReceiver.register(it, "com.b3connect.dmf.pistons.notification_received")
        }

    }

    override fun onPause() {
        super.onPause()
        context?.let {
            notificationBroadcastReceiver.unregister(it)
            // Once cleared here, swipe stays null until setupViews runs again on the next
            // onViewCreated.
            swipe = null
        }
    }

    // Notification handling
    private val notificationBroadcastReceiver = KotlinBroadcastReceiver { _, _ ->
        context?.let {
            // The intent is ignored, so any broadcast on the registered action triggers a fetch.
            // The context check skips it once the fragment is detached.
            viewModel.getMessages(1500L, false, true)
        }
    }

    private fun setupViewModel() {
        viewModel.inboxLiveData.observe(viewLifecycleOwner) {
            adapter.refresh(it?.messages)
            val scrollToTop = it?.scrollToTop
            // Scrolls only when the flag is true and at least one message exists. post defers the
            // scroll until after the refresh has been handed to the list.
            if (scrollToTop != null) {
                if (scrollToTop && it.messages?.isNotEmpty() == true) {
                    binding.list.post {
                        binding.list.scrollToPosition(0)
                    }
                }
            }
            binding.run {
                // Edit mode is prepared again only while the edit bar is hidden or the list has
                // become empty. For example, with the edit bar showing and 3 messages, an update
                // leaves the current edit state alone.
                if (topEditBar.visibility == View.GONE || it?.messages?.isEmpty() == true) {
                    inboxManager.prepareEditMode(it?.messages)
                }
            }
            updateSelectAllButtonState()
            updateBottomBarState()
            hideProgress()
        }


        // Initial data fetch
        viewModel.getMessages()

    }

    private fun setupViews() = binding.run {
        context?.let {
            swipe = MessageSwipe(it, list, onDelete = { model ->
                context?.let {
                    viewModel.deleteMessage(model)
                }
            })
            list.adapter = adapter
            swipe?.attachSwipe()
        }

        toolbar.run {
            backButton.setOnClickListener { activity?.onBackPressed() }
            title.text = getString(R.string.messages)
        }
    }

    /**
     * Sets up listeners for the various buttons and checkboxes.
     */
    private fun setupListeners() = binding.run {
        deleteBtn.setOnClickListener { context?.let { viewModel.deleteSelectedMessages() }
            // The bottom bar is hidden at once, without waiting for the next live data update.
            inboxManager.updateBottomBarState(false)
        }

        selectAllBtn.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAllMessageStatus(isChecked)
        }

        // Entering and leaving edit mode both clear every selection, so no checkbox carries over
        // between modes.
        editBtn.setOnClickListener {
            adapter.setEditMode(true)
            viewModel.isEditMode = true
            viewModel.setAllMessageStatus(false)
            inboxManager.prepareEditModeStep2()

        }

        cancelBtn.setOnClickListener {
            adapter.setEditMode(false)
            viewModel.isEditMode = false
            viewModel.setAllMessageStatus(false)
            inboxManager.prepareEditModeStep1()
        }

    }

    /**
     * all on an empty list is true, so with zero messages the select-all box shows checked; a null
     * list gives false.
     */
    private fun updateSelectAllButtonState() {
        binding.selectAllBtn.setChecked(
            viewModel.inboxLiveData.value?.messages?.all { it.isSelected } ?: false, false

        )

    }

    /**
     * Shown only in edit mode with at least one selected message. For example, 2 selected out of 5
     * with isEditMode false still passes false.
     */
    fun updateBottomBarState() {
        inboxManager.updateBottomBarState(
            viewModel.inboxLiveData.value?.messages?.any { it.isSelected } == true && viewModel.isEditMode
        )
    }
}
