/*
 * Bottom dialog for choosing a silence duration, which it reports to a listener in seconds. The
 * user either taps one of five presets, which stores its seconds in time and clears currentTime,
 * or opens the date-time picker, whose changes write an epoch-millisecond target into currentTime.
 * On submit, a currentTime that is not in the future counts as a preset choice, and a future one
 * is turned into seconds from now.
 */
package com.gartenor.febore.ui.view.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.adapter.channel.SelectSilentTimeAdapter
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSelectSilentTimeBinding

class SelectSilentTimeFragment : BaseDialogFragment() {

    private var _binding: FragmentSelectSilentTimeBinding? = null

    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectSilentTimeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private val mAdapter by lazy { SelectSilentTimeAdapter(list) }

    private val list = ArrayList<ModelResponse.SelectSilentTime>()

    private var listener: OnItemClickListener? = null

    /**
     * Seconds of the chosen preset; it stays 0 if no preset was tapped, so submitting with no
     * choice reports 0.
     */
    private var time = 0

    /**
     * Target moment in epoch milliseconds from the picker, or 0 after a preset was chosen.
     */
    private var currentTime = 0L

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.bottomGroup)
        mBinding.click = ProxyClick()
        list.clear()
        // Each entry holds a label, a duration in seconds (600 = 10 minutes, 86400 = 24 hours) and
        // a status, where 1 marks the selected row.
        list.add(ModelResponse.SelectSilentTime("10分钟", 600, 0))
        list.add(ModelResponse.SelectSilentTime("1小时", 3600, 0))
        list.add(ModelResponse.SelectSilentTime("6小时", 21600, 0))
        list.add(ModelResponse.SelectSilentTime("12小时", 43200, 0))
        list.add(ModelResponse.SelectSilentTime("24小时", 86400, 0))
        mBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mAdapter.notifyDataSetChanged()

        mAdapter.setOnItemClickListener(object : SelectSilentTimeAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: ModelResponse.SelectSilentTime) {
                // Single selection: every row is cleared before the tapped one is marked.
                for (time in list) {
                    time.status = 0
                }
                list[position].status = 1
                mAdapter.notifyDataSetChanged()
                time = item.time.toInt()
                // a preset duration replaces any date chosen in the picker
                currentTime = 0L
                mBinding.checkTimeTitleStatus.setGone()
                mBinding.dateTimePicker.setGone()
            }

        })
    }


    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    inner class ProxyClick {
        fun onCancelClick() {
            dismissDialog(mBinding.bottomGroup)
        }

        fun onSelectTimeClick() {
            mBinding.dateTimePicker.setVisible()
            for (time in list) {
                time.status = 0
            }
            mAdapter.notifyDataSetChanged()

            // 设置为当前时间
            currentTime = System.currentTimeMillis()
            mBinding.dateTimePicker.setMinMillisecond(System.currentTimeMillis())
            // The picker range runs from now to 30 days ahead: 30 × 86,400,000 ms = 2,592,000,000
            // ms.
            mBinding.dateTimePicker.setMaxMillisecond(System.currentTimeMillis() + 2592000000)
            mBinding.dateTimePicker.setWrapSelectorWheel(false)
            mBinding.dateTimePicker.setOnDateTimeChangedListener { it ->
                currentTime = it

            }

        }

        fun onSubmitClick() {
            if (currentTime < System.currentTimeMillis()) {   // 证明是选择的上面定义的静音时间
                listener?.setOnItemClick(time)
            } else {  // 证明是选择的静音时间
                // Example: a target 2 hours ahead gives 7,200,000 ms / 1000 = 7200 seconds.
                listener?.setOnItemClick(((currentTime - System.currentTimeMillis()) / 1000).toInt())
            }
            dismissDialog(mBinding.bottomGroup)
        }


    }

    override fun createObserver() {
    }

    interface OnItemClickListener {
        fun setOnItemClick(time: Int)
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        // The binding is dropped with the view, so mBinding would throw if used after this point.
        super.onDestroyView()
        _binding = null
    }
}
