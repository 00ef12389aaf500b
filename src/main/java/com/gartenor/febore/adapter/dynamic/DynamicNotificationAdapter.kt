/*
 * Binds notification records into rows that have two alternative layouts, item_group1 and
 * item_group2. convert fills both layouts with the same user, text and image, and shows group1 by
 * default. For types "2", "4" and "5", initShowComment decides which group stays visible and
 * builds the comment text. That text may carry a tappable image link, and getContentSpan and
 * getEmojiBitmap put a scaled reply icon into it. Taps on the avatar, either group or the image
 * link go to one optional listener.
 */
package com.gartenor.febore.adapter.dynamic

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

class DynamicNotificationAdapter(list: ArrayList<ModelResponse.DynamicNotification>) :
    BaseQuickAdapter<ModelResponse.DynamicNotification, BaseViewHolder>(R.layout.item_dynamic_notification, list) {


    var listener: OnItemClickListener? = null

    public fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Each visible field is written to both its plain id and its "1" id, so whichever group ends
     * up shown already holds the data.
     */
    override fun convert(holder: BaseViewHolder, item: ModelResponse.DynamicNotification) {

        holder.setText(R.id.item_nickname, item.userName)
        holder.setText(R.id.item_dynamic_content, item.content)
        holder.setText(R.id.item_dynamic_content1, item.content)
        val imgAvatar = holder.getView<ImageView>(R.id.item_avatar)
        val myDynamicImage = holder.getView<SquareImageView>(R.id.item_dynamic_image)
        val myDynamicImage1 = holder.getView<SquareImageView>(R.id.item_dynamic_image1)

        holder.setText(R.id.item_time, "${item.createTime}  ${item.typeName}")
        holder.setVisible(R.id.item_group1, true)
        holder.setGone(R.id.item_group2, true)
        // Only "2", "4" and "5" go through initShowComment; every other type, including unknown
        // ones, just shows typeName as the content.
        when (item.type) {
            "1" -> {
                holder.setText(R.id.item_content, item.typeName)
            }
            "2" -> {
                initShowComment(holder, item)
            }
            "3" -> {
                holder.setText(R.id.item_content, item.typeName)
            }
            "4" -> {
                initShowComment(holder, item)
            }
            "5" -> {
                initShowComment(holder, item)
            }
            "6" -> {
                holder.setText(R.id.item_content, item.typeName)
            }
            else -> {
                holder.setText(R.id.item_content, item.typeName)
            }
        }

        // The @name views are written only when contentUserName is non-empty; otherwise they are
        // left as they were.
        if (StringHelper.isNotEmpty(item.contentUserName)) {
            holder.setText(R.id.item_dynamic_name, "@${item.contentUserName}")
            holder.setText(R.id.item_dynamic_name1, "@${item.contentUserName}")
        }
        GlideHelper.loadCircleAvatar(imgAvatar, item.userHead)
        if (StringHelper.isNotEmpty(item.file)) {
            // Only the first comma-separated entry is shown. "a.jpg,b.jpg" shows "a.jpg", while
            // ",b.jpg" yields an empty first entry and hides both images.
            val list = item.file.split(",")
            val url = list[0]
            LoggerHelper.d("url:$url")
            if (StringHelper.isNotEmpty(url)) {
                GlideHelper.loadWithRoundCorner(myDynamicImage, url, 1)
                GlideHelper.loadWithRoundCorner(myDynamicImage1, url, 1)
                myDynamicImage.setVisible()
                myDynamicImage1.setVisible()
            }else{
                myDynamicImage.setGone()
                myDynamicImage1.setGone()
                myDynamicImage.setImageDrawable(null)
                myDynamicImage1.setImageDrawable(null)
            }
        } else {
            myDynamicImage.setGone()
            myDynamicImage1.setGone()
            myDynamicImage.setImageDrawable(null)
            myDynamicImage1.setImageDrawable(null)
        }


        // Positions are read when the tap happens, so they reflect the row's current place in the
        // list.
        imgAvatar.setOnClickListener {
            listener?.setOnAvatarClick(holder.adapterPosition, item)
        }

        holder.getView<RelativeLayout>(R.id.item_group1).setOnClickListener {
            listener?.setOnItemDynamicDetailClick(holder.adapterPosition, item)
        }

        holder.getView<RelativeLayout>(R.id.item_group2).setOnClickListener {
            listener?.setOnItemDynamicDetailClick(holder.adapterPosition, item)
        }

    }

    /**
     * Only the nested commentsRes.commentsRes (cRes) decides which group is shown. When it is
     * present, group2 gets the comment and reply line; when it is null, group1 gets the plain
     * comment text.
     */
    private fun initShowComment(holder: BaseViewHolder, item: ModelResponse.DynamicNotification) {
        // When commentsRes is null, neither group's visibility is changed here, so the default
        // set in convert stays.
        item.commentsRes?.let { commentsRes ->
            commentsRes.commentsRes?.let { cRes ->
                holder.setGone(R.id.item_group1, true)
                holder.setVisible(R.id.item_group2, true)
                //评论带有图片
                if (StringHelper.isNotEmpty(commentsRes.commentFile)) {
                    // The link label goes at the end of the text, or stands alone when commentText
                    // is null.
                    var content = "[查看图片]"
                    if (commentsRes.commentText != null) {
                        content = "${commentsRes.commentText}$content"
                    }
                    val spannable: Spannable = SpannableString(content)
                    val clickString = "[查看图片]"
                    // indexOf finds the first occurrence of the label. For commentText "nice",
                    // content is "nice[查看图片]", so start is 4 and end is 10. If commentText itself
                    // contains the label, the span lands on that earlier copy.
                    val start = content.indexOf(clickString)
                    val end = start + clickString.length //计算文字长度
                    //给"[查看图片]"设置点击事件，点击后查看大图
                    spannable.setSpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            //设置文字的颜色为蓝色
                            ds.color = AppHelper.getColors(R.color.textColorBlueNew) //去掉下划线
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            if (StringHelper.isNotEmpty(commentsRes.commentFile)) {
                                listener?.setOnBigImageClick(commentsRes.commentFile.toString())
                            }
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val tex = holder.getView<TextView>(R.id.item_content)
                    // A ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
                    // The transparent highlight stops the link tinting when pressed.
                    tex.movementMethod = LinkMovementMethod.getInstance()
                    tex.setHighlightColor(Color.parseColor("#00000000"))
                    tex.text = spannable
                } else {
                    holder.setText(R.id.item_content, commentsRes.commentText)
                }
                // The "[>]" marker is replaced by the reply icon in getContentSpan. A null
                // userName still yields "null", so the marker is always present.
                holder.setText(R.id.item_comment_content, getContentSpan("${cRes.userName}[>]${commentsRes.userName}:${cRes.commentText}"))
            } ?: run {
                holder.setVisible(R.id.item_group1, true)
                holder.setGone(R.id.item_group2, true)
                holder.setText(R.id.item_content, commentsRes.commentText)
                holder.setText(R.id.item_comment_content, "")
            }
        }
    }

    /**
     * Covers the first "[>]" with an ImageSpan of icon_reply_go, scaled to 18dp wide. For
     * "Ann[>]Bob:hi", start is 3 and the span covers indexes 3 to 6. The icon is decoded on every
     * call, and a null decode throws at the !! line.
     */
    private fun getContentSpan(content: String): SpannableString {
        val spannableString = SpannableString(content);
        var start = content.indexOf("[>]")
        val drawable = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_reply_go)
        drawable!!.let {
            val span = ImageSpan(context, getEmojiBitmap(drawable, AppHelper.dp2px(18).toFloat()))
            // If the marker were missing, the span would fall on the first three characters. A
            // string shorter than three would make setSpan throw.
            if (start < 0) {
                start = 0
            }
            spannableString.setSpan(span, start, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Crops a width-by-width square from the top-left corner and scales it so its width becomes
     * smallpix. For example, if the target is 54px and the bitmap is 108 wide, the scale is 0.5
     * and the result is 54 by 54. The source must be at least as tall as it is wide, or
     * createBitmap throws.
     */
    private fun getEmojiBitmap(bitmap: Bitmap, smallpix: Float): Bitmap {
        val bmWidth = bitmap.getWidth()
        val scale = smallpix / bmWidth
        val m = Matrix()
        m.postScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmWidth, m, true)
    }

    interface OnItemClickListener {
        fun setOnAvatarClick(position: Int, item: ModelResponse.DynamicNotification)

        fun setOnItemDynamicDetailClick(position: Int, item: ModelResponse.DynamicNotification)

        fun setOnBigImageClick(url: String)

    }
}
