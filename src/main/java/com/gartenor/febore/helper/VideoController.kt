package com.gartenor.febore.helper

import android.content.Context
import com.yc.video.controller.BaseVideoController

/**
 * The controller laid over the video players' picture (VideoPlayerFragment, ImVideoPlayerFragment):
 * a tap pauses or plays the video.
 */
class VideoController(context: Context) : BaseVideoController(context)
