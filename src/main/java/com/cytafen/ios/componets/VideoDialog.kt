/*
 * A YouTube video plays in a dialog: playVideo stores the URL and shows the dialog. On the first
 * show, onCreate inflates the layout and registers a player listener. When the player is ready,
 * the listener turns the URL into a video ID, cues it from 0 seconds and plays it. A player error
 * shows a toast and cancels the dialog.
 */
package com.cytafen.ios.componets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.cytafen.ios.R
import com.cytafen.ios.databinding.VideoDialogBinding
import com.cytafen.ios.utils.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class VideoDialog(context: Context, themeResId: Int) : Dialog(context, themeResId),
    View.OnClickListener {
    private lateinit var binding: VideoDialogBinding
    /**
     * Set only by playVideo. It must be assigned before the player reports ready, because onReady
     * reads it.
     */
    private lateinit var videoUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.video_dialog, null, false
        )
        setContentView(binding.root)
        setListeners()
    }

    private fun setListeners() {
        val youTubePlayerListener = binding.youtubeVideo
        youTubePlayerListener.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The non-null assertion on the next line means the URL must yield an ID for
                // cueing to go ahead.
                val videoId = Util.getYtVideoID(videoUrl)
                // cueVideo loads the video without starting it, so the play call that follows is
                // what begins playback.
                youTubePlayer.cueVideo(videoId!!, 0f)
                youTubePlayer.play()
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                Toast.makeText(
                    youTubePlayerListener.context,
                    R.string.video_not_loaded,
                    Toast.LENGTH_SHORT
                ).show()
                cancel()
            }
        })
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel, R.id.btn_ok -> {
                cancel()
            }
        }
    }

    /**
     * The URL is stored before show, because show triggers onCreate and with it the player setup
     * that later reads videoUrl.
     */
    fun playVideo(videoUrl: String) {
        this.videoUrl = videoUrl
        show()
    }
}
