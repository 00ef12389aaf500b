/*
 * Presents a full-screen dialog gallery of the image URLs passed in "imageUrl", opened at
 * "currentIndex". initView dismisses at once when the list is missing or empty. Otherwise it
 * scales the pager and fades in the background over 200 ms, binds an ImageDetailVpAdapter and
 * syncs the page indicator. Tapping an image plays the reverse animation and dismisses the dialog
 * when it ends. The download button loads the current page's image as a bitmap through GlideHelper
 * and saves it to the album.
 */
package com.gartenor.febore.ui.view.container

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.coderdream.anim.MAnim
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setInvisible
import com.gartenor.febore.adapter.ImageDetailVpAdapter
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentImageDetailBinding
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.glide.SaveUtils

class ImageDetailFragment : BaseDialogFragment() {

    /**
     * requireArguments throws if the dialog was created without arguments, so callers must set
     * them.
     */
    private val imageUrl: ArrayList<String>? by lazy {
        requireArguments().getStringArrayList("imageUrl")
    }

    private val currentIndex by lazy {
        requireArguments().getInt("currentIndex", 0)
    }

    private var _binding: FragmentImageDetailBinding? = null
    private val mBinding: FragmentImageDetailBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog window is
        // built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_TranslucentDecor);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if((imageUrl == null) || imageUrl!!.size == 0){
            this.dismiss()
        }else{
            MAnim.getInstance().with(mBinding.viewpager)
                .scaleXY(200, floatArrayOf(0f, 1f), floatArrayOf(0f, 1f)).start();
            MAnim.getInstance().with(mBinding.backgroundView)
                .alpha(200, 0f, 1f).start();
            val adapter = ImageDetailVpAdapter(imageUrl!!)
            mBinding.viewpager.adapter = adapter
            mBinding.viewPagerIndicator.setDefaultSize(2, 4, 8, 4, 4);
            // The indicator is bound to the pager and opened at currentIndex, so the starting page
            // follows the argument.
            mBinding.viewPagerIndicator.updateUpWithViewPager2(mBinding.viewpager, currentIndex);
            // With one image there is nothing to page through, so the indicator is hidden.
            if (imageUrl!!.size == 1){
                mBinding.viewPagerIndicator.setInvisible()
            }
            adapter.setOnItemClickListener(object : ImageDetailVpAdapter.OnItemClickListener{
                override fun setOnItemClick(position: Int, item: String) {
                    MAnim.getInstance().with(mBinding.viewpager).scaleXY(200L, floatArrayOf(1f, 0f), floatArrayOf(1f, 0f))
                        .start();
                    MAnim.getInstance().with(mBinding.backgroundView)
                        .alpha(200L, 1f, 0f).call(this@ImageDetailFragment::dismiss).start();
                }
            })

            mBinding.imageDownloadBtn.setOnClickListener {
                // The page showing when tapped picks the URL, so the saved image is the one on
                // screen.
                val index = mBinding.viewpager.currentItem
                val url = imageUrl!![index]
                GlideHelper.loadBitmap(url, object : GlideHelper.OnLoadBitmapListener{
                    override fun loadBitmap(bitmap: Bitmap) {
                        bitmap?.let {
                            SaveUtils.saveBitmapToAlbum(mActivity, bitmap)
                        }

                    }

                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here so the views are not held after they are destroyed.
        _binding = null
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    companion object {
        @JvmStatic
        fun newInstance(): ImageDetailFragment = ImageDetailFragment()
    }
}
