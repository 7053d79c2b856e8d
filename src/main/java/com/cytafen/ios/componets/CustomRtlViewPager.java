/*
 * Gates both touch entry points on one flag. When the flag is off, the pager neither intercepts
 * nor handles swipes, but page changes made from code still work.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * Right-to-left aware pager whose swiping can be switched off, leaving page changes to code.
 */
public class CustomRtlViewPager extends RtlViewPager {

    private boolean pagingEnabled = true;

    public CustomRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits: when paging is disabled, super never sees the event, so no drag starts
        // and false lets the touch go elsewhere.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here also leaves the gesture to child views.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
