/*
 * Lets a logged-in user withdraw points. It requests the withdraw info from PointViewModel, copies
 * the response into the point, limit and account fields and the views, and checks a typed amount
 * against those fields before submitting it. The text watcher keeps withdrawPoint in step with the
 * input and caps it at the owned balance. The pay button checks it again against min, max and
 * balance. After every withdraw response the info is fetched again, and an UPDATE_ALIPAY_ACCOUNT
 * event posted by the account screen also triggers a reload.
 */
package com.gartenor.febore.ui.view.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentPointWithdrawHomeBinding
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointViewModel

class PointWithdrawHomeFragment:BaseFragment() {

    private val mViewModel by lazy {
       // The factory comes from InjectorProvider, keyed by the view model's canonical name.
       // Scoping to this fragment gives it its own PointViewModel instance, separate from the one
       // in UpdateAliPayFragment.
       ViewModelProvider(this, InjectorProvider.getFactoryNew(PointViewModel::class.java.canonicalName!!) as ViewModelProvider.Factory).get(PointViewModel::class.java)
    }

    //use this, no memory leak and null point
    private var _binding: FragmentPointWithdrawHomeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so views may only be touched
     * while the view exists.
     */
    private val mBinding get() = _binding!!

    //最低提现积分
    private var minPoint=0
    //拥有的积分
    private var point=0
    //今日获得积分
    private var todayPoint=0
    //提现积分
    private var withdrawPoint=0
    /**
     * Upper bound for one withdrawal until the server's max value replaces it in the info
     * observer.
     */
    private var maxPoint=100000
    private var alipayAccount=""
    private var alipayName=""

    override fun loadDataOnce() {
        mViewModel.getWithdrawInfo()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         _binding=FragmentPointWithdrawHomeBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvAliPhone.hint=if (StringHelper.isNotEmpty(alipayName)) alipayName else "请设置提现账号"
        mBinding.edittext.afterTextChanged {
            if (StringHelper.isIntNumber(it)){
                // Example: with point=500, typing 800 warns and caps withdrawPoint at 500, while
                // typing 250 stores 250 and shows 2.5. Text that is not an integer, including
                // empty text, leaves withdrawPoint unchanged.
                if (it.toDouble()>point){
                    showWarnToast("积分不足")
                    mBinding.tvMoney.text = "换算后提现金额："+point / 100+"元,"+"最少"+minPoint+"积分可提现"
                    withdrawPoint=point
                }else{
                    withdrawPoint=it.toInt()
                    mBinding.tvMoney.text = "提现："+(withdrawPoint.toDouble() / 100.0)+"元,"+"最少"+minPoint+"积分可提现"
                }

            }
        }
        mBinding.todayPoint.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("type","today")
            startContainerActivity(PointHistoryFragment::class.java.canonicalName,bundle)
        }
        mBinding.canWithdrawPoint.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("type","all")
            startContainerActivity(PointHistoryFragment::class.java.canonicalName,bundle)
        }

        mBinding.tvPhoneGroup.setOnClickListener {
            startContainerActivity(UpdateAliPayFragment::class.java.canonicalName)
        }

        mBinding.titleView.setOnMenuClickListener {
            startContainerActivity(WithdrawRecordFragment::class.java.canonicalName)
        }

        //提交
        mBinding.payBtn.setOnClickListener {
            //判断用户是否登录了
            if (getAppViewModel().userInfo.value != null){
                    // Checks run in the order min, max, balance, so with min=100 an input of 50 is
                    // rejected before the others are tried. Nothing is sent when the user is not
                    // logged in.
                    if (withdrawPoint<minPoint){
                        showWarnToast("提现积分不能低于$minPoint")
                    }else if (withdrawPoint>maxPoint){
                        showWarnToast("提现积分不能高于$maxPoint")
                    }else if (withdrawPoint>point){
                        showWarnToast("积分不足")
                    }else{
                        //提现
                        mViewModel.withdraw(withdrawPoint)
                    }
            }
        }


    }


    override fun createObserver() {
        // The guard keeps repeated createObserver calls from stacking extra observers on the
        // fragment lifecycle.
        if (!mViewModel.getWithdrawInfoLiveData.hasObservers()){
            mViewModel.getWithdrawInfoLiveData.observe(this){ result->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // A successful response with null data changes nothing on screen.
                response.data?.let {
                    point=it.point
                    todayPoint=it.todayPoint
                    minPoint=it.min
                    maxPoint=it.max
                    mBinding.tvWithdrawHint.text = it.withdrawHint
                    alipayAccount=it.alipayAccount
                    alipayName=it.alipayName
                    mBinding.tvAliPhone.text=alipayAccount
                    mBinding.todayPoint.text = todayPoint.toString()
                    mBinding.canWithdrawPoint.text = point.toString()
                }

            }
        }
        if (!mViewModel.withdrawLiveData.hasObservers()){
            // The reload runs before the result is inspected, so the balance is refreshed even on
            // network errors and failures.
            mViewModel.withdrawLiveData.observe(this){ result->
                //刷新数据
                loadDataOnce()
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    //未设置支付宝，且提现的话，则需要输入支付宝账号
                    if (response.code==41000){
                        // Code 41000 opens the account screen, and the server message is still
                        // shown afterwards.
                        startContainerActivity(UpdateAliPayFragment::class.java.canonicalName)
                    }
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast(response.msg)
                // Clearing the field fires afterTextChanged with empty text, which is not an int,
                // so withdrawPoint is reset here as well.
                mBinding.edittext.setText("")
                withdrawPoint=0
            }
        }

    }

    override fun eventMessageOk(message: EventMessage) {
        // Posted by UpdateAliPayFragment after a successful save, so the new account is fetched
        // again.
        if (message.type=="UPDATE_ALIPAY_ACCOUNT"){
            loadDataOnce()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
