package com.evdara.bbzf.model

/**
 * 踩盘视频，videoUrl 也作为缩略图加载
 */
class VideoListModel {
    /**
     * Starts as an empty string, not null, and can be reassigned freely.
     */
    var videoUrl: String = ""
}
