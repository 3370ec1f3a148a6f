package com.norravio.qihuo.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of the trade-details lists, which scroll to their newest row.
 */
public class LoopingLinearLayoutManager extends LinearLayoutManager {

    public LoopingLinearLayoutManager(Context context) {
        super(context);
    }
}
