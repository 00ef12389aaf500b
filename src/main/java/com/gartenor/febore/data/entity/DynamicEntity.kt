/*
 * Wraps one PlazaInfo as a list row whose itemType is simply the type field, which is 0 unless the
 * caller passes another value; being Serializable lets a row travel in a Bundle.
 */
package com.gartenor.febore.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gartenor.febore.data.bean.ModelResponse
import java.io.Serializable

/**
 * 动态列表条目：DynamicInfoAdapter 只注册了类型 0（item_dynamic）
 */
class DynamicEntity(
    var info: ModelResponse.PlazaInfo,
    var type: Int = 0
) : MultiItemEntity, Serializable {

    override val itemType: Int
        get() = type
}
