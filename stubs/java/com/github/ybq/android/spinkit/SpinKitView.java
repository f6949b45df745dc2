/*
 * Stand-in for the SpinKit library's SpinKitView (no registry here serves that library): a
 * ProgressBar that shows the style drawable handed to setIndeterminateDrawable.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
