/*
 * Renders gold tasks as a sectioned list. Each row looks at its neighbours in data to decide
 * whether to show a section title and a closing bottom group. It then sets its action button from
 * taskValue and taskState. Button clicks go to the one OnItemClickListener passed to
 * setOnItemClickListener, with the callback chosen by taskValue. The row's title, suffix, content
 * text and task image are filled in last.
 */
package com.gartenor.febore.adapter.gold

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

class GoldTaskAdapter(list: ArrayList<ModelResponse.GoldTaskInfo>) : BaseQuickAdapter<ModelResponse.GoldTaskInfo, BaseViewHolder>(
    R.layout.item_gold_task, list) {

    /**
     * A single nullable slot, so each call to setOnItemClickListener replaces the previous
     * listener. Click lambdas read it when the click happens, so a listener set after binding
     * still receives clicks, and with none set a click does nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener (listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Each callback gets the row's adapter position and the bound item. The else branch of the
     * taskValue switch also calls setOnWatchAdClick.
     */
    interface OnItemClickListener {
        fun setOnWatchAdClick(position: Int, item: ModelResponse.GoldTaskInfo)
        fun setOnSentPlazaClick(position: Int, item: ModelResponse.GoldTaskInfo)
        fun setOnSentHoleClick(position: Int, item: ModelResponse.GoldTaskInfo)
        fun setOnSentFunnyClick(position: Int, item: ModelResponse.GoldTaskInfo)
        fun setOnInviteClick(position: Int, item: ModelResponse.GoldTaskInfo)
        fun setOnGetRewardClick(position: Int, item: ModelResponse.GoldTaskInfo)
    }

    /**
     * The header and footer logic compares each item with its neighbours in data. Items of
     * the same taskType must be next to each other, or a type shows its header more than once.
     */
    override fun convert(holder: BaseViewHolder, item: ModelResponse.GoldTaskInfo) {

        // The section title is shown only on the first item of each task type
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.item_task_mode, true)
        } else {
            // The adapter position is used directly as the index into data. For taskTypes [1,1,2],
            // rows 0 and 2 show the title and row 1 hides it.
            if ((data[holder.getAdapterPosition()-1] as ModelResponse.GoldTaskInfo).taskType == item.taskType) {
                holder.setGone(R.id.item_task_mode, true)
            } else {
                holder.setVisible(R.id.item_task_mode, true)
            }
        }

        // Any taskType other than "1", including an empty one, gets the second title text.
        if (item.taskType == "1") {
            holder.setText(R.id.item_task_mode, "限时任务")
        } else {
            holder.setText(R.id.item_task_mode, "日常任务")
        }

        // The bottom group closes the last item of each task type; other items show a divider line
        if (data.size - 1 > holder.getAdapterPosition()) {
            // Looks ahead one element. In [1,1,2], row 0 shows the divider line, and row 1 closes
            // its section with the bottom group because row 2 has another type.
            if ((data[holder.getAdapterPosition() + 1]as ModelResponse.GoldTaskInfo).taskType == item.taskType) {
                holder.setGone(R.id.item_bottom_group, true)
                holder.setVisible(R.id.item_line, true)
            } else {
                holder.setVisible(R.id.item_bottom_group, true)
                holder.setGone(R.id.item_line, true)
            }
        } else {
            holder.setGone(R.id.item_bottom_group, true)
            holder.setVisible(R.id.item_line, true)
        }

        // For the last row this overrides the else branch above, so the list always ends with the
        // bottom group shown and the divider hidden.
        if (data.size - 1 == holder.getAdapterPosition()) {
            holder.setVisible(R.id.item_bottom_group, true)
            holder.setGone(R.id.item_line, true)
        }

        // Rows are recycled. A completed task sets no click listener, so a listener bound earlier
        // for another item is cleared first.
        val view = holder.getView(R.id.item_invite) as ShapeTextView
        view.setOnClickListener(null)
        // The taskValue codes are matched exactly, and any value not listed falls to the else
        // branch. In most branches a taskState of "0" gets the blue button with a handler, and any
        // other state shows the completed text.
        when(item.taskValue) {
            "yqhy"-> {
                if (item.taskState == "0") {
                    view.text = "去邀请"
                    // holder.getAdapterPosition() runs inside the lambda, so the position passed
                    // is the row's position at click time, not at binding.
                    view.setOnClickListener { listener?.setOnInviteClick(holder.getAdapterPosition(), item) }
                    view.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                } else {
                    view.text = "已完成"
                    view.setBgColor(AppHelper.getColors(R.color.theme_color))
                }
            }
            "fbgc"-> {
                if (item.taskState == "0") {
                    view.text = "去发布"
                    view.setOnClickListener { listener?.setOnSentPlazaClick(holder.getAdapterPosition(), item) }
                    view.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                } else {
                    view.text = "已完成"
                    view.setBgColor(AppHelper.getColors(R.color.theme_color))
                }
            }
            "fbsd"-> {
                if (item.taskState == "0") {
                    view.text = "去发布"
                    view.setOnClickListener { listener?.setOnSentHoleClick(holder.getAdapterPosition(), item) }
                    view.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                } else {
                    view.text = "已完成"
                    view.setBgColor(AppHelper.getColors(R.color.theme_color))
                }
            }
            "fbbxt"-> {
                if (item.taskState == "0") {
                    view.text = "去发布"
                    view.setOnClickListener { listener?.setOnSentFunnyClick(holder.getAdapterPosition(), item) }
                    view.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                } else {
                    view.text = "已完成"
                    view.setBgColor(AppHelper.getColors(R.color.theme_color))
                }
            }
            "ksp"-> {
                if (item.taskState == "0") {
                    view.text = "去观看"
                    view.setOnClickListener { listener?.setOnWatchAdClick(holder.getAdapterPosition(), item) }
                    view.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                } else {
                    view.text = "已完成"
                    view.setBgColor(AppHelper.getColors(R.color.theme_color))
                }
            }
            "scdl"-> {
                // Unlike the other codes, "scdl" is actionable only when taskState is "2". Any
                // other state, including "0", shows the completed text.
                if (item.taskState == "2") {
                    view.text = "去领取"
                    view.setOnClickListener { listener?.setOnGetRewardClick(holder.getAdapterPosition(), item) }
                    view.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                } else {
                    view.text = "已完成"
                    view.setBgColor(AppHelper.getColors(R.color.theme_color))
                }
            }
            else-> {
                if (item.taskState == "0") {
                    view.text = "去完成"
                    // Unlisted task codes go to setOnWatchAdClick, so the listener can tell them
                    // apart only by the item passed.
                    view.setOnClickListener { listener?.setOnWatchAdClick(holder.getAdapterPosition(), item) }
                    view.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                } else {
                    view.text = "已完成"
                    view.setBgColor(AppHelper.getColors(R.color.theme_color))
                }
            }
        }

        holder.setText(R.id.item_title, item.taskName)
        holder.setText(R.id.item_gold_text, item.suffix)
        holder.setText(R.id.item_content, item.taskTitle)

        val taskImage = holder.getView(R.id.item_task_image) as ImageView
        // An empty taskHead gets the bundled icon_sign_gold, which replaces any image a recycled
        // row kept from an earlier task.
        if (StringHelper.isNotEmpty(item.taskHead)) {
            GlideHelper.loadImage(taskImage, item.taskHead)
        } else {
            taskImage.setImageResource(R.mipmap.icon_sign_gold)
        }
    }

}
