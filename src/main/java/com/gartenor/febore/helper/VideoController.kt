package com.gartenor.febore.helper

import android.content.Context
import android.util.AttributeSet
import com.yc.video.controller.BaseVideoController

/**
 * 视频播放页的控制层：点按暂停/播放，未播放时显示播放图标
 */
class VideoController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseVideoController(context, attrs)
