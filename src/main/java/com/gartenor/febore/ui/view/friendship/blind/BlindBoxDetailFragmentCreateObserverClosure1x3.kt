/*
 * Routes a tapped gallery item to a full-screen viewer. An item whose URL ends in ".mp4" opens a
 * video player dialog that gets only that URL. Any other item opens an image viewer that gets the
 * whole URL list and the tapped position. Both dialogs are shown immediately through the detail
 * fragment's activity fragment manager.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import com.gartenor.febore.adapter.blind.BoxImageDetailVpAdapter
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment

class BlindBoxDetailFragmentCreateObserverClosure1x3(
    private val detailFragment: BlindBoxDetailFragment,
    private val imageUrl: ArrayList<String>
) : BoxImageDetailVpAdapter.OnItemClickListener {
    override fun setOnItemClick(position: Int, item: String) {
        // The check is case-sensitive and looks only at the suffix, so "clip.MP4" goes to the
        // image viewer.
        if (item.endsWith(".mp4")) {
            VideoPlayerFragment.newInstance().let {
                val bundle = Bundle()
                bundle.putString("videoUrl", item)
                it.arguments = bundle
                it.showNow(detailFragment.mActivity.supportFragmentManager, "VideoPlayerFragment")
            }
        } else {
            ImageDetailFragment.newInstance().let {
                val bundle = Bundle()
                bundle.putStringArrayList("imageUrl", imageUrl)
                bundle.putInt("currentIndex", position)
                it.arguments = bundle
                it.showNow(detailFragment.mActivity.supportFragmentManager, "ImageDetailFragment")
            }
        }
    }
}
