/*
 * Mutable data class carrying a tag, type, position and string data; equality compares all four
 * fields.
 */
package com.evdara.bbzf.model.event

data class CalculatSelectEvent(
    var tag:String,
    var type:Int,
    var position:Int,
    var data:String
)
