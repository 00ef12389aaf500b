/*
 * Wraps a collection record with an integer type code so that a multi-item list can pick a row
 * layout for each entry, and itemType reads type on every access, so reassigning type changes the
 * layout that is reported.
 */
package com.gartenor.febore.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gartenor.febore.data.bean.ModelResponse
import java.io.Serializable

class CollectionEntity(
    val collection: ModelResponse.CollectionInfo,
    var type: Int
) : MultiItemEntity, Serializable {

    /**
     * No range check is done, so any Int passes through unchanged as the item type, including
     * values outside the CollectionType codes.
     */
    override val itemType: Int get() {
        return type
    }

    val getCollectionInfo: ModelResponse.CollectionInfo
        get() = collection

    /**
     * 星座未知占卜师 1
     * 星座未知真实占卜师 2
     * 星座已知占卜师 3
     * 星座已知真实占卜师 4
     * 星座未知占卜师 非模板旗子 5
     * 星座未知真实占卜师 非模板旗子 6
     * 星座已知占卜师 非模板旗子 7
     * 星座已知真实占卜师 非模板旗子 8
     *
     */
     object CollectionType {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
    }

}
