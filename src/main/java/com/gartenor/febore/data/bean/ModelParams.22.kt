package com.gartenor.febore.data.bean

// Nested holder classes for blind box requests, covering the making, updating, listing,
// details and leaving data.
class ModelParams {
    data class MakingBlindBox(
        var userId: String = "",
        var file : String = "",
        var content : String = "",
        var coverFile : String = "",
        var type : String = "") {
    }

    /**
     * Unlike MakingBlindBox, this carries no userId or type, and every field defaults to an empty
     * string, so a partly filled instance can be built with named arguments.
     */
    data class UpdateBlindBox(
        var id: String = "",
        var file : String = "",
        var content : String = "",
        var coverFile : String = "",)

    /**
     * pageSize defaults to 20 when left out; pageNum has no default and must always be given.
     */
    data class BlindBoxList(var type: String,
                      var userId : String,
                      var pageNum : Int,
                      var pageSize : Int = 20
                      ) {
    }

    data class BlindBoxDetails(var id: String) {
    }

    data class BlindBoxLeavingList(var id: String,
                            var userId : String,
                            var pageNum : Int,
                            var pageSize : Int = 20) {
    }

    /**
     * No field has a default, so all six values must be supplied, even an empty file or address.
     */
    data class BlindBoxLeaving(var dataId: String,
                               var userId: String,
                               var content: String,
                               var lastId: String,
                               var file: String,
                               var address: String) {

    }
}
