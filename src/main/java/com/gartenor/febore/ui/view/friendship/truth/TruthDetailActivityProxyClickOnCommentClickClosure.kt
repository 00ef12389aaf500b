/*
 * Takes the text submitted from the truth comment dialog and posts it, through the detail
 * activity's view model, as an answer to the loaded truth. The province string sent with it
 * depends on the signed-in user's phone number.
 */
package com.gartenor.febore.ui.view.friendship.truth

import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.MyApplication
import com.gartenor.febore.appViewModel

class TruthDetailActivityProxyClickOnCommentClickClosure(private val activity: TruthDetailActivity) : TruthCommentBottomDialog.OnItemClickListener {
    override fun setOnItemClick(content: String) {
        LoggerHelper.getLogger("ad").d(content)
        // Nothing is posted until the detail has loaded. Its dataId is passed both as the first
        // and the third argument, with "1" between them.
        if(activity.mTruthDetail != null){
            val userInfo = appViewModel.userInfo.value
            if(userInfo != null){
                // Phones beginning with "12" but not "121" send the province from the stored
                // profile, and a null provinceCitys sends the text "null". All other users, and a
                // missing userInfo, fall through to the current province below.
                if( userInfo.phone.startsWith("12") && !userInfo.phone.startsWith("121")){
                    activity.mViewModel.questionAnswering(activity.mTruthDetail!!.dataId,"1",activity.mTruthDetail!!.dataId,content,
                        userInfo.provinceCitys?.provinceName.toString()
                    )
                    return
                }
            }

            activity.mViewModel.questionAnswering(activity.mTruthDetail!!.dataId,"1",activity.mTruthDetail!!.dataId,content,
                MyApplication.instance.getCurrentProvince()
            )
        }
    }
}
