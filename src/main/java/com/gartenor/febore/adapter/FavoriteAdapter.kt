/*
 * Binds a list of CollectionEntity records to a RecyclerView, picking a layout and a filler method
 * from each item's type code, 1 to 8. convert sends each item to one init method, which writes
 * text, icons and images into the reused holder and routes taps to the single OnItemClickListener
 * set through setOnItemClickListener. For every type except 7 and 8, convert also records where a
 * touch began on the card, and a long press opens a CollectionListPopupWindow at that offset that
 * forwards select, label, combine and delete choices. Text for type 2 gets clickable link spans
 * from initAddUrl and getCount before emoji formatting.
 */
package com.gartenor.febore.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.RegularHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.adapter.dynamic.GroundImageAdapter
import com.gartenor.febore.data.entity.CollectionEntity
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.view.profile.CollectionListPopupWindow
import com.orhanobut.logger.Logger
import com.tencent.qcloud.tuikit.tuichat.util.EmojiHelper
import java.util.Locale
import java.util.regex.Pattern

class FavoriteAdapter(list: ArrayList<CollectionEntity>) :
    BaseMultiItemQuickAdapter<CollectionEntity, BaseViewHolder>(list) {

    /**
     * Stays null until setOnItemClickListener is called, and every click path checks it first. The
     * setter only takes a non-null value, so once a check passes, the later !! calls hold.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Maps each item type code to the layout the base adapter inflates for it. Types 7 and 8 share
     * one layout and are filled by the same method, initDynamic.
     */
    init {
        addItemType(1, R.layout.item_collection_type1)
        addItemType(2, R.layout.item_collection_type2)
        addItemType(3, R.layout.item_collection_type3)
        addItemType(4, R.layout.item_collection_type4)
        addItemType(5, R.layout.item_collection_type5)
        addItemType(6, R.layout.item_collection_type6)
        addItemType(6, R.layout.item_collection_type6)
        addItemType(7, R.layout.item_favorite_dynamic)
        addItemType(8, R.layout.item_favorite_dynamic)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Runs for every bind, including rebinds of reused holders, so each init method must set or
     * reset every view it uses. A type outside 1 to 8 matches no branch, and its views are left as
     * they are.
     */
    override fun convert(holder: BaseViewHolder, item: CollectionEntity) {
        when(item.type) {
            1 -> initImageAndVideo(holder, item)
            2 -> initUrl(holder, item)
            3 -> initFile(holder, item)
            4 -> initMessage(holder, item)
            5 -> initLocation(holder, item)
            6 -> initVoice(holder, item)
            7 -> initDynamic(holder, item)
            8 -> initDynamic(holder, item)
        }
        // Only the card-style layouts get the long-press popup. Items of type 7 and 8 rely on the
        // tap listeners set in initDynamic.
        if (item.type != 7 && item.type != 8) {
            val cardView = holder.getView<CardView>(R.id.itemCollectionGroup)
            // Shared by the touch and long-click lambdas of this bind only. It holds the
            // horizontal position of the last ACTION_DOWN, which the popup uses as its x offset.
            var x = 0f
            cardView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    x = event.x - v.x
                }
                // Returning false leaves the touch unconsumed, so the card still gets its click
                // and long-click events.
                return@setOnTouchListener false
            }
            cardView.setOnLongClickListener {
                if (listener != null) {
                    val listPopupWindow = CollectionListPopupWindow(context)
                    listPopupWindow.isClippingEnabled = false
                    // The y offset of minus half the card height lifts the popup from below the
                    // card up toward its middle. The x offset places it near where the finger went
                    // down.
                    PopupWindowCompat.showAsDropDown(
                        listPopupWindow,
                        cardView,
                        x.toInt(),
                        -cardView.height / 2,
                        Gravity.CENTER_VERTICAL
                    )
                    listPopupWindow.setOnPopupClickListener(object : CollectionListPopupWindow.OnPopupClickListener {
                        override fun setSelectClick() {
                            listener!!.setSelectClick(item)
                        }

                        override fun setAddLabelClick() {
                            listener!!.setAddLabelClick(item)
                        }

                        override fun setCombineClick() {
                            listener!!.setCombineClick(item)
                        }

                        override fun setDeleteClick() {
                            listener!!.setDeleteClick(item)
                        }
                    })
                }
                // The long press is always consumed, even with no listener, so it never also fires
                // the card's click listener.
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * Fills a post-style item with avatar, name, content, address, a relative time and either one
     * sized image or a grid of images taken from collectionInfo.url.
     */
    private fun initDynamic(holder: BaseViewHolder, item: CollectionEntity) {
        val collectionInfo = item.collection
        GlideHelper.loadCircleAvatar(holder.getView<ImageView>(R.id.item_avatar), collectionInfo.head)
        holder.setText(R.id.item_nickname, collectionInfo.userName)
        if (StringHelper.isNotEmpty(collectionInfo.content)) {
            holder.setText(R.id.item_content, collectionInfo.content)
        } else {
            holder.setText(R.id.item_content, "")
        }
        val address: String = collectionInfo.address
        holder.setText(R.id.item_address, "")
        if (StringHelper.isNotEmpty(address)) {
            // Each space becomes a separator, so "CityA DistrictB" shows as "CityA · DistrictB".
            // An empty address hides the view with setGone.
            holder.setText(R.id.item_address, address.replace(" ", " · "))
            holder.setVisible(R.id.item_address, true)
        } else {
            holder.setText(R.id.item_address, "")
            holder.setGone(R.id.item_address, true)
        }
        val time = collectionInfo.time
        holder.setText(R.id.item_time, time)
        val formatTimeToLong = TimeHelper.formatTimeToLong(time)
        // The age in milliseconds picks the label. Under 600000 (10 minutes) it shows 刚刚 ("just
        // now"). Under one hour it shows whole minutes, for example 2700000 / 60000 = 45, giving
        // "45分钟前". Under 24 hours it shows whole hours. Older posts show a date, without the year
        // if the time is at or after TimeHelper.getYearStartTime().
        val time1 = TimeHelper.getNowTime() - formatTimeToLong
        if (time1 < 600000) {
            holder.setText(R.id.item_time, "刚刚")
        } else {
            if (time1 < 3600000) {
                holder.setText(R.id.item_time, "" + time1 / 60000 + "分钟前")
            } else if (time1 < 24 * 60 * 60 * 1000) {
                holder.setText(R.id.item_time, "" + time1 / 3600000 + "小时前")
            } else {
                if (formatTimeToLong >= TimeHelper.getYearStartTime()) {
                    holder.setText(R.id.item_time, TimeHelper.formatTime(formatTimeToLong, "MM-dd HH:mm:ss"))
                } else {
                    holder.setText(R.id.item_time, TimeHelper.formatTime(formatTimeToLong, "yyyy-MM-dd HH:mm:ss"))
                }
            }
        }
        val imageRecyclerView: RecyclerView = holder.getView(R.id.item_image_recyclerView)
        // Both image areas are hidden and the old drawable is cleared first, because a reused
        // holder may still show the previous item's media. An empty url leaves them hidden.
        imageRecyclerView.setGone()
        holder.setGone(R.id.item_single_group, true)
        holder.setImageDrawable(R.id.item_image, null)

        val url: String = collectionInfo.url
        if (StringHelper.isNotEmpty(url)) {
            // One entry shows a single large image. Several entries show a three-column grid. A
            // trailing comma counts as an entry: "a.jpg," splits into ["a.jpg", ""], which has
            // size 2 and goes to the grid.
            val array = url.split(",")
            if (array.size == 1) {
                imageRecyclerView.setGone()
                holder.setVisible(R.id.item_single_group, true)
                val filePath = array[0]
                if (StringHelper.isNotEmpty(filePath)) {
                    val shapeableImageView = holder.getView<ImageView>(R.id.item_image)
                    // A path ending in .mp4 shows the play badge, and a tap reports the holder's
                    // adapter position. Any other path is treated as an image, and a tap opens the
                    // viewer at index 0.
                    if (filePath.endsWith(".mp4")) {
                        shapeableImageView.setOnClickListener {
                            if (listener != null) {
                                listener!!.setOnPlayVideoClick(holder.adapterPosition, item)
                            }
                        }
                        holder.setVisible(R.id.item_play, true)
                    } else {
                        shapeableImageView.setOnClickListener {
                            if (listener != null) {
                                listener!!.setOnShowBigImage(0, item)
                            }
                        }
                        holder.setGone(R.id.item_play, true)
                    }

                    // The width is the screen width minus 32dp. For example, 1080px minus 96px
                    // (32dp at 3x density) is 984px. The image is then two thirds of that, 656px,
                    // and 4/3 as tall, about 874.7px, a 3:4 portrait box.
                    val maxWidth = (AppHelper.getWidthPixels() - AppHelper.dp2px(32)).toDouble()

                    // 设置图片长宽比
                    val plazaImageWidth1 = maxWidth * 2 / 3
                    val plazaImageHeight = plazaImageWidth1 * 4 / 3

                    Logger.d("plaza_width1:${plazaImageWidth1} , height:$plazaImageHeight")

                    // The computed size and the target view go to the callback object, which
                    // receives the loaded bitmap.
                    GlideHelper.loadBitmap(filePath, FavoriteAdapterInitDynamicClosure1x3(
                        plazaImageWidth1, plazaImageHeight,
                        shapeableImageView))
                }
            } else {
                imageRecyclerView.setVisible()
                holder.setGone(R.id.item_single_group, true)
                val arrayList = array.toMutableList()
                // Removes only the first empty entry, such as the one left by a trailing comma.
                arrayList.remove("")
                val imageAdapter = GroundImageAdapter(arrayList)
                imageRecyclerView.init(GridLayoutManager(context, 3), imageAdapter)
                imageAdapter.setOnItemClickListener(object :
                    GroundImageAdapter.OnItemClickListener {
                    // The grid position is passed on, so the viewer opens at the tapped image.
                    override fun setOnItemClick(position: Int, path: String) {
                        if (listener != null) {
                            listener!!.setOnShowBigImage(position, item)
                        }
                    }
                })
            }
        }

    }

    /**
     * The duration comes from item.collection, while the name and time come from
     * item.getCollectionInfo. A tap anywhere on the card reports the item for voice playback.
     */
    private fun initVoice(holder: BaseViewHolder, item: CollectionEntity) {
        val collectionInfo = item.getCollectionInfo
        holder.setText(R.id.voice_duration, item.collection.duration.toString() + "秒")
        holder.setText(R.id.item_user, collectionInfo.userName + " " + collectionInfo.time)
        holder.getView<CardView>(R.id.itemCollectionGroup).setOnClickListener {
            if (listener != null) {
                listener!!.setOnVoice(item)
            }
        }
    }

    /**
     * The stored url is shown as message text. Link spans are added first, then emoji formatting
     * works on the same SpannableString, so both kinds of span end up in one text. A tap opens it
     * as a message.
     */
    private fun initUrl(holder: BaseViewHolder, item: CollectionEntity) {
        val collectionInfo = item.getCollectionInfo
        val msg = collectionInfo.url
        val textMessage = SpannableString(msg)
        initAddUrl(msg, textMessage)
        EmojiHelper.formatEmoji(context, msg, textMessage)
        holder.setText(R.id.item_content, textMessage)
        holder.setText(R.id.item_user, collectionInfo.userName + " " + collectionInfo.time)
        holder.getView<CardView>(R.id.itemCollectionGroup).setOnClickListener {
            if (listener != null) {
                listener!!.setOnShowMessage(item)
            }
        }
    }

    private fun initImageAndVideo(holder: BaseViewHolder, item: CollectionEntity) {
        val msg = item.collection.url
        val image = holder.getView<SquareImageView>(R.id.item_image)
        val fileName = item.collection.fileName
        // The play badge shows if either the url or the file name ends in .mp4, so a video whose
        // url points at a cover image is still marked as a video.
        if (msg.endsWith(".mp4") || (StringHelper.isNotEmpty(fileName) && fileName.endsWith(".mp4"))) {
            holder.setVisible(R.id.item_image_play, true)
        } else {
            holder.setGone(R.id.item_image_play, true)
        }
        if (StringHelper.isNotEmpty(item.collection.labelName)) {
            holder.setVisible(R.id.item_image_label, true)
        } else {
            holder.setGone(R.id.item_image_label, true)
        }
        holder.setText(R.id.item_user, item.collection.userName + " " + item.collection.time)
        if (StringHelper.isNotEmpty(msg)) {
            // An empty url loads nothing into the image view.
            GlideHelper.loadWithRoundCorner(image, msg, AppHelper.dp2px(5))
        }
        holder.getView<CardView>(R.id.itemCollectionGroup).setOnClickListener {
            if (listener != null) {
                listener!!.setOnShowImageOrVideo(item)
            }
        }
    }

    /**
     * Derives a display name and a type icon for a file item, preferring the stored file name over
     * the last path segment of the url.
     */
    private fun initFile(holder: BaseViewHolder, item: CollectionEntity) {
        val collectionInfo = item.getCollectionInfo
        val image = holder.getView<ImageView>(R.id.item_image)
        if (StringHelper.isNotEmpty(item.collection.labelName)) {
            holder.setVisible(R.id.item_image_label, true)
        } else {
            holder.setGone(R.id.item_image_label, true)
        }
        var fileName = ""
        if (StringHelper.isNotEmpty(collectionInfo.fileName)) {
            fileName = collectionInfo.fileName
        } else if (StringHelper.isNotEmpty(collectionInfo.url)) {
            // Only the text before the first dot and the text after the last dot are kept. For
            // "a.b.txt" that gives "a.txt". A base of 19 or more characters loses its last 19: a
            // 26-character base keeps its first 7, and a base of exactly 19 becomes just "." plus
            // the extension.
            val array = collectionInfo.url.split("/")
            if (array.isNotEmpty()) {
                fileName = array[array.size - 1]
                val arr = fileName.split(".")
                if (arr.size > 1) {
                    val a = arr[0]
                    fileName = if (a.length > 18) {
                        a.substring(0, a.length - 19) + "." + arr[arr.size - 1]
                    } else {
                        arr[0] + "." + arr[arr.size - 1]
                    }
                }
            } else {
                fileName = collectionInfo.url
            }
        }
        holder.setText(R.id.item_title, fileName)
        if (StringHelper.isNotEmpty(fileName)) {
            // The extension is matched case-insensitively, so "Report.PDF" gets the PDF icon. An
            // empty name sets no icon here.
            val name =
                fileName.lowercase(Locale.ROOT)
            if (name.endsWith(".pdf")) {
                image.setImageResource(R.mipmap.icon_file_pdf)
            } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
                image.setImageResource(R.mipmap.icon_file_word)
            } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
                image.setImageResource(R.mipmap.icon_file_ppt)
            } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
                image.setImageResource(R.mipmap.icon_file_xlsx)
            } else if (name.endsWith(".mp3") || name.endsWith(".mvw")) {
                image.setImageResource(R.mipmap.icon_file_mp3)
            } else if (name.endsWith(".txt") || name.endsWith(".text")) {
                image.setImageResource(R.mipmap.icon_file_txt)
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                image.setImageResource(R.mipmap.icon_image)
            } else {
                image.setImageResource(R.mipmap.icon_file)
            }
        }
        holder.setText(R.id.item_user, collectionInfo.userName + " " + collectionInfo.time)
        holder.getView<CardView>(R.id.itemCollectionGroup).setOnClickListener {
            if (listener != null) {
                listener!!.setOnShowFile(item)
            }
        }
    }

    /**
     * The address goes into the title view and the name into the address view, and the label badge
     * follows labelName as in the other card types.
     */
    private fun initLocation(holder: BaseViewHolder, item: CollectionEntity) {
        val collectionInfo = item.getCollectionInfo
        holder.setText(R.id.item_title, collectionInfo.address)
        holder.setText(R.id.item_address, collectionInfo.name)
        holder.setText(R.id.item_user, collectionInfo.userName + " " + collectionInfo.time)
        if (StringHelper.isNotEmpty(item.collection.labelName)) {
            holder.setVisible(R.id.item_image_label, true)
        } else {
            holder.setGone(R.id.item_image_label, true)
        }
        holder.getView<CardView>(R.id.itemCollectionGroup).setOnClickListener {
            if (listener != null) {
                listener!!.setOnShowLocation(item)
            }
        }
    }

    /**
     * Emoji formatting writes into the SpannableString built from the same content, so the text
     * and the spans line up by index.
     */
    private fun initMessage(holder: BaseViewHolder, item: CollectionEntity) {
        val collectionInfo = item.getCollectionInfo
        val content = collectionInfo.content
        val messageInfo = SpannableString(content)
        EmojiHelper.formatEmoji(context, content, messageInfo)
        holder.setText(R.id.item_content, messageInfo)
        holder.setText(R.id.item_user, collectionInfo.userName + " " + collectionInfo.time)
        if (StringHelper.isNotEmpty(item.collection.labelName)) {
            holder.setVisible(R.id.item_image_label, true)
        } else {
            holder.setGone(R.id.item_image_label, true)
        }
        holder.getView<CardView>(R.id.itemCollectionGroup).setOnClickListener {
            if (listener != null) {
                listener!!.setOnShowMessage(item)
            }
        }
    }

    /**
     * Marks every literal occurrence of each url that RegularHelper.pattenUrl returns with a
     * clickable span. Each search starts at the end of the previous match. In "see a.com or
     * a.com", getCount returns 2, the first span covers 4 to 9, and the second search starts at 9
     * and finds 13.
     */
    private fun initAddUrl(text: String, textMessage: SpannableString) {
        val urls: List<String> = RegularHelper.pattenUrl(text)
        for (url in urls) {
            val x = getCount(text, url)
            var it = 0
            for (a in 0 until x) {
                val index = textMessage.indexOf(url, it)
                val length = index + url.length
                textMessage.setSpan(
                    FavoriteAdapterInitAddUrlClickableSpanClosure1x1(url),
                    index,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it = length
            }
        }
    }

    /**
     * Counts non-overlapping matches from left to right, so "aaa" with key "aa" gives 1. A key
     * that is absent gives 0, and initAddUrl then sets no span for it.
     */
    private fun getCount(content: String, key: String): Int {
        // key is matched literally, URLs may contain regex characters
        val pattern = Pattern.compile(Pattern.quote(key))
        val matcher = pattern.matcher(content)
        var count = 0
        while (matcher.find()) {
            count++
        }
        return count
    }

    /**
     * Receives every tap the adapter reports. The popup actions are select, label, combine and
     * delete. Card taps report location, file, image or video, message (for both text and url
     * items) and voice. The two post-image callbacks also carry a position: the adapter position
     * for a video, and the image index for the viewer.
     */
    interface OnItemClickListener {
        fun setSelectClick(item: CollectionEntity)
        fun setAddLabelClick(item: CollectionEntity)
        fun setOnShowLocation(item: CollectionEntity)
        fun setOnShowFile(item: CollectionEntity)
        fun setOnShowImageOrVideo(item: CollectionEntity)
        fun setOnShowMessage(item: CollectionEntity)
        fun setDeleteClick(item: CollectionEntity)
        fun setCombineClick(item: CollectionEntity)
        fun setOnVoice(item: CollectionEntity)

        fun setOnPlayVideoClick(position: Int, item: CollectionEntity)
        fun setOnShowBigImage(index: Int, item: CollectionEntity)
    }
}
