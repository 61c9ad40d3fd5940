/*
 * Mutable record with nullable comment fields, plus three empty-default strings that common joins
 * into one line.
 */
package com.evdara.bbzf.model

class CommonData {


    var createTime: String? = null
    var houseId: String? = null
    var id: String? = null
    var memberId: String? = null
    var memberNickName: String? = null
    var memberPic: String? = null
    var message: String? = null
    var praise: String? = null
    var updateTime: String? = null

    var nearby: String = ""
    var traffic: String = ""
    var env: String = ""
    /**
     * Rebuilt on every read, so later changes to the three parts show up; empty parts still keep
     * their labels.
     */
    val common: String
        get() = "配套$nearby    交通$traffic    环境$env"
}
