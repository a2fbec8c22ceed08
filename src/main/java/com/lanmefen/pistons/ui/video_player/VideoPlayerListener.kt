/*
 * Passes player errors to the activity's error display and hides the loading indicator when
 * playback becomes ready.
 */
package com.lanmefen.pistons.ui.video_player

import android.view.View
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class VideoPlayerListener(private val activity: VideoPlayerActivity) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        activity.showErrorMessage(error.message)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Only STATE_READY hides the indicator, and no state here shows it again.
        if (playbackState == Player.STATE_READY) {
            activity.binding.progressView.visibility = View.GONE
        }
    }
}
