/*
 * Edits the Alipay name and account and saves them through its own PointViewModel. The two text
 * watchers copy each edit into name and account, and the save button sends those fields. On
 * success the observer posts UPDATE_ALIPAY_ACCOUNT so the withdraw screen reloads, then finishes
 * the host activity. Failures only show a toast and keep the screen open.
 */
package com.gartenor.febore.ui.view.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentUpdateAliPayBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointViewModel

class UpdateAliPayFragment:BaseFragment() {

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFactoryNew(PointViewModel::class.java.canonicalName!!) as ViewModelProvider.Factory).get(PointViewModel::class.java)
    }

    //use this, no memory leak and null point
    private var _binding: FragmentUpdateAliPayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val mBinding get() = _binding!!


    //新的支付宝账号
    private var name=""
    private var account=""

    override fun loadDataOnce() {
        mViewModel.getWithdrawInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= FragmentUpdateAliPayBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置title
        if (StringHelper.isNotEmpty(name) && StringHelper.isNotEmpty(account)){
            mBinding.titleView.setTitleContent("修改支付宝")
            mBinding.editTextName.setText(name)
            mBinding.editTextAccount.setText(account)
        }else{
            mBinding.titleView.setTitleContent("绑定支付宝")
            mBinding.editTextName.setText("")
            mBinding.editTextAccount.setText("")
        }


        // The watchers are the only writers of name and account, so the save button sends whatever
        // the inputs held after their last change.
        mBinding.editTextName.afterTextChanged {
            name=it
        }
        mBinding.editTextAccount.afterTextChanged {
            account=it
        }


        //保存
        mBinding.saveBtn.setOnClickListener {
            mViewModel.saveAlipay(name,account)
        }
    }

    override fun createObserver() {

        // Only the first observer is registered, so a second createObserver call cannot make one
        // save show two toasts or post two events.
        if (!mViewModel.saveAlipayLiveData.hasObservers()){
            mViewModel.saveAlipayLiveData.observe(this){result->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast("保存成功")
                //更新数据
                EventBusHelper.postOk("UPDATE_ALIPAY_ACCOUNT")
                //关闭界面
                mActivity.finish()
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }


}
