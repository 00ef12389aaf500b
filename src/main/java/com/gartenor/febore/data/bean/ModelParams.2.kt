package com.gartenor.febore.data.bean

import androidx.annotation.Keep

// Nested parameter holder types that carry request values for the data layer.
class ModelParams {

    @Keep
    data class LoginCodeParam(
        var phone: String,  //手机号
        var code: String,   //验证码
    )

    @Keep
    data class GroupUserMess(
        var groupId: String,  //平台id
        var userId: String,   //用户id
    )

    @Keep
    data class BindAlipay(
        var alipayNum: String,   //支付宝账号
        var alipayName: String,  //支付宝姓名
    )

    @Keep
    data class BindWechat(
        var wechatNum: String,   //微信账号
        var wechatName: String,  //微信昵称
    )

    @Keep
    data class WechatWithdrawal(
        var openId: String,    //openId
        var money: String,     //金额
    )

    @Keep
    data class Withdrawal(
        var transAmount: String,    //金额  结算单价
        var name: String,           //姓名
        var identity: String        //身份证号
    )

    @Keep
    data class SaveAlipay(
        var name: String,       //姓名
        var phone: String,      //支付宝号
    )

    /**
     * money is a Double while other amounts here are Strings, so binary rounding can apply to it.
     * nowTime is a Long.
     */
    @Keep
    data class DoVideoTask(
        var type: Int,          //类型
        var money: Double,      //发放金额
        var taskSign: String,   //任务id
        var nowTime: Long       //任务完成时间
    )

    @Keep
    data class GetCodeParam(
        var phone: String,  //用户手机号
    )

    /**
     * Plain class, unlike the data classes around it, so there is no generated equals, hashCode,
     * toString or copy. pageSize defaults to 20 when a caller omits it.
     */
    @Keep
    class NewUserList(
        var name: String,  //用户姓名
        var codeId: String,  //邀请码id
        var pageNum: Int,  //页码
        var pageSize: Int = 20  //每页数量
    )

    @Keep
    class Question(
        var userId: String,  //用户Id
        var pageNum: Int,  //页码
        var pageSize: Int = 20  //每页数量
    )
}
