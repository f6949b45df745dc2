/*
 * Pull-to-refresh container that lets a refresh start only from touches beginning near the top.
 * Each ACTION_DOWN records its y position, and when that lies below the _250sdp dimension the
 * following move events are not intercepted, so child views keep the gesture.
 */
package com.belvabex.ucdemirwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private Float mPrevY;
    private boolean mDeclined;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Don't care about any event except for the first one and moving movements:
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevY = MotionEvent.obtain(ev).getY();
                Log.d("YHY", "position of y :" + mPrevY);
                mDeclined = false; // Clear the decision
                // getY is relative to this view and getDimension returns pixels, so both sides of
                // the comparison use the same unit.
                if(mPrevY>getResources().getDimension(com.intuit.sdp.R.dimen._250sdp)){
                    mDeclined = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mDeclined) {
                    // Ignore any move event until finger is lifted (ACTION_UP):
                    return false;
                }
                break;
        }
        // Accepted moves and all other actions, such as UP and CANCEL, use the default
        // interception logic.
        return super.onInterceptTouchEvent(ev);
    }
}
