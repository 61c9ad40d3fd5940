/*
 * Mutable search-request parameters; most filters default to "-1", and paging starts at current 1
 * with size 30.
 */
package com.evdara.bbzf.model

class SeachUpData {


    var keyWords: String = ""
    var categoryId: String = "-1"
    var districtId: String = "-1"//地区 区县id
    var avgPrice: String = "-1"//均价
    var current: Int = 1
    var size: Int = 30
    var decoration: String = "-1"//装修
    var room: String = "-1"//居室
    var area: String = "-1"//面积
    var totalPrice: String = "-1"//总价
    var rentPrice: String = "-1"//租金
    /**
     * These three default to empty rather than "-1".
     */
    var ids: String = ""
    var tag: String = ""
    var data: String = ""
}
