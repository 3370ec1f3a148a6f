/*
 * Fills each row of the contract picker from one InstrumentValueBean; convert runs each time the
 * list binds a row to an item.
 */
package com.norravio.qihuo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentValueBean;

import org.jetbrains.annotations.NotNull;

/**
 * The favourite contracts in the contract screen's picker: name, code and the main-contract mark.
 */
public class InstrumentDialogAdapter extends BaseQuickAdapter<InstrumentValueBean, BaseViewHolder> {

    public InstrumentDialogAdapter() {
        super(R.layout.adapter_instrument_dialog);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, InstrumentValueBean item) {
        // A null name or code becomes empty text, so a reused row never keeps an earlier item's
        // value.
        holder.setText(R.id.tv_name, item.getInstrumentName() == null ? "" : item.getInstrumentName());
        holder.setText(R.id.tv_code, item.getInstrumentId() == null ? "" : item.getInstrumentId());
        // The mark shows only when isDominant is exactly 1; null or any other value hides it.
        holder.setGone(R.id.iv_main, item.isDominant() == null || item.isDominant() != 1);
    }
}
