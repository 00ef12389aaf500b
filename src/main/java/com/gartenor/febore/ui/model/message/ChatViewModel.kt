/*
 * Builds ModelParams.CollectionParams requests for saving a chat item into a collection, with one
 * builder per kind of item, each stamping its own fixed type string from "1" to "6". Every builder
 * copies the sender and channel values unchanged and fills the fields that do not apply to its
 * kind with empty strings or zero, so callers pass only what that kind carries. No network call is
 * made here; the built object is returned for the caller to send.
 */
package com.gartenor.febore.ui.model.message

import com.selsavel.tools.base.BaseViewModel
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRepository

class ChatViewModel(private val repository: RemoteRepository) : BaseViewModel(){
    /**
     * Type "1" keeps url and fileName, with name, address and content blank; it sets the same
     * fields as createCollectionFile, and only the type string differs.
     */
    fun createCollectionMedia(fromUserId:String,
                              channelId:String,
                              channelName:String,
                              url: String,
                              fileName:String): ModelParams.CollectionParams {
        return ModelParams.CollectionParams(
            type = "1",
            url = url,
            name = "",
            address = "",
            fromUserId = fromUserId,
            content = "",
            channelId = channelId,
            channelName = channelName,
            fileName = fileName)
    }

    /**
     * Type "2" carries only the url; fileName is forced to an empty string, unlike the media and
     * file builders.
     */
    fun createCollectionUrl(fromUserId:String,
                            channelId:String,
                            channelName:String,
                            url: String, ): ModelParams.CollectionParams {
        return ModelParams.CollectionParams(
            type = "2",
            url = url,
            name = "",
            address = "",
            fromUserId = fromUserId,
            content = "",
            channelId = channelId,
            channelName = channelName,
            fileName = "")
    }

    fun createCollectionFile(fromUserId:String,
                             channelId:String,
                             channelName:String,
                             url: String,
                             fileName:String): ModelParams.CollectionParams {
        return ModelParams.CollectionParams(
            type = "3",
            url = url,
            name = "",
            address = "",
            fromUserId = fromUserId,
            content = "",
            channelId = channelId,
            channelName = channelName,
            fileName = fileName)
    }

    /**
     * Type "4" puts the text in content and leaves url blank; fileName, lat, lng and duration are
     * not passed, so CollectionParams' own defaults apply to them.
     */
    fun createCollectionChat(fromUserId:String,
                             channelId:String,
                             channelName:String,
                             content:String): ModelParams.CollectionParams {
        return ModelParams.CollectionParams(
            type = "4",
            url = "",
            name = "",
            address = "",
            fromUserId =fromUserId,
            content = content,
            channelId = channelId,
            channelName = channelName
        )
    }

    /**
     * Type "5" carries coordinates plus a place name and address; duration is set to 0 explicitly,
     * while fileName is left to its default.
     */
    fun createCollectionLocation(fromUserId:String,
                                 channelId:String,
                                 channelName:String,
                                 lat:Double,
                                 lng:Double,
                                 name:String,
                                 address:String):ModelParams.CollectionParams{
        return ModelParams.CollectionParams(
            type = "5",
            url = "",
            name = name,
            address = address,
            fromUserId = fromUserId,
            content = "",
            channelId = channelId,
            channelName = channelName,
            lat = lat,
            lng = lng,
            duration = 0)
    }

    /**
     * Type "6" points url at the recording and passes duration through unchanged; lat and lng are
     * set to 0.0.
     */
    fun createCollectionVoice(fromUserId: String,
                              channelId: String,
                              channelName: String,
                              url: String,
                              duration: Int):ModelParams.CollectionParams{
        return ModelParams.CollectionParams(
            type = "6",
            url = url,
            name = "",
            address = "",
            fromUserId = fromUserId,
            content = "",
            channelId = channelId,
            channelName = channelName,
            lat = 0.toDouble(),
            lng = 0.toDouble(),
            duration = duration)
    }

}
