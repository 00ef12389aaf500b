/*
 * Lists the groups passed as JSON in the "channelList" argument and opens a group's chat when it
 * is tapped. The list is parsed lazily from the arguments into GroupListInfo items, and the
 * adapter shows them. A tap looks up the IM conversation for that group's ID and starts the chat
 * screen on success. Lookup errors and null results are ignored.
 */
package com.gartenor.febore.ui.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.search.CommonGroupAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentCommonGroupBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class CommonGroupFragment: BaseFragment() {
    private var _binding: FragmentCommonGroupBinding? = null
    private val mBinding get() = _binding!!
    private val list by lazy {
        // requireArguments throws if the fragment was created without a bundle. A missing or empty
        // "channelList" gives an empty list instead of a parse attempt.
        val bundle = requireArguments()
        val channelList = bundle.getString("channelList")
        if (StringHelper.isNotEmpty(channelList)) {
            JsonHelper.jsonToArrayList(channelList, ModelResponse.GroupListInfo::class.java)
        }else {
            arrayListOf()
        }
    }
    /**
     * Created on first use in initView, which forces the list to be parsed at that point.
     */
    private val mAdapter by lazy { CommonGroupAdapter(list) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCommonGroupBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.commonGroupRv.init(LinearLayoutManager(mActivity), mAdapter)
        mAdapter.setOnItemClickListener(object : CommonGroupAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: ModelResponse.GroupListInfo) {
                getConversation(item.groupId)
            }
        })
    }

    private fun getConversation(uid: String) {
        //获取单个会话
        V2TIMManager.getConversationManager().getConversation("group_$uid", object :
            V2TIMValueCallback<V2TIMConversation?> {
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                // A null conversation opens nothing.
                v2TIMConversation?.let { TUIConversationUtils.startChatActivity(mActivity, it) }
            }
            override fun onError(code: Int, desc: String) {
            }
        })
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun createObserver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is destroyed.
        _binding = null
    }
}
