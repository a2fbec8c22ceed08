/*
 * Ties the ExoPlayer's life to the onStart to onStop span. onStart builds a player, attaches it to
 * the view, seeks to the remembered position and starts it. onStop records the position and
 * releases the player. Through recreation the position travels in the saved state.
 */
package com.lanmefen.pistons.ui.video_player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.ActivityPlayerBinding

/**
 * Plays one video URL full screen. The progress view shows until the player is ready
 * (VideoPlayerListener); a playback error is shown and closes the screen.
 */
class VideoPlayerActivity : AppCompatActivity() {

    lateinit var binding: ActivityPlayerBinding

    private var player: ExoPlayer? = null

    /** Where playback was when the player was released, so that it resumes there. */
    private var position = 0L

    /**
     * When the extra is missing, an empty string goes to MediaItem.fromUri.
     */
    private val url: String get() = intent.getStringExtra(EXTRA_URL).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        // A fresh launch has no saved state and so starts at 0.
        position = savedInstanceState?.getLong(KEY_POSITION) ?: 0L
    }

    override fun onStart() {
        super.onStart()
        // A new player is built on every start because onStop released the last one.
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.addListener(VideoPlayerListener(this))
            // The second argument is the start position in milliseconds, so playback resumes where
            // it was left.
            it.setMediaItem(MediaItem.fromUri(url), position)
            // With playWhenReady set before prepare, playback begins as soon as enough is
            // buffered.
            it.playWhenReady = true
            it.prepare()
        }
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            position = it.currentPosition
            // The view is detached before release so that it holds no released player.
            binding.playerView.player = null
            it.release()
        }
        // Clearing the player makes a later onSaveInstanceState fall back to the stored position.
        player = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The live position is used while the player exists; once onStop has released it, the
        // position stored there is saved.
        outState.putLong(KEY_POSITION, player?.currentPosition ?: position)
    }

    /**
     * Hides the spinner, shows the message or the default text when it is null or blank, then
     * closes the screen.
     */
    fun showErrorMessage(message: String?) {
        binding.progressView.visibility = View.GONE
        Toast.makeText(
            this,
            message?.takeIf { it.isNotBlank() } ?: getString(R.string.video_error),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    override fun finish() {
        super.finish()
        // The screen came in with slide_from_right; it leaves the same way.
        overridePendingTransition(R.anim.idle, R.anim.slide_to_right)
    }

    companion object {
        private const val EXTRA_URL = "video_url"
        private const val KEY_POSITION = "position"

        fun getIntent(context: Context, url: String): Intent =
            Intent(context, VideoPlayerActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
