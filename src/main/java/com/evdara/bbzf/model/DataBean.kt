/*
 * Mutable record for one listing's details; every field is a String defaulting to empty, except
 * the two tag lists, which stay null until set.
 */
package com.evdara.bbzf.model

class DataBean {


    var id: String = ""
    var name: String = ""
    var code: String = ""//房屋编码
    var categoryId: String = ""
    var categoryName: String = ""
    var desc: String = ""
    /**
     * Amounts are kept as text with their units in separate fields, so any arithmetic needs
     * parsing first.
     */
    var price: String = ""
    var priceUnit: String = ""
    var priceDesc: String = ""
    var totalPrice: String = ""
    var totalPriceUnit: String = ""
    /**
     * Area bounds are text; nothing here checks that minArea does not exceed maxArea.
     */
    var minArea: String = ""
    var maxArea: String = ""
    var pic: String = ""
    var stateDesc: String = ""
    var address: String = ""
    var openTime: String = ""
    /**
     * Coordinates are stored as text and must be parsed before use.
     */
    var lon: String = ""
    var lat: String = ""

    /**
     * Nullable, unlike the other fields; nothing here keeps tags and tagNames the same length.
     */
    var tags: List<Int>? = null
    var tagNames: List<String>? = null

    var districtId: String = ""
    var districtName: String = ""
    var parentDistrictName: String = ""
    var stationName: String = ""

    var developer: String = ""
    var weight: String = ""//权重
    var propertyType: String = ""//物业类型
    var special: String = ""
    var buildType: String = ""
    var decoration: String = ""
    var rightYears: String = ""
    var roundLocation: String = ""
    var cert: String = ""
    var certTime: String = ""
    var forBuild: String = ""
    var around: String = ""
    var submitTime: String = ""
    var landArea: String = ""
    var buildArea: String = ""
    var volumeRate: String = ""
    var greenRate: String = ""
    var parkRate: String = ""
    var totalBuild: String = ""
    var totalHousehold: String = ""
    var propertyCompany: String = ""
    var floorCondition: String = ""
    var saleAddress: String = ""
    var propertyCost: String = ""
    var salePhone: String = ""

}
