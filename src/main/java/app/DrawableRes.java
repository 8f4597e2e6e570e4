package app;

import com.selverix.amazingcreate.R;

/**
 * The browser's icon drawables, which MainActivity tints to the theme.
 */
public class DrawableRes {
    /**
     * These are resource ids; the caller loads the drawables and tints them.
     */
    public static final int home = R.drawable.ic_action_home;
    public static final int close = R.drawable.ic_close_white_24dp;
}
