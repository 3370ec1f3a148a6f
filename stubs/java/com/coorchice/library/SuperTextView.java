// Stand-in (stubs/) for SuperTextView (com.coorchice.library): the app only uses it as a TextView
// in layouts (click listener, width, x), so it is a plain TextView subclass. Not the real library.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom attributes such as corners and strokes are ignored here, so it draws exactly like a
 * TextView, unlike the SuperTextView library, which draws them.
 */
public class SuperTextView extends TextView {
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
