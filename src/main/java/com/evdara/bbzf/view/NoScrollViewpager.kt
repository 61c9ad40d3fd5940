/*
 * ViewPager that turns off user swiping: it never intercepts touches from its children and never
 * handles touches sent to itself, so page changes must come from code such as setCurrentItem.
 */
package com.evdara.bbzf.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class NoScrollViewpager : ViewPager {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
      return false
    }
    /**
     * Returning false here also stops the rest of that gesture's events from being sent to the
     * pager.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
            return false
    }
}
