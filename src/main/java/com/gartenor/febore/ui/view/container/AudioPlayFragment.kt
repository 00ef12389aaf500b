/*
 * Plays one audio source, given by the "audioUrl" argument, with a seek bar, elapsed and total
 * time labels and a play/pause button. Playback starts as soon as the player is created. A Handler
 * then posts message 0 every 500 ms; each time it refreshes the elapsed time, seek bar and button
 * icon, and posts itself again. When the user lets go of the seek bar, the player jumps to that
 * position. onDestroyView releases the player and clears pending messages, which ends the polling
 * loop.
 */
package com.gartenor.febore.ui.view.container

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentAudioPlayBinding

class AudioPlayFragment : BaseFragment() {

    /**
     * A missing argument becomes the string "null" and is parsed as that URI.
     */
    private val audioUrl by lazy { arguments?.getString("audioUrl").toString() }
    private val audioName by lazy { arguments?.getString("audioName").toString() }
    private val mBinding get() = _binding!!
    private var _binding: FragmentAudioPlayBinding? = null
    private var mHandle: Handler? = null
    private var mediaPlayer: MediaPlayer?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStatusBarLightMode()
        _binding = FragmentAudioPlayBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding layout calls ProxyClick.onPlayClick from the play button.
        mBinding.click = ProxyClick()
        //设置Handler进度条
        initAddHandler()
        // MediaPlayer.create returns null when the source cannot be opened, and setup then stops
        // here.
        mediaPlayer = MediaPlayer.create(mActivity, Uri.parse(audioUrl)) ?: return
        // Playback starts right away, and the first UI refresh is scheduled 500 ms later.
        mediaPlayer!!.let { mp ->
            mp?.start()
            val duration = mp.duration
            mBinding.seekBar.progress = 0
            // The seek bar runs in milliseconds, like the player, so its progress can go straight
            // to seekTo.
            mBinding.seekBar.max = duration
            mBinding.audioName.text = audioName
            mBinding.audioTime1.text = "00:00"
            // Total time is shown as minutes and seconds. For example, 125000 ms gives 125 s,
            // which is "02:05"; the "%s" with an empty string adds nothing.
            mBinding.audioTime2.text = String.format("%s%02d:%02d", "", duration / 1000 / 60, duration / 1000 % 60)
            mHandle?.sendEmptyMessageDelayed(0, 500)


        }
        try {
            mediaPlayer!!.prepareAsync()
        }catch (e: Exception){
            e.printStackTrace()
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The player seeks only once the drag ends, not on every progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                mediaPlayer?.seekTo(progress)
            }
        })
    }

    private fun initAddHandler(){
        // The handler is bound to the looper of the thread running initAddHandler. The !! throws
        // if that thread has no looper.
        mHandle = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                // Once mediaPlayer is null the message is dropped without being posted again, so
                // the loop stops.
                if (msg.what == 0 && mediaPlayer != null) {
                    val current = mediaPlayer!!.currentPosition
                    mBinding.audioTime1.text = String.format("%s%02d:%02d", "", current / 1000 / 60, current / 1000 % 60)
                    mBinding.seekBar.setProgress(current, true)
                    // The next tick is posted before the icon is updated, so polling continues for
                    // as long as a player exists.
                    this.sendEmptyMessageDelayed(0, 500)
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mBinding.audioPlayBtn.setImageResource(R.mipmap.icon_pause_white)
                        } else {
                            mBinding.audioPlayBtn.setImageResource(R.mipmap.icon_play_white)
                        }
                    }
                }
            }
        }
    }

    inner class ProxyClick{
        /**
         * Pauses or resumes the player and sets an icon. The next 500 ms tick sets the icon again
         * from isPlaying.
         */
        fun onPlayClick(){
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    mBinding.audioPlayBtn.setImageResource(R.mipmap.icon_pause_white)
                } else {
                    mBinding.audioPlayBtn.setImageResource(R.mipmap.icon_play_white)
                    mediaPlayer!!.start()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // 如果不是这个页面，则停止播放
        if (mediaPlayer != null) {
            // The player is released and set to null, so the handler's null check ends the
            // polling.
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // 删除handle的消息通知
        if(mHandle != null){
            mHandle!!.removeMessages(0)
            // removeCallbacksAndMessages(null) also clears any pending callbacks, not just message
            // 0.
            mHandle?.removeCallbacksAndMessages(null)
            mHandle = null
        }

    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }
}
