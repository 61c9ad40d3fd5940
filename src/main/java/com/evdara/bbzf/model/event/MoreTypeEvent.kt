/*
 * Mutable event payload. type starts at 0, which falls into the non-comment case.
 */
package com.evdara.bbzf.model.event

/**
 * type 为 1 时跳到点评页，其余跳到户型页
 */
class MoreTypeEvent {
    var type = 0
}
