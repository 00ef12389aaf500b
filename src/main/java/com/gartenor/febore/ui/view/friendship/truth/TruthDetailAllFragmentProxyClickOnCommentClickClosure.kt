/*
 * Posts text from the truth comment dialog as an answer on the all-comments fragment. It keys the
 * answer on the fragment's stored truth id rather than on a loaded detail object. The province
 * sent follows the same phone-prefix rule as the detail activity.
 */
package com.gartenor.febore.ui.view.friendship.truth

import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.MyApplication
import com.gartenor.febore.appViewModel

class TruthDetailAllFragmentProxyClickOnCommentClickClosure(private val fragment: TruthDetailAllFragment) : TruthCommentBottomDialog.OnItemClickListener {
    override fun setOnItemClick(content: String) {
        // The log line under the "ad" tag includes the target id, so an empty id shows up in the
        // log even though nothing is sent.
        LoggerHelper.getLogger("ad").d(content+",mTruthDetailDataId:"+fragment.mTruthDetailDataId)
        // An empty or missing mTruthDetailDataId drops the comment silently.
        if(StringHelper.isNotEmpty(fragment.mTruthDetailDataId)){

            val userInfo = appViewModel.userInfo.value
            if(userInfo != null){
                // A prefix of "12" without "121" uses the profile province, which becomes "null"
                // when provinceCitys is null. Every other case uses MyApplication's current
                // province.
                if( userInfo.phone.startsWith("12") && !userInfo.phone.startsWith("121")){
                    fragment.mViewModel.questionAnswering(fragment.mTruthDetailDataId,"1",fragment.mTruthDetailDataId,content,
                        userInfo.provinceCitys?.provinceName.toString()
                    )
                    return
                }
            }

            fragment.mViewModel.questionAnswering(fragment.mTruthDetailDataId,"1",fragment.mTruthDetailDataId,content,
                MyApplication.instance.getCurrentProvince()
            )
        }
    }
}
