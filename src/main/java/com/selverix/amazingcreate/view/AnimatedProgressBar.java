package com.selverix.amazingcreate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The page load progress bar under the browser's toolbar.
 */
public class AnimatedProgressBar extends ProgressBar {

    /**
     * Layout inflation calls this two-argument constructor, so XML use needs it.
     */
    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
