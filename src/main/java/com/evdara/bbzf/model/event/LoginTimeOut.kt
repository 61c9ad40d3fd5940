package com.evdara.bbzf.model.event

/**
 * 登录超时(code 20013)
 */
class LoginTimeOut
