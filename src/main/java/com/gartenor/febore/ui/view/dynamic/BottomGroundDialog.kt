/*
 * Bottom sheet of actions on one item named by its arguments: collect, follow, shield, delete and
 * report. initView binds ProxyClick and shows or hides items based on `from`, followState and the
 * manager-account check. Each action posts a Bundle through EventBusHelper.postBundleOk, using the
 * event key taken from the `type` argument, and then dismisses. Whatever subscriber listens for
 * that key carries out the action, and the sheet itself changes no data.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.databinding.FragmentBottomGroundDialogBinding

/*
* 广场、视频、直播底部弹框
*/
class BottomGroundDialog : BaseBottomDialogFragment() {

    private var _binding: FragmentBottomGroundDialogBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Each argument is read lazily on first use through requireArguments, which throws if the
     * fragment was created without arguments; a missing key yields an empty string.
     */
    private val groundId: String by lazy { requireArguments().getString("groundId", "") }
    private val groundType: String by lazy { requireArguments().getString("groundType", "") }
    private val targetUserId: String by lazy { requireArguments().getString("targetUserId", "") }
    private val collectionState: String by lazy { requireArguments().getString("collectionState", "") }
    private val followState: String by lazy { requireArguments().getString("followState", "") }
    /**
     * Used only as the event key when posting and never placed in the posted bundle; the bundle's
     * own "type" entry names the action instead.
     */
    private val type: String by lazy { requireArguments().getString("type", "") }
    private val from: String by lazy { requireArguments().getString("from", "") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentBottomGroundDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Opening from "UserHome" or "detail" hides shield and follow. Any other value, including
        // an empty one, shows both.
        if (StringHelper.isNotEmpty(from) && (from == "UserHome" || from == "detail")) {
            mBinding.itemLayoutShield.setGone()
            mBinding.itemLayoutFollow.setGone()
        } else {
            mBinding.itemLayoutShield.setVisible()
            mBinding.itemLayoutFollow.setVisible()
        }
        // Only the exact string "1" selects the unfollow label and icon; "0", empty or any other
        // value shows the follow variant.
        if (followState == "1") {
            mBinding.itemLayoutFollow.setItemText("取消关注")
            mBinding.itemLayoutFollow.setItemIcon(R.mipmap.icon_un_follow_ground)
        } else {
            mBinding.itemLayoutFollow.setItemIcon(R.mipmap.icon_plaza_follow)
            mBinding.itemLayoutFollow.setItemText("关注")
        }
        // Delete is offered only when AppConfig reports the current user as a manager account.
        if (AppConfig.mineUidIsManagerAccount()) {
            mBinding.itemLayoutDelete.setVisible()
        } else {
            mBinding.itemLayoutDelete.setGone()
        }
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ProxyClick {

        /**
         * Sends collectionState unchanged with "collection" as the action, so the handler sees the
         * state the sheet was opened with rather than a toggled one.
         */
        fun onCollectionClick() {
            val bundle = Bundle()
            bundle.putString("groundId", groundId)
            bundle.putString("groundType", groundType)
            bundle.putString("followState", followState)
            bundle.putString("targetUserId", targetUserId)
            bundle.putString("collectionState", collectionState)
            bundle.putString("type", "collection")
            EventBusHelper.postBundleOk(type, bundle)
            dismiss()
        }

        /**
         * Builds the same bundle as the other actions except for the "type" entry "attention".
         * followState is the value that chose the label in initView, not a value flipped by this
         * click.
         */
        fun onFollowClick() {
            val bundle = Bundle()
            bundle.putString("groundId", groundId)
            bundle.putString("groundType", groundType)
            bundle.putString("collectionState", collectionState)
            bundle.putString("followState", followState)
            bundle.putString("targetUserId", targetUserId)
            bundle.putString("type", "attention")
            EventBusHelper.postBundleOk(type, bundle)
            dismiss()
        }

        fun onShieldClick() {
            val bundle = Bundle()
            bundle.putString("groundId", groundId)
            bundle.putString("groundType", groundType)
            bundle.putString("followState", followState)
            bundle.putString("collectionState", collectionState)
            bundle.putString("targetUserId", targetUserId)
            bundle.putString("type", "shield")
            EventBusHelper.postBundleOk(type, bundle)
            dismiss()
        }

        fun onDeleteClick() {
            val bundle = Bundle()
            bundle.putString("groundId", groundId)
            bundle.putString("groundType", groundType)
            bundle.putString("followState", followState)
            bundle.putString("collectionState", collectionState)
            bundle.putString("targetUserId", targetUserId)
            bundle.putString("type", "delete")
            EventBusHelper.postBundleOk(type, bundle)
            dismiss()
        }

        fun onReportClick() {
            val bundle = Bundle()
            bundle.putString("groundId", groundId)
            bundle.putString("groundType", groundType)
            bundle.putString("followState", followState)
            bundle.putString("targetUserId", targetUserId)
            bundle.putString("collectionState", collectionState)
            bundle.putString("type", "report")
            EventBusHelper.postBundleOk(type, bundle)
            dismiss()
        }

        /**
         * Closes the sheet without posting any event.
         */
        fun onCancelClick() {
            dismiss()
        }

    }

}
