/*
 * Mutable holder for a tag, position and data; position stays -1 until it is set, and as a plain
 * class it compares by identity.
 */
package com.evdara.bbzf.model.event

class PopSelectEvent(){
    var tag =""
    var position=-1
    var data=""
}
