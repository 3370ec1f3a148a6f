/*
 * Shows deal records in a RecyclerView, one row per DealListBean from the list given to the
 * constructor. Each bind turns the direction code into a colored label and formats the price with
 * the instrument's tick size from InstrumentDao. It also colors the profit/loss value by its sign.
 * The list is held by reference, so the caller edits it and then notifies the adapter.
 */
package com.norravio.qihuo.ui.tab2.abpter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.databinding.ItemDealLayoutBinding;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.utils.InstrumentUtilsKt;

import java.util.List;

public class DealAdapter extends RecyclerView.Adapter<DealAdapter.ViewHolder> {

    private Activity context;
    private List<DealListBean> list;

    public DealAdapter(Activity context, List<DealListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DealAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDealLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_deal_layout, parent, false);
        ViewHolder vh = new ViewHolder(binding.getRoot());
        return vh;
    }

    @Override
    public void onBindViewHolder(DealAdapter.ViewHolder holder, int position) {
        // The holder keeps no binding field, so the binding that DataBindingUtil.inflate attached
        // in onCreateViewHolder is fetched back from the row's root view.
        ItemDealLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The holder is marked non-recyclable, so it is not put back into the shared pool when it
        // scrolls off screen.
        holder.setIsRecyclable(false);
        if (list.size() > 0) {
            DealListBean bean = list.get(position);
            // Direction codes other than SHORT, LONG and EMPTY leave tv1 with the text and color
            // the layout gave it.
            if ("SHORT".equals(bean.direction)) {
                binding.tv1.setText("空");
                binding.tv1.setTextColor(Color.parseColor("#47B160"));
            } else if ("LONG".equals(bean.direction)) {
                binding.tv1.setText("多");
                binding.tv1.setTextColor(Color.parseColor("#FF5656"));
            } else if ("EMPTY".equals(bean.direction)) {
                binding.tv1.setText("平");
                binding.tv1.setTextColor(Color.parseColor("#4172FF"));
            }
            binding.tv2.setText(bean.tradeActionDesc);
            // Rows whose type is "1" skip the price column, so tv3 keeps its layout text for them.
            if (!"1".equals(bean.getType())){
                InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(bean.instrumentId);
                // The tick stays "0" when the instrument is missing from the local table or has an
                // empty tick.
                String priceTick = "0";
                if (instrumentBean != null) {
                    if (!StringUtils.isEmpty(instrumentBean.getPriceTick())) {
                        priceTick = instrumentBean.getPriceTick();
                    }
                }
                double price = 0;
                if (!StringUtils.isEmpty(bean.price)) {
                    // An empty price gives 0, and a non-numeric one makes parseDouble throw
                    // NumberFormatException.
                    price = Double.parseDouble(bean.price);
                }
                binding.tv3.setText(InstrumentUtilsKt.coverItem2(price, priceTick));
            }


            binding.tv4.setText(bean.quantity);
            binding.tv5.setText(InstrumentUtilsKt.convertToInt(bean.marketProfitLoss));
            // The sign picks the color: "12.5" shows red, "-3" green and "0" grey. The red and
            // green are the ones used for long and short.
            double value = InstrumentUtilsKt.convertStringToDouble(bean.marketProfitLoss);
            if (value > 0) {
                binding.tv5.setTextColor(Color.parseColor("#FF5656"));
            } else if (value < 0) {
                binding.tv5.setTextColor(Color.parseColor("#47B160"));
            } else {
                binding.tv5.setTextColor(Color.parseColor("#666666"));
            }

            binding.tv6.setText(bean.fee);
            binding.tv7.setText(bean.createTime);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder made for one
        // position is only bound to that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;

        }

    }
}
