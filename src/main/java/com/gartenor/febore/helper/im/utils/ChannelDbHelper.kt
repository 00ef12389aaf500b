/*
 * Keeps the local database's channel and channel-member rows in step with server responses, and
 * reads back the current user's role in a channel. Each upsert first rejects ids that are empty or
 * the literal text "null". It then looks up the existing row by its key through a DAO from
 * MyApplication.instance.database. If a row exists, its fields are changed in place and written
 * with update; otherwise a new entity is filled and inserted. After the write, a LiveEventSender
 * event with no payload is posted so observers can re-read the data.
 */
package com.gartenor.febore.helper.im.utils

import android.text.TextUtils

import com.gartenor.febore.MyApplication
import com.gartenor.febore.data.persistence.entity.ChannelInfoEntity
import com.gartenor.febore.data.persistence.entity.ChannelUserInfoEntity
import com.gartenor.febore.data.bean.ModelResponse

import java.text.SimpleDateFormat

import event.LiveEventSender

object ChannelDbHelper {
    // 获取当前用户在频道中的角色，没有记录时为 "3"
    fun getChannelRole(channelId: String) : String{
        val channelDao = MyApplication.instance.database.channelInfoDao()
        // A channel with no stored row gets the fallback; a stored row returns whatever userRole
        // insertOrUpdateChannelInfo last copied from the groupDetailOne section.
        val channelEntity = channelDao.findById(channelId)
        if (channelEntity != null) {
            return channelEntity.userRole
        } else {
            return "3"
        }
    }

    // 插入或更新频道信息
    fun insertOrUpdateChannelInfo(channelInfo: ModelResponse.SuperGroupDetail?) {
        // Only the outer object and its first section are null-checked here; after this check the
        // first section can be used without safe calls.
        if (channelInfo == null || channelInfo.superGroupDetailsFirst==null) {
            return
        }
        val channelDao = MyApplication.instance.database.channelInfoDao()

        // Rejects both an empty id and the literal text "null", so no row is ever keyed by either
        // value.
        if (channelInfo.superGroupDetailsFirst?.groupId == "null" || TextUtils.isEmpty(channelInfo.superGroupDetailsFirst?.groupId)) {
            return
        }

        // The first section's groupId is the row key; it is written to channelId only on insert,
        // so an update never changes the key.
        val existingEntity = channelDao.findById(channelInfo.superGroupDetailsFirst.groupId)
        // Each section feeds its own columns. groupDetailZore supplies the id, head, name,
        // introduction and dateTime. groupDetailOne supplies the counts and role, groupDetailTwo
        // supplies conRemark, and groupDetailThree supplies the message, top, add-friend, power
        // and ban settings.
        val groupDetailZore = channelInfo.superGroupDetailsFirst
        val groupDetailOne = channelInfo.superGroupDetailsTwo
        val groupDetailTwo = channelInfo.superGroupDetailsThree
        val groupDetailThree = channelInfo.superGroupDetailsFour

        if (existingEntity != null) {

            // 更新已有记录
            existingEntity.apply {
                channelHead = groupDetailZore.groupHead
                channelName = groupDetailZore.groupName
                conRemark = groupDetailTwo.conRemark
                channelQcCodeUrl = ""
                channelIntroduce = groupDetailZore.groupIntroduce
                dateTime = groupDetailZore.dateTime
                // countPeople is stored as text, so a count of 12 becomes "12", while sumPeople is
                // copied with its own type.
                countPeople = groupDetailOne.countPeople.toString()
                sumPeople = groupDetailOne.sumPeople
                userRole = groupDetailOne.userRole
                groupMessageFree = groupDetailThree.groupMessageFree
                groupTop = groupDetailThree.groupTop
                groupAddFriend = groupDetailThree.groupAddFriend
                groupMessagePower = groupDetailThree.groupMessagePower
                allBan = groupDetailThree.allBan
                // Channel rows keep updateTime as epoch milliseconds, unlike member rows, which
                // store formatted text.
                updateTime = System.currentTimeMillis()
            }
            // Every column assigned above is overwritten with the response's value, so fields the
            // response leaves unset replace the stored ones too.
            channelDao.update(existingEntity)
        } else {
            // 插入新记录
            val newEntity = ChannelInfoEntity().apply {
                channelId = groupDetailZore.groupId
                channelHead = groupDetailZore.groupHead
                channelName = groupDetailZore.groupName
                conRemark = groupDetailTwo.conRemark
                channelQcCodeUrl = ""
                channelIntroduce = groupDetailZore.groupIntroduce
                dateTime = groupDetailZore.dateTime
                countPeople = groupDetailOne.countPeople.toString()
                sumPeople = groupDetailOne.sumPeople
                userRole = groupDetailOne.userRole
                groupMessageFree = groupDetailThree.groupMessageFree
                groupTop = groupDetailThree.groupTop
                groupAddFriend = groupDetailThree.groupAddFriend
                groupMessagePower = groupDetailThree.groupMessagePower
                allBan = groupDetailThree.allBan
                updateTime = System.currentTimeMillis()
            }
            channelDao.insert(newEntity)
        }

        // Posted after either branch, but only when both early-return checks passed.
        LiveEventSender.post(
            "refresh_conversation"
        )
    }

    /**
     * Upserts one member row keyed by the pair of groupId and userId; unlike the channel variant,
     * the parameter itself cannot be null.
     */
    fun insertOrUpdateChannelUserInfo(channelUserInfo: ModelResponse.ChannelUserDetail) {
        val channelDao = MyApplication.instance.database.channelUserInfoDao()
        val userId = channelUserInfo.userId
        val channelId = channelUserInfo.groupId

        // Both ids must be non-empty and not the text "null", or nothing is read, written or
        // posted.
        if (channelId == "null" || TextUtils.isEmpty(channelId) ||userId == "null" || TextUtils.isEmpty(userId)) {
            return
        }

        val existingEntity = channelDao.findByGroupAndUser(channelId, userId)

        if (existingEntity != null) {
            // 更新已有记录
            existingEntity.apply {
                userHead = channelUserInfo.userHead
                userRemark = channelUserInfo.remarks
                username = channelUserInfo.userName
                // The channel head and name come from the first groupListList entry whose groupId
                // equals this channelId. If none matches, an update keeps the old values.
                channelUserInfo.groupListList.firstOrNull {groupDetailResponseModel ->
                    groupDetailResponseModel.groupId == channelId
                }?.let { matchingGroup ->
                    // 使用找到的对象
                    channelHead = matchingGroup.groupHead
                    channelName = matchingGroup.groupName
                }
                // Stored as text in the device's default locale and time zone, not as milliseconds
                // like the channel table.
                updateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    System.currentTimeMillis()
                )
            }
            channelDao.update(existingEntity)
            // The same event is posted after an update or an insert, with no payload naming the
            // member.
            LiveEventSender.post(
                "update_channel_user_info"
            )
        } else {
            // 插入新记录
            val newEntity = ChannelUserInfoEntity().apply {
                // The ids are set only on insert and come from the values already validated above.
                this.channelId = channelUserInfo.groupId
                userHead = channelUserInfo.userHead
                userRemark = channelUserInfo.remarks
                username = channelUserInfo.userName
                this.userId = channelUserInfo.userId
                // On insert with no matching group entry, the channel head and name keep the
                // entity's default values.
                channelUserInfo.groupListList.firstOrNull {groupDetailResponseModel ->
                    groupDetailResponseModel.groupId == channelId
                }?.let { matchingGroup ->
                    // 使用找到的对象
                    channelHead = matchingGroup.groupHead
                    channelName = matchingGroup.groupName
                }
                updateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    System.currentTimeMillis()
                )
            }
            channelDao.insert(newEntity)
            LiveEventSender.post(
                "update_channel_user_info"
            )
        }
    }
}
