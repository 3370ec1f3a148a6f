/*
 * Feeds a RecyclerView with position rows built from a list of DealListBean. Each bind fills ten
 * TextViews from the row's bean and formats prices with the instrument's price tick read from
 * InstrumentDao. Profit fields are colored red when positive, green when negative and grey at
 * zero. Rows of type "1" only show raw values and get no listeners. The row whose index equals
 * positions is highlighted with its bottom bar shown, and holders are kept per position so
 * setButtonScroll can slide a row's three buttons to offX.
 */
package com.norravio.qihuo.ui.tab2.abpter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.dao.InstrumentValueDao;
import com.norravio.qihuo.databinding.ItemChicangLayoutBinding;
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.dialog.DealFanShouDialog;
import com.norravio.qihuo.ui.tab2.stop.StopProfitLossActivity;
import com.norravio.qihuo.ui.tab2.utilstwo.NumberUtils;
import com.norravio.qihuo.utils.InstrumentUtilsKt;
import com.norravio.qihuo.utils.Toast;

import java.util.HashMap;
import java.util.List;

public class ChiCangAdapter extends RecyclerView.Adapter<ChiCangAdapter.ViewHolder> {

    @Override
    public int getItemCount() {
        return list.size();
    }

    private float newOffX1;
    private float newOffX2;
    private float newOffX3;

    /**
     * Stores the left edge used by the next setButtonScroll call. It does not move any button by
     * itself.
     */
    public void setOffX(int offX) {
        this.offX = offX;
    }

    public int offX;

    private Activity context;

    /**
     * Held by reference, so changes the caller makes to the list show up at the next bind. The
     * adapter itself never adds or removes entries.
     */
    private List<DealListBean> list;


    public ChiCangAdapter(Activity context, List<DealListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Index of the highlighted, expanded row. -1 matches no adapter position, so at first every
     * row is collapsed.
     */
    private int positions = -1;
    public boolean isClickRefresh = false;
    /**
     * Maps each adapter position to the holder last bound there. setButtonScroll uses it to reach
     * a row's buttons by position.
     */
    private HashMap<Integer, ViewHolder> holderHashMap = new HashMap<>();

    /**
     * notifyDataSetChanged is needed because both the old and the new selected row change
     * background and bottom visibility. Passing -1 collapses all rows.
     */
    public void setPositions(int positions) {
        this.positions = positions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView attaches item views itself. The
        // holder then finds its views on the root by id.
        ItemChicangLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_chicang_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads != null && payloads.size() > 0) {
            // Only the first payload is read. A payload that isn't a DealListBean leaves the row
            // as the full bind left it.
            Object obj = payloads.get(0);
            //局部刷新:只更新该 item 的数值
            if (obj instanceof DealListBean) {
                // Values come from the payload bean rather than from list.get(position), so fresh
                // numbers for a row can be passed in as the payload. Background, visibility and
                // listeners are left as they are.
                DealListBean item = (DealListBean) obj;
                if ("1".equals(item.getType())) {
                    holder.tv1.setText("");
                    holder.tv2.setText(item.positionVolume + "");
                    holder.tv3.setText("");
                    holder.tv4.setText("");
                    holder.tv5.setText(item.floatingProfits);
                    holder.tv6.setText("");
                    holder.tv7.setText("");
                    holder.tv8.setText(NumberUtils.amountConversion(Double.parseDouble(item.marketValue)));
                    holder.tv9.setText(item.margin);
                    holder.tv10.setText(item.markToMarketPnl);
                } else {
                    if ("SHORT".equals(item.direction)) {
                        holder.tv1.setText("空");
                        holder.tv1.setTextColor(Color.parseColor("#47B160"));
                    } else if ("LONG".equals(item.direction)) {
                        holder.tv1.setText("多");
                        holder.tv1.setTextColor(Color.parseColor("#FF5656"));
                    } else if ("EMPTY".equals(item.direction)) {
                        holder.tv1.setText("平");
                        holder.tv1.setTextColor(Color.parseColor("#4172FF"));
                    }
                    holder.tv2.setText(item.positionVolume + "");
                    holder.tv3.setText(item.availableVolume);
                    InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(item.instrumentId);
                    String priceTick = "0";
                    if (instrumentBean != null && !StringUtils.isEmpty(instrumentBean.getPriceTick())) {
                        priceTick = instrumentBean.getPriceTick();
                    }

                    holder.tv4.setText(InstrumentUtilsKt.formatString(priceTick, item.averageOpeningPrice));
                    holder.tv5.setText(InstrumentUtilsKt.convertToInt(item.floatingProfits));
                    holder.tv6.setText(InstrumentUtilsKt.formatString(priceTick, item.profitSpread));
                    if (!StringUtils.isEmpty(item.floatingProfitRatio)) {
                        holder.tv7.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(Double.valueOf(item.floatingProfitRatio) * 100)) + "%");
                    }
                    holder.tv8.setText(NumberUtils.amountConversion(Double.parseDouble(InstrumentUtilsKt.formatString(priceTick, item.marketValue))));
                    holder.tv9.setText(InstrumentUtilsKt.convertToInt(item.margin));
                    holder.tv10.setText(InstrumentUtilsKt.convertToInt(item.markToMarketPnl));
                    int floatingProfits = InstrumentUtilsKt.convertStringToInt(item.floatingProfits);
                    if (floatingProfits > 0) {
                        holder.tv5.setTextColor(Color.parseColor("#FF5656"));
                    } else if (floatingProfits < 0) {
                        holder.tv5.setTextColor(Color.parseColor("#47B160"));
                    } else {
                        holder.tv5.setTextColor(Color.parseColor("#666666"));
                    }
                    double profitSpread = InstrumentUtilsKt.convertStringToDouble(item.profitSpread);
                    if (profitSpread > 0) {
                        holder.tv6.setTextColor(Color.parseColor("#FF5656"));
                    } else if (profitSpread < 0) {
                        holder.tv6.setTextColor(Color.parseColor("#47B160"));
                    } else {
                        holder.tv6.setTextColor(Color.parseColor("#666666"));
                    }
                    int markToMarketPnl = InstrumentUtilsKt.convertStringToInt(item.markToMarketPnl);
                    if (markToMarketPnl > 0) {
                        holder.tv10.setTextColor(Color.parseColor("#FF5656"));
                    } else if (markToMarketPnl < 0) {
                        holder.tv10.setTextColor(Color.parseColor("#47B160"));
                    } else {
                        holder.tv10.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Marks the holder non-recyclable so it stays tied to this position, which holderHashMap
        // and setButtonScroll rely on.
        holder.setIsRecyclable(false);
        holderHashMap.put(position, holder);
        if (list.size() > 0) {
            // Only the row equal to positions gets the pink background and the visible bottom bar.
            // Every other row is reset to white with the bar hidden, which clears state left from
            // an earlier selection.
            if (positions == position) {
                holder.item.setBackgroundColor(Color.parseColor("#FFECEE"));
                holder.bottom.setVisibility(View.VISIBLE);
            } else {
                holder.item.setBackgroundColor(Color.parseColor("#FFffff"));
                holder.bottom.setVisibility(View.GONE);
            }
            DealListBean item = list.get(position);
            // Type "1" rows show volume, floating profit, market value, margin and mark-to-market
            // values as given, blank the other fields, and get no click listeners below.
            // marketValue must parse as a double here, or parseDouble throws.
            if ("1".equals(item.getType())) {
                holder.tv1.setText("");
                holder.tv2.setText(item.positionVolume + "");
                holder.tv3.setText("");
                holder.tv4.setText("");
                holder.tv5.setText(item.floatingProfits);
                holder.tv6.setText("");
                holder.tv7.setText("");
                holder.tv8.setText(NumberUtils.amountConversion(Double.parseDouble(item.marketValue)));
                holder.tv9.setText(item.margin);
                holder.tv10.setText(item.markToMarketPnl);
            } else {
                // Direction labels: SHORT shows 空 in green, LONG shows 多 in red, EMPTY shows 平 in
                // blue. Any other value leaves tv1's text and color unchanged.
                if ("SHORT".equals(item.direction)) {
                    holder.tv1.setText("空");
                    holder.tv1.setTextColor(Color.parseColor("#47B160"));
                } else if ("LONG".equals(item.direction)) {
                    holder.tv1.setText("多");
                    holder.tv1.setTextColor(Color.parseColor("#FF5656"));
                } else if ("EMPTY".equals(item.direction)) {
                    holder.tv1.setText("平");
                    holder.tv1.setTextColor(Color.parseColor("#4172FF"));
                }
                holder.tv2.setText(item.positionVolume + "");
                holder.tv3.setText(item.availableVolume);
                // The instrument's price tick drives the formatting of prices. When the instrument
                // isn't in InstrumentDao or has no tick, "0" is passed to formatString instead.
                InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(item.instrumentId);
                String priceTick = "0";
                if (instrumentBean != null && !StringUtils.isEmpty(instrumentBean.getPriceTick())) {
                    priceTick = instrumentBean.getPriceTick();
                }

                holder.tv4.setText(InstrumentUtilsKt.formatString(priceTick, item.averageOpeningPrice));
                holder.tv5.setText(InstrumentUtilsKt.convertToInt(item.floatingProfits));
                holder.tv6.setText(InstrumentUtilsKt.formatString(priceTick, item.profitSpread));
                // The ratio is stored as a fraction and shown as a percent: "0.5" becomes 50.0,
                // which is formatted with the price tick and then suffixed with %. An empty ratio
                // leaves tv7 untouched.
                if (!StringUtils.isEmpty(item.floatingProfitRatio)) {
                    holder.tv7.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(Double.valueOf(item.floatingProfitRatio) * 100)) + "%");
                }
                // Market value is formatted first and then parsed back to a double for
                // amountConversion, so formatString's output must be a plain number.
                holder.tv8.setText(NumberUtils.amountConversion(Double.parseDouble(InstrumentUtilsKt.formatString(priceTick, item.marketValue))));
                holder.tv9.setText(InstrumentUtilsKt.convertToInt(item.margin));
                holder.tv10.setText(InstrumentUtilsKt.convertToInt(item.markToMarketPnl));
                // The sign of each profit field picks its color: red above zero, green below zero,
                // grey at zero. Floating profit and mark-to-market are compared as ints, and
                // profit spread as a double.
                int floatingProfits = InstrumentUtilsKt.convertStringToInt(item.floatingProfits);
                if (floatingProfits > 0) {
                    holder.tv5.setTextColor(Color.parseColor("#FF5656"));
                } else if (floatingProfits < 0) {
                    holder.tv5.setTextColor(Color.parseColor("#47B160"));
                } else {
                    holder.tv5.setTextColor(Color.parseColor("#666666"));
                }
                double profitSpread = InstrumentUtilsKt.convertStringToDouble(item.profitSpread);
                if (profitSpread > 0) {
                    holder.tv6.setTextColor(Color.parseColor("#FF5656"));
                } else if (profitSpread < 0) {
                    holder.tv6.setTextColor(Color.parseColor("#47B160"));
                } else {
                    holder.tv6.setTextColor(Color.parseColor("#666666"));
                }
                int markToMarketPnl = InstrumentUtilsKt.convertStringToInt(item.markToMarketPnl);
                if (markToMarketPnl > 0) {
                    holder.tv10.setTextColor(Color.parseColor("#FF5656"));
                } else if (markToMarketPnl < 0) {
                    holder.tv10.setTextColor(Color.parseColor("#47B160"));
                } else {
                    holder.tv10.setTextColor(Color.parseColor("#666666"));
                }


                // Opens the contract page only when the instrument still exists in InstrumentDao
                // and its value record is found. A missing instrument shows a toast saying the
                // contract has been delivered; a missing value record does nothing.
                holder.tab1.setOnClickListener(v -> {
                    InstrumentBean contract = InstrumentDao.queryOneOfNull(item.instrumentId);
                    if (contract == null) {
                        Toast.show("【合约代码】已经交割");
                        return;
                    }
                    InstrumentValueBean bean = InstrumentValueDao.queryDataForInstrumentId(item.instrumentId);
                    if (bean != null) {
                        SingleContractActivity.start(context, bean);
                    }
                });
                holder.tab2.setOnClickListener(v -> {
                    StopProfitLossActivity.start(context, item);
                });
                holder.tab3.setOnClickListener(v -> {
                    new DealFanShouDialog(context, item, 1).show();
                });
                // Reports the position captured at bind time, so the value stays current only if
                // the row is rebound after list changes. Nothing happens while no listener is set.
                holder.item.setOnClickListener(v -> {
                    if (!"1".equals(item.getType())) {
                        if (onClickListening != null) {
                            onClickListening.onBottomClick(position);
                        }
                    }

                });
            }

        }
    }


    /**
     * 从 offX 起依次排开该位置的三个按钮,按钮间隔 8dp
     *
     * @param position 列表位置
     */
    public void setButtonScroll(int position) {
        // position must have been bound at least once, otherwise the map returns null and the next
        // line throws. Example: with offX 0, tab1 100 px wide, tab2 120 px wide and 8dp equal to
        // 24 px, tab1 lands at 0, tab2 at 124 and tab3 at 268.
        ViewHolder viewHolder = holderHashMap.get(position);
        int tab1X = viewHolder.tab1.getWidth() + SizeUtils.dp2px(8);
        int tab2X = viewHolder.tab2.getWidth() + SizeUtils.dp2px(8);
        viewHolder.tab1.setX(offX);
        viewHolder.tab2.setX(offX + tab1X);
        viewHolder.tab3.setX(offX + tab1X + tab2X);
    }

    // 每个位置各用一种 viewType
    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so RecyclerView never hands a
        // holder built for one position to another. onCreateViewHolder ignores viewType and
        // inflates the same layout for all rows.
        return position;
    }

    /**
     * Looks up the row's views by id once per holder, so binds don't search the view tree again.
     * tab1 to tab3 are the three buttons that setButtonScroll lays out.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout item;
        LinearLayout bottom;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv7;
        TextView tv8;
        TextView tv9;
        TextView tv10;
        SuperTextView tab1;
        SuperTextView tab2;
        SuperTextView tab3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            bottom = itemView.findViewById(R.id.bottom);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            tv6 = itemView.findViewById(R.id.tv6);
            tv7 = itemView.findViewById(R.id.tv7);
            tv8 = itemView.findViewById(R.id.tv8);
            tv9 = itemView.findViewById(R.id.tv9);
            tv10 = itemView.findViewById(R.id.tv10);
            tab1 = itemView.findViewById(R.id.tab1);
            tab2 = itemView.findViewById(R.id.tab2);
            tab3 = itemView.findViewById(R.id.tab3);

        }
    }


    /**
     * Callback for taps on rows not of type "1", receiving the row's bind-time position.
     */
    public interface OnClickListening {
        void onBottomClick(int position);
    }

    /**
     * Null until setOnClickListening is called; row taps are ignored while it stays null.
     */
    public OnClickListening onClickListening;

    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }
}
