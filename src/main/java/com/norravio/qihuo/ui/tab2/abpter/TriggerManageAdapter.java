package com.norravio.qihuo.ui.tab2.abpter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.databinding.ItemLossprofitStopManageBinding;
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean;
import com.norravio.qihuo.utils.InstrumentUtilsKt;

import java.util.List;

/**
 * Lists condition orders in a RecyclerView, one row per ConditionOrderBean. Each bind turns the
 * bean's code fields into readable text: the trigger condition, the action, the validity and the
 * running state. Tap callbacks hand the whole bean to an OnClickListening implementation. The tick
 * size found while building a price condition is reused to format a limit price later in the same
 * bind.
 */
public class TriggerManageAdapter extends RecyclerView.Adapter<TriggerManageAdapter.ViewHolder> {

    private Context context;
    private List<ConditionOrderBean> list;

    public TriggerManageAdapter(Context context, List<ConditionOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TriggerManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLossprofitStopManageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_lossprofit_stop_manage, parent, false);
        ViewHolder vh = new ViewHolder(binding.getRoot());
        return vh;
    }

    @Override
    public void onBindViewHolder(TriggerManageAdapter.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        ItemLossprofitStopManageBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (list.size() > 0) {
            ConditionOrderBean bean = list.get(position);
            // An empty instrument name falls back to showing the instrument id.
            if (!TextUtils.isEmpty(bean.instrumentName)){
                binding.title.setText(bean.instrumentName);
            }else{
                binding.title.setText(bean.instrumentId);
            }
            // Every hyphen is stripped, so a "yyyy-MM-dd" date part becomes "yyyyMMdd".
            binding.time.setText(bean.createTime.replaceAll("-",""));

            // Tick size is only looked up for price conditions with a trigger price
            String priceTick = "0";
            // Any condition type containing "PRICE" is shown as a comparison against the latest
            // price. All other types show the trigger time instead.
            if(bean.conditionType.contains("PRICE")){
                StringBuilder stringBuilder = new StringBuilder("条件：最新价");
                // A priceLimit outside the four listed codes adds no comparator. Like every string
                // switch here, a null value throws NullPointerException.
                switch(bean.priceLimit){
                    case "LESS_EQUAL":stringBuilder.append("≤");break;
                    case "GREATER_EQUAL":stringBuilder.append("≥");break;
                    case "LESS":stringBuilder.append("<");break;
                    case "GREATER":stringBuilder.append(">");break;
                }
                // With an instrument tick, GREATER_EQUAL and trigger "3500" give the condition
                // label, then ≥, then formatString(tick, "3500"). An unknown instrument formats
                // with "0".
                if (!TextUtils.isEmpty(bean.triggerPrice)){
                    InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(bean.instrumentId);
                    if (instrumentBean != null) {
                        // The tick is kept only when the instrument is found. Otherwise priceTick
                        // stays "0", and the LIMIT_PRICE text below formats with it.
                        priceTick = instrumentBean.getPriceTick();
                        stringBuilder.append(InstrumentUtilsKt.formatString(priceTick, bean.triggerPrice));
                    }else{
                        stringBuilder.append(InstrumentUtilsKt.formatString("0", bean.triggerPrice));
                    }
                }
                binding.price.setText(stringBuilder.toString());
            }else{
                binding.price.setText("触发时间："+bean.triggerTime);
            }

            String priceType="";
            switch (bean.priceType){
                case "MARKET_PRICE":priceType="市价";break;
                case "OPPOSITE_PRICE":priceType="对手价";break;
                case "TRIGGER_PRICE":priceType="触发价";break;
                case "LIMIT_PRICE":
                    // Limit prices use the tick found above, so time-based conditions always
                    // format their price with "0".
                    priceType="指定价格"+InstrumentUtilsKt.formatString(priceTick, bean.price);
                    break;
            }
            String direction="";
            switch (bean.direction){
                case "LONG":direction="买";break;
                case "SHORT":direction="卖";break;
            }
            String tradeAction="";
            switch(bean.tradeAction){
                case "OPEN":tradeAction="开";break;
                case "CLOSE":tradeAction="平";break;
                case "BACKHAND":tradeAction="反手";break;
            }
            // For example, MARKET_PRICE, LONG, OPEN and quantity "2" build "市价 买开 2手".
            String content = priceType+" "+direction+tradeAction+" "+bean.quantity+"手";
            SpannableString spannableString = new SpannableString(content);
            // Adding the SpannableString to a string uses only its plain text.
            binding.shouNum.setText("操作："+spannableString);
            // Only CURRENT_TRADING_DAY shows same-day validity. Any other value shows permanent
            // validity.
            if(bean.prescription.equals("CURRENT_TRADING_DAY")){
                binding.typeTv.setText("有效期：当日");
            }else{
                binding.typeTv.setText("有效期：永久有效");
            }
            // The second button offers the opposite action: pause for a running order, run for any
            // other status.
            if (bean.status.equals("RUNNING")) {
                binding.inservice.setText("运行中");
                binding.tab2.setText("暂停");
            }else{
                binding.inservice.setText("暂停");
                binding.tab2.setText("运行");
            }

            // The listeners pass the bound bean rather than its position, so the callback gets the
            // order object itself.
            binding.tab1.setOnClickListener(v -> {
                if (onClickListening != null) {
                    onClickListening.onFinish(bean);
                }
            });

            binding.tab2.setOnClickListener(v -> {
                if (onClickListening != null) {
                    onClickListening.onClick(bean);
                }
            });

            binding.tab3.setOnClickListener(v -> {
                if (onClickListening != null) {
                    onClickListening.onDeleteClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are not shared
        // between positions.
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

    /**
     * May stay null, and each click handler checks for that before calling it.
     */
    public OnClickListening onClickListening;

    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }

    public interface OnClickListening {
        void onFinish(ConditionOrderBean contractsBean);

        void onClick(ConditionOrderBean contractsBean);

        void onDeleteClick(ConditionOrderBean contractsBean);
    }
}
