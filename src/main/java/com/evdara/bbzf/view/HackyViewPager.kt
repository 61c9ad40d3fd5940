/*
 * ViewPager whose touch interception catches an IllegalArgumentException thrown by the base class
 * and answers false, so that touch is not taken by the pager.
 */
package com.evdara.bbzf.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class HackyViewPager : ViewPager {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // False leaves the event with the child views instead of throwing.
            return false
        }

    }

}
