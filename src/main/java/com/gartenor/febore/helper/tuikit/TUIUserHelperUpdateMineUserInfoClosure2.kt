/*
 * Merges the server's user record into the fetched IM profile, then pushes the result back through
 * TUIUserHelper.updateMineUserInfo. Nickname and avatar are set only when they differ. Gender,
 * signature and level are always rewritten. Custom entries are built in a fresh map. Birthday is
 * filled only when the IM profile has none.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.TimeHelper
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * 用户自己信息融合，IM个人资料与服务器数据
 */
class TUIUserHelperUpdateMineUserInfoClosure2(private val userInfo: ModelResponse.UserInfo) : TUIUserHelper.OnGetUserInfoListener {

    override fun onGetSuccess(info: V2TIMUserFullInfo) {
        if (info.nickName != userInfo.userName) {
            info.setNickname(userInfo.userName)
        }
        if (info.faceUrl != userInfo.head) {
            info.faceUrl = userInfo.head
        }
        // Only the exact value "男" gives gender 1; any other value, including empty, gives 2.
        info.gender = if (StringHelper.isNotEmpty(userInfo.sex) && userInfo.sex == "男") 1 else 2
        info.selfSignature = userInfo.sign

        // Level takes the first three characters of phone when phone is longer than three and they
        // parse as an integer, so "13812345678" gives 138; otherwise level is 0.
        if (StringHelper.isNotEmpty(userInfo.phone) && userInfo.phone.length > 3) {
            val startPhone = userInfo.phone.substring(0, 3)
            if (StringHelper.isIntNumber(startPhone)) {
                info.level = startPhone.toInt()
            } else {
                info.level = 0
            }
        } else {
            info.level = 0
        }

        val customInfoMap = HashMap<String, ByteArray>()
        customInfoMap["uid"] = userInfo.codeId.encodeToByteArray()
        if (StringHelper.isEmpty(userInfo.chatVip) || userInfo.chatVip == null) {
            customInfoMap["chatVip"] = "0".encodeToByteArray()
        } else {
            customInfoMap["chatVip"] = userInfo.chatVip.encodeToByteArray()
        }

        // The new map replaces customInfo only when provinceCitys is non-null; otherwise the
        // fetched custom entries stay as they were and this map is not used.
        userInfo.provinceCitys?.let {
            customInfoMap["address"] =
                "${it.provinceName} ${it.cityName}".encodeToByteArray()
            info.customInfo = customInfoMap
        }
        // A birthday of 0 counts as unset, so an existing IM birthday is never overwritten.
        if (info.birthday == 0L) {
            // Seven characters is a year and month padded to the first day, so "1990-05" becomes
            // 19900501. Ten characters is a full date. Any other length leaves the birthday unset.
            when (userInfo.birth.length) {
                7 -> {
                    if (userInfo.birth.contains("-")) {
                        val time =
                            TimeHelper.formatTimeToLong(userInfo.birth + "-01", "yyyy-MM-dd")
                        val birth = TimeHelper.formatTime(time, "yyyyMMdd")
                        // The date is reformatted as yyyyMMdd and stored only if that string
                        // parses as an integer.
                        if (StringHelper.isIntNumber(birth)) info.birthday = birth.toLong()
                    } else if (userInfo.birth.contains("_")) {
                        val time =
                            TimeHelper.formatTimeToLong(userInfo.birth + "_01", "yyyy-MM-dd")
                        val birth = TimeHelper.formatTime(time, "yyyyMMdd")
                        if (StringHelper.isIntNumber(birth)) info.birthday = birth.toLong()
                    }
                }
                10 -> {
                    if (userInfo.birth.contains("-")) {
                        val time = TimeHelper.formatTimeToLong(userInfo.birth, "yyyy-MM-dd")
                        val birth = TimeHelper.formatTime(time, "yyyyMMdd")
                        if (StringHelper.isIntNumber(birth)) info.birthday = birth.toLong()
                    } else if (userInfo.birth.contains("_")) {
                        val time = TimeHelper.formatTimeToLong(userInfo.birth, "yyyy-MM-dd")
                        val birth = TimeHelper.formatTime(time, "yyyyMMdd")
                        if (StringHelper.isIntNumber(birth)) info.birthday = birth.toLong()
                    }
                }
            }
        }
        //更新个人资料
        TUIUserHelper.updateMineUserInfo(info)
    }

    /**
     * Fetch errors are ignored, so the merge is skipped.
     */
    override fun onGetError(code: Int, desc: String) {

    }
}
