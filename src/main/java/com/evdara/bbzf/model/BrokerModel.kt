/*
 * Mutable holder for one broker's details; every field is a String defaulting to empty, never
 * null.
 */
package com.evdara.bbzf.model

class BrokerModel {


    var id: String = ""
    var name: String = ""
    var phone: String = ""
    var score: String = ""
    var card: String = ""
    var year: String = ""
    var roleType: String = ""
    var status: String = ""
    var userImName: String = ""
    var specialPhone: String = ""
    var pic: String = ""

}
