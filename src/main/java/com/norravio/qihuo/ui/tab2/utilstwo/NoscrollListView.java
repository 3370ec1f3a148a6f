/*
 * A ListView that reports the full height of all its rows, so an enclosing scrolling container
 * does the scrolling instead of the list.
 */
package com.norravio.qihuo.ui.tab2.utilstwo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView，高度展开以显示全部条目（如嵌套在ScrollView中使用）
 */
public class NoscrollListView extends ListView {

    public NoscrollListView(Context context) {
        super(context);
    }

    public NoscrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoscrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以AT_MOST和最大可用尺寸测量高度，使列表按全部条目的高度展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is used because MeasureSpec keeps its mode in the top two bits,
        // leaving 30 bits for the size; the width spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
