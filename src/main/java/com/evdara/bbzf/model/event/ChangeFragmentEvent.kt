package com.evdara.bbzf.model.event

/**
 * 登录或退出后切换"我的"页面
 */
class ChangeFragmentEvent
