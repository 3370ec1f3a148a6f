/*
 * onItemViewHolderCreated wires listeners once per holder, and convert fills a row on every bind,
 * passing the head maps to HeadHqUtils for the scrolling columns. A scroll in any row records
 * offestX and forwards the offset to the scroll listener; refreshLayout then lets rebound rows
 * restore that offset. Taps and long presses on the scrolling part are read by a GestureDetector
 * fed from the scroll view's touch stream. downX and downY are shared by all rows and hold the
 * last press.
 */
package com.norravio.qihuo.adapter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.listener.OnClickListener;
import com.norravio.qihuo.listener.OnTabLongClickListener;
import com.norravio.qihuo.listener.OnTabScrollViewListener;
import com.norravio.qihuo.utils.HeadHqUtils;
import com.norravio.qihuo.view.CustomizeScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 行情列表：左侧名称代码固定，右侧七列在 stockScrollView 里横向滚动，列的顺序和显示由 updateHead 给出。
 * 横向区域会吃掉触摸，所以它的点击和长按由这里识别后交给外部。
 */
public class InstrumentAdapter extends BaseQuickAdapter<InstrumentValueBean, BaseViewHolder> {

    /** 已绑定过的行，表头滚动时逐个跟随 */
    public List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    /** 当前横向偏移 */
    public int offestX = 0;
    /** 手指最后按下的屏幕坐标，长按弹窗的位置 */
    public int downX = 0;
    public int downY = 0;
    /** 为 true 时重新绑定的行都回到当前横向偏移 */
    public boolean refreshLayout = false;

    /**
     * Start empty, so rows bound before updateHead still get a pair of maps.
     */
    private LinkedHashMap<Integer, String> headSeqMap = new LinkedHashMap<>();
    private LinkedHashMap<String, Boolean> headShowMap = new LinkedHashMap<>();
    /**
     * Listeners stay null until set; each use checks for null, so an unset listener makes that
     * gesture do nothing.
     */
    private OnTabScrollViewListener onTabScrollViewListener;
    private OnTabLongClickListener onTabLongClickListener;
    private OnClickListener onClickListener;

    public InstrumentAdapter() {
        super(R.layout.instrument_item);
    }

    public void setRefreshLayout(boolean refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener listener) {
        this.onTabScrollViewListener = listener;
    }

    public void setOnTabLongClickListener(OnTabLongClickListener listener) {
        this.onTabLongClickListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    //更新显示表头的函数
    @SuppressLint("NotifyDataSetChanged")
    public void updateHead(LinkedHashMap<Integer, String> headSeqMap, LinkedHashMap<String, Boolean> headShowMap) {
        // The caller's maps are kept by reference, not copied.
        this.headSeqMap = headSeqMap;
        this.headShowMap = headShowMap;
        // Does a full rebind, since every row's columns may change.
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // 整行记录按下位置（不消费），供长按弹窗定位
        holder.itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
            }
            return false;
        });
        CustomizeScrollView scrollView = holder.getView(R.id.stockScrollView);
        scrollView.setViewListener((l, t, oldl, oldt) -> {
            // l is the new horizontal offset of the row that scrolled.
            offestX = l;
            if (onTabScrollViewListener != null) {
                onTabScrollViewListener.scrollTo(l, t);
            }
        });
        // One detector per holder, created once and reused for every item the holder shows.
        GestureDetector detector = new GestureDetector(holder.itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // The position is read at tap time because the holder is rebound to other items; a
                // negative or out-of-range position is ignored.
                int position = holder.getLayoutPosition();
                if (onClickListener != null && position >= 0 && position < getData().size()) {
                    onClickListener.onClick(getItem(position));
                }
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                int position = holder.getLayoutPosition();
                if (onTabLongClickListener != null && position >= 0 && position < getData().size()) {
                    // The listener gets the item, the row's ll_root view and the last press
                    // coordinates.
                    onTabLongClickListener.onLongClick(getItem(position), holder.getView(R.id.ll_root), downX, downY);
                }
            }
        });
        // 只旁听手势，滚动仍由 scrollView 自己处理
        scrollView.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InstrumentValueBean item) {
        holder.setText(R.id.tv_name, item.getInstrumentName() == null ? "" : item.getInstrumentName());
        holder.setText(R.id.tv_code, item.getInstrumentId() == null ? "" : item.getInstrumentId());
        // The main icon shows only when isDominant is exactly 1; null or any other value hides it.
        holder.setGone(R.id.iv_main, item.isDominant() == null || item.isDominant() != 1);
        HeadHqUtils.INSTANCE.getComputeOfAdapterItem(headSeqMap, headShowMap, holder, item);
        // Each holder enters the list once, however often it is rebound.
        if (!recyclerViewHolder.contains(holder)) {
            recyclerViewHolder.add(holder);
        }
        CustomizeScrollView scrollView = holder.getView(R.id.stockScrollView);
        if (refreshLayout) {
            // post runs the scroll after the pending layout, so it applies to the rebound row's
            // measured content.
            scrollView.post(() -> scrollView.scrollTo(offestX, 0));
        }
    }
}
