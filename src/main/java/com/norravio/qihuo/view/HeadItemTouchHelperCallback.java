package com.norravio.qihuo.view;

import com.norravio.qihuo.adapter.HeadSetAdapter;
import com.norravio.qihuo.listener.OnDragFinishListener;

/**
 * 行情表头设置列表的上下拖动：拖动中逐步移动条目，松手后把起止位置报给外部一次
 */
public class HeadItemTouchHelperCallback extends MyItemTouchHelperCallback {

    public HeadItemTouchHelperCallback(HeadSetAdapter adapter, OnDragFinishListener listener) {
        super(adapter::onMove, listener);
    }
}
