package com.norravio.qihuo.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.qihuo.adapter.OptionalSetAdapter;
import com.norravio.qihuo.listener.OnDragFinishListener;

/**
 * 自选设置列表的上下拖动：拖动中逐步移动条目，松手后把起止位置报给外部一次
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /** Moves one row of the dragged list. */
    interface Mover {
        void onMove(int sourcePosition, int targetPosition);
    }

    private final Mover adapter;
    private final OnDragFinishListener listener;
    private int fromPosition = -1;
    private int toPosition = -1;

    public MyItemTouchHelperCallback(OptionalSetAdapter adapter, OnDragFinishListener listener) {
        this(adapter::onMove, listener);
    }

    MyItemTouchHelperCallback(Mover adapter, OnDragFinishListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (fromPosition == -1) {
            fromPosition = viewHolder.getAdapterPosition();
        }
        toPosition = target.getAdapterPosition();
        adapter.onMove(viewHolder.getAdapterPosition(), toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 松手：有移动过才回调
        if (fromPosition != -1 && fromPosition != toPosition) {
            listener.onFinish(fromPosition, toPosition);
        }
        fromPosition = -1;
        toPosition = -1;
    }
}
