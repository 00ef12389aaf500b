package com.gartenor.febore.data.bean

/**
 * Only a holder for nested request bodies. Every field is a var String, so flags, counts and
 * amounts such as groupSubscribe or price are not checked for type or range here and must be
 * formatted by the caller.
 */
class ModelParams {

    //创建付费群
    data class SuperGroup(
        var groupName: String,//群名称
        var groupIntroduce: String,//群简介
        var groupHead: String,//群头像
        var groupSubscribe:String,//是否开启订阅
        var groupSubscriptionMode: String,//订阅模式
        var groupNumsType:String,//订阅人数类型
        var groupNumsPrice:String,//订阅人数
        var typs:String,//订阅币种
        var name:String,
        var endTime:String,//订阅时间
        var price:String//订阅金额
    )

    //付费群订阅
    data class PaySuperGroup(
        var groupNumsType:String,//订阅人数类型
        var price:String,//订阅金额
        var payType:String,//支付方式
        var groupName: String,//群名称
        var groupIntroduce: String,//群简介
        var groupHead: String,//群头像
        var groupSubscribe:String,//是否开启订阅
        var groupSubscribePrice:String,//订阅金额
        var groupSubscriptionMode: String,//订阅模式
        var groupNumsPrice:String,//订阅人数
        var typs:String,//订阅币种
        var name:String,
        var endTime:String//订阅时间
    )

    /**
     * Wraps one type string so it is sent as an object with a single field.
     */
    data class AgreementType(
        var type:String
    )
}
