/*
 * Shows pending orders in a RecyclerView and lets the user select one row, which is then
 * highlighted and shows a panel of three action buttons. The caller moves the selection with
 * setPositions, which rebinds every row. Taps on the buttons and on the row go to an
 * OnClickListening callback with the bound position. The adapter remembers the last holder bound
 * at each position, so setButtonScroll can move that row's buttons sideways by the offset set
 * through setOffX. The tick size looked up while binding is written back onto each bean.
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

import com.blankj.utilcode.util.SizeUtils;
import com.coorchice.library.SuperTextView;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.dao.InstrumentValueDao;
import com.norravio.qihuo.databinding.ItemGuadanLayoutBinding;
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.utils.InstrumentUtilsKt;
import com.norravio.qihuo.utils.Toast;

import java.util.HashMap;
import java.util.List;

public class GuaDanAdapter extends RecyclerView.Adapter<GuaDanAdapter.ViewHolder> {

    private Activity context;
    private List<DealListBean> list;
    /**
     * Horizontal pixel start of the first action button, used only by setButtonScroll.
     */
    private int offX;
    /**
     * Index of the selected row. -1 means none, since no position equals -1.
     */
    private int positions = -1;
    /**
     * Maps each position to the holder last bound there. Entries are overwritten on rebind and
     * never removed.
     */
    private HashMap<Integer, ViewHolder> holderHashMap = new HashMap<>();

    public GuaDanAdapter(Activity context, List<DealListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOffX(int offX) {
        this.offX = offX;
    }

    public void setPositions(int positions) {
        this.positions = positions;
        // The full rebind is needed because the old selected row must also lose its highlight and
        // hide its button panel.
        notifyDataSetChanged();
    }

    @Override
    public GuaDanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGuadanLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_guadan_layout, parent, false);
        ViewHolder vh = new ViewHolder(binding.getRoot());
        return vh;
    }

    @Override
    public void onBindViewHolder(GuaDanAdapter.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        ItemGuadanLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The holder is recorded here so setButtonScroll can later reach the views of this exact
        // row.
        holderHashMap.put(position, holder);

        if (list.size() > 0) {
            DealListBean bean = list.get(position);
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
            // The tick is reset and then stored on the bean itself. The caller's list holds the
            // same bean objects, so the value stays with them after binding.
            bean.priceTick = "0";
            InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(bean.instrumentId);
            if (instrumentBean != null) {
                if (!TextUtils.isEmpty(instrumentBean.getPriceTick())) {
                    bean.priceTick = instrumentBean.getPriceTick();
                }
            }
            binding.tv3.setText(InstrumentUtilsKt.formatString(bean.priceTick, bean.price));
            binding.tv4.setText(bean.quantity);
            binding.tv5.setText(bean.cancelableQuantity);
            // A value containing "-" is taken as date, space, time, and only the part after the
            // first space is shown. For example "yyyy-MM-dd HH:mm:ss" shows "HH:mm:ss".
            if (bean.createTime.contains("-")) {
                binding.tv6.setText(bean.createTime.split(" ")[1]);
            } else {
                binding.tv6.setText(bean.createTime);
            }
            // Only the selected row gets the tinted background and the visible bottom panel. Every
            // other row is reset, because bind sets both states explicitly.
            if (positions == position) {
                binding.item.setBackgroundColor(Color.parseColor("#FFECEE"));
                binding.bottom.setVisibility(View.VISIBLE);
            } else {
                binding.item.setBackgroundColor(Color.parseColor("#FFffff"));
                binding.bottom.setVisibility(View.GONE);
            }

            // Each listener captures the instrument and position from this bind. They stay valid
            // because each position has its own view type and holder.
            binding.tab1.setOnClickListener(view -> {
                // A missing instrument in the local table makes this button show a toast instead
                // of opening the contract screen.
                if (instrumentBean == null) {
                    Toast.show("【合约代码】已经交割");
                    return;
                }
                // The contract screen opens only when quote data exists for the instrument.
                // Otherwise the tap does nothing.
                InstrumentValueBean instrumentValueBean = InstrumentValueDao.queryDataForInstrumentId(bean.instrumentId);
                if (instrumentValueBean != null) {
                    SingleContractActivity.start(context, instrumentValueBean);
                }
            });
            // The second button reports onChangeOrderItemClick, the third onItemClick, and a tap
            // on the row body onBottomClick. Each does nothing while no listener is set.
            binding.tab2.setOnClickListener(view -> {
                if(onClickListening!=null) {
                    onClickListening.onChangeOrderItemClick(position);
                }
            });
            binding.tab3.setOnClickListener(view -> {
                if(onClickListening!=null){
                    onClickListening.onItemClick(position);
                }
            });
            binding.item.setOnClickListener(view -> {
                if(onClickListening!=null){
                    onClickListening.onBottomClick(position);
                }
            });
        }
    }

    /**
     * This must be called for a position that has already been bound, because it reads the holder
     * from holderHashMap. It lays the three buttons out left to right starting at offX, each
     * followed by an 8 dp gap.
     */
    public void setButtonScroll(int position) {
        ViewHolder holder = holderHashMap.get(position);
        // For example, with offX 100, tab1 120 px wide and 8 dp equal to 24 px, tab1 sits at x 100
        // and tab2 at 244. tab3 sits at 244 plus tab2's width plus 24.
        int width1 = holder.tab1.getWidth() + SizeUtils.dp2px(8);
        int width2 = holder.tab2.getWidth() + SizeUtils.dp2px(8);
        holder.tab1.setX(offX);
        holder.tab2.setX(offX + width1);
        holder.tab3.setX(offX + width1 + width2);

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are never shared
        // between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Keeps direct references to the three buttons so setButtonScroll can read their widths and
     * set their x without a binding lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        SuperTextView tab1;
        SuperTextView tab2;
        SuperTextView tab3;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tab1 = view.findViewById(R.id.tab1);
            tab2 = view.findViewById(R.id.tab2);
            tab3 = view.findViewById(R.id.tab3);
        }

    }

    /**
     * Receives row and button taps. It may stay null, and every call site checks for that.
     */
    public OnClickListening onClickListening;

    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }

    public interface OnClickListening {
        void onItemClick(int position);

        void onBottomClick(int position);

        void onChangeOrderItemClick(int position);
    }
}
