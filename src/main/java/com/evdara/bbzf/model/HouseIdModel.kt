/*
 * Mutable name and id pair, both strings defaulting to empty.
 */
package com.evdara.bbzf.model

class HouseIdModel {


    var name: String = ""
    var id: String = ""


}
