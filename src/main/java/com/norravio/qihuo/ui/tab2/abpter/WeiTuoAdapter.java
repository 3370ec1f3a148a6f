/*
 * Shows order records in a RecyclerView, one row per DealListBean. Each row shows the status text,
 * a colored direction label, the order price and the filled price, the ordered, filled and
 * cancelable quantities, and the time. Both prices are formatted with the tick size that
 * InstrumentDao returns for the row's instrument.
 */
package com.norravio.qihuo.ui.tab2.abpter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.databinding.ItemWeiTuoLayoutBinding;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.utils.InstrumentUtilsKt;

import java.util.List;

public class WeiTuoAdapter extends RecyclerView.Adapter<WeiTuoAdapter.ViewHolder> {

    private Activity context;
    private List<DealListBean> list;

    public WeiTuoAdapter(Activity context, List<DealListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public WeiTuoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWeiTuoLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_wei_tuo_layout, parent, false);
        ViewHolder vh = new ViewHolder(binding.getRoot());
        return vh;
    }

    @Override
    public void onBindViewHolder(WeiTuoAdapter.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        ItemWeiTuoLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (list.size() > 0) {
            DealListBean bean = list.get(position);
            // The status text is shown as given by the bean, with no mapping.
            binding.tv1.setText(bean.statusDesc);
            // Direction codes other than SHORT, LONG and EMPTY leave tv2 with its layout text and
            // color.
            if ("SHORT".equals(bean.direction)) {
                binding.tv2.setText("空");
                binding.tv2.setTextColor(Color.parseColor("#47B160"));
            } else if ("LONG".equals(bean.direction)) {
                binding.tv2.setText("多");
                binding.tv2.setTextColor(Color.parseColor("#FF5656"));
            } else if ("EMPTY".equals(bean.direction)) {
                binding.tv2.setText("平");
                binding.tv2.setTextColor(Color.parseColor("#4172FF"));
            }
            binding.tv3.setText(bean.tradeActionDesc);

            InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(bean.instrumentId);
            // The tick falls back to "0" when the instrument is not in the local table or its tick
            // is empty.
            String priceTick = "0";
            if (instrumentBean != null) {
                if (!TextUtils.isEmpty(instrumentBean.getPriceTick())) {
                    priceTick = instrumentBean.getPriceTick();
                }
            }
            // An empty order price is passed as "0", so formatString always receives a non-empty
            // string.
            binding.tv4.setText(InstrumentUtilsKt.formatString(priceTick, StringUtils.isEmpty(bean.price) ? "0" : bean.price));
            double price = 0;
            if (!StringUtils.isEmpty(bean.filledPrice)) {
                // An empty filled price gives 0. A non-numeric one makes parseDouble throw
                // NumberFormatException.
                price = Double.parseDouble(bean.filledPrice);
            }
            binding.tv8.setText(InstrumentUtilsKt.coverItem2(price, priceTick));
            binding.tv5.setText(bean.quantity);
            binding.tv6.setText(InstrumentUtilsKt.convertToInt(bean.filledQuantity));
            binding.tv7.setText(bean.cancelableQuantity);
            // A time containing "-" is treated as date, space, time, and only the time part after
            // the first space is shown.
            if (bean.createTime.contains("-")) {
                binding.tv9.setText(bean.createTime.split(" ")[1]);
            } else {
                binding.tv9.setText(bean.createTime);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only rebound at
        // the position it was made for.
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
