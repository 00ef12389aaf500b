/*
 * A pop-up dialog that runs the blind-box opening flow. A count check comes first, through
 * blindBoxPum, either right after the view is set up when the argument is "1" or when the open
 * button is pressed. The two LiveData observers set in createObserver decide what happens next
 * from the server reply. A count of "1" shows OpenBoxHintDialog, whose create or watch-ad choice
 * is passed on. A count of "2" shows the daily-limit toast. Any other count calls blindBox, and
 * its result opens BlindBoxDetailFragment with the returned id. The binding lives from
 * onCreateView until onDestroy.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.coderdream.anim.MAnim
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentOpenBoxBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxViewModel

/**
 * 开盲盒弹窗
 */
class OpenBoxFragment : BaseDialogFragment() {

    /**
     * Raw "ARG_PARAM" argument read in onCreate; only the value "1" starts the check without a
     * click.
     */
    private var param: String? = null
    private var _binding: FragmentOpenBoxBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy clears _binding.
     */
    private val mBinding get() = _binding!!
    /**
     * Created on first use through the injector factory and scoped to this fragment.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorProvider.blindBoxFactory).get(BlindBoxViewModel::class.java) }
    /**
     * Set by the host; receives the watch-ad choice made in the hint dialog.
     */
    private var listener: OnItemClickListener? = null

    companion object {

        @JvmStatic
        fun newInstance(param: String) =
            OpenBoxFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM", param)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOpenBoxBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = arguments?.getString("ARG_PARAM")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        showDialog(mBinding.dialogGroup)
        //开盲盒
        if (StringHelper.isNotEmpty(param) && param == "1") {
            mViewModel.blindBoxPum()
        }
    }

    override fun createObserver() {
        // Keeps a second observer from attaching if createObserver runs again, which would
        // navigate twice for one result.
        if (!mViewModel.blindBoxLiveData.hasObservers()) {
            mViewModel.blindBoxLiveData.observe(this) {
                // A null from getOrNull is treated as a network error, while a non-null result can
                // still hold a server failure.
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (result.isFailure) {
                        showWarnToast(result.msg)
                        return@observe
                    }
                    val value = result.data?: return@observe
                    val id = value.id
                    val bundle = Bundle()
                    // ARG_PARAM1 carries the opened box id and ARG_PARAM2 the fixed value "2" for
                    // the detail screen.
                    bundle.putString("ARG_PARAM1", id)
                    bundle.putString("ARG_PARAM2", "2")
                    startContainerActivity(BlindBoxDetailFragment::class.java.canonicalName, bundle)
                    dismiss()
                }
            }
        }
        if (!mViewModel.blindBoxPumLiveData.hasObservers()) {
            mViewModel.blindBoxPumLiveData.observe(this) {
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (result.isFailure) {
                        showWarnToast(result.msg)
                        return@observe
                    }
                    val value = result.data?: return@observe
                    // For example, "1" opens the hint dialog and "2" shows the limit toast. Any
                    // other value, null included, goes on to blindBox, whose reply the first
                    // observer handles.
                    if (value.countBoxNums == "1") {
                        val dialog = OpenBoxHintDialog.newInstance("")
                        // showNow adds the hint dialog at once, and the listener is attached right
                        // after; the hint dialog reads it only on a click.
                        dialog.showNow(mActivity.supportFragmentManager, "OpenBoxHintDialog")
                        dialog.setOnItemClickListener(object : OpenBoxHintDialog.OnItemClickListener{
                            override fun setOnCreateClick() {
                                val userInfo = appViewModel.userInfo.value
                                // Creating is allowed only when the flag is non-empty and not "1".
                                // A missing user or an empty flag falls through to the restricted
                                // toast.
                                if (userInfo != null && StringHelper.isNotEmpty(userInfo.prohibitBlindBox) && userInfo.prohibitBlindBox != "1") {
                                    val bundle = Bundle()
                                    bundle.putString("ARG_PARAM1", "1")
                                    bundle.putString("ARG_PARAM2", "")
                                    startContainerActivity(CreateBlindFragment::class.java.canonicalName, bundle)
                                } else showWarnToast("发布权限已被限制")
                                dismiss()
                            }

                            override fun setOnWatchAdClick() {
                                // If the host set no listener, this does nothing and the fragment
                                // just closes.
                                listener?.setOnWatchAdClick()
                                dismiss()
                            }

                        })
                    } else if (value.countBoxNums == "2") {
                        showWarnToast("今天的召唤次数已达上限，明天再试试吧")
                    } else {
                        mViewModel.blindBox()
                    }
                }
            }
        }
    }


    /**
     * Fade-in and scale from 0 to 1 run as two 300 ms animations on the same view.
     */
    private fun View.showDialogs() {
        MAnim.getInstance()
            .with(this)// 按需要时域动画
            .alpha(300L, 0F, 1F)
            .start()
        MAnim.getInstance()
            .with(this)// 按需要时域动画
            .scaleXY(300L, floatArrayOf(0F, 1F), floatArrayOf(0F, 1F))
            .start()
    }

    private fun View.dismissDialogs() {
        MAnim.getInstance()
            .with(this)// 按需要时域动画
            .alpha(300L, 1F, 0F)
            .start()
        MAnim.getInstance()
            .with(this)// 按需要时域动画
            .scaleXY(300L, floatArrayOf(1F, 0F), floatArrayOf(1F, 0F))
            .call {
                dismiss()
            }
            .start()
    }

    inner class ProxyClick {
        fun onOpenBoxClick() {
            // Takes the same path as auto-opening: the count check decides what follows.
            mViewModel.blindBoxPum()
        }

        fun onDismissClick() {
            dismissDialog(mBinding.dialogGroup)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface  OnItemClickListener {
        fun setOnWatchAdClick()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, so any later mBinding access throws.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }


}
