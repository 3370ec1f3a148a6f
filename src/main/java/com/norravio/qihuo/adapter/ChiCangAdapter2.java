/*
 * Binds DealListBean rows into the item_chicang_layout list item, filling ten text cells tv1 to
 * tv10 plus a highlight background and a bottom bar. A full bind goes through convert(helper,
 * item). It first paints the selected-row highlight from checkPosition and then writes the cells.
 * A partial bind with a DealListBean payload rewrites only the cells, taking values from that
 * payload and leaving the highlight as it was. Rows whose type is "1" show raw strings and blank
 * several cells, while other rows format prices with the instrument's price tick looked up through
 * InstrumentDao; in both, signed figures turn red above zero, green below zero and grey at zero.
 */
package com.norravio.qihuo.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.utilstwo.NumberUtils;
import com.norravio.qihuo.utils.InstrumentUtilsKt;

import java.util.List;

/**
 * Keeps one piece of its own state, the selected row index, which setCheckPosition writes and the
 * full bind reads.
 */
public class ChiCangAdapter2 extends BaseQuickAdapter<DealListBean, BaseViewHolder> {

    public ChiCangAdapter2() {
        super(R.layout.item_chicang_layout);
    }

    public void updateData(int index, DealListBean orderBean) {

    }

    /**
     * Index of the highlighted row; it starts at -1 and a bound row always has a non-negative
     * position, so nothing is highlighted until setCheckPosition is called.
     */
    private int checkPosition = -1;

    /**
     * Stores the new selection and redraws every row rather than only the old and new ones, so the
     * previous highlight is cleared in the same pass; passing -1 clears the highlight.
     */
    public void setCheckPosition(int positon) {
        this.checkPosition = positon;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DealListBean item, List<?> payloads) {
        if (payloads == null || payloads.size() == 0) {
            convert(helper, item);
        } else {
            Object payload = payloads.get(0);
            if (payload instanceof DealListBean) {
                DealListBean dealListBean = (DealListBean) payload;
                // Type "1" rows: direction, available volume, open price, spread and ratio cells
                // are cleared, and volume, profits, margin and mark-to-market are shown as given,
                // without tick formatting.
                if ("1".equals(dealListBean.getType())) {
                    helper.setText(R.id.tv1, "");
                    helper.setText(R.id.tv2, String.valueOf(dealListBean.positionVolume));
                    helper.setText(R.id.tv3, "");
                    helper.setText(R.id.tv4, "");
                    helper.setText(R.id.tv5, dealListBean.floatingProfits);
                    // The color follows the integer returned by convertStringToInt, while the text
                    // shown is the unconverted string.
                    int anInt = InstrumentUtilsKt.convertStringToInt(dealListBean.floatingProfits);
                    if (anInt > 0) {
                        helper.setTextColor(R.id.tv5, Color.parseColor("#FF5656"));
                    } else if (anInt < 0) {
                        helper.setTextColor(R.id.tv5, Color.parseColor("#47B160"));
                    } else {
                        helper.setTextColor(R.id.tv5, Color.parseColor("#666666"));
                    }

                    helper.setText(R.id.tv6, "");
                    helper.setText(R.id.tv7, "");
                    // Here marketValue goes straight to Double.valueOf, whereas the other branch
                    // formats it to the price tick first.
                    helper.setText(R.id.tv8, NumberUtils.amountConversion(Double.valueOf(dealListBean.marketValue)));
                    helper.setText(R.id.tv9, dealListBean.margin);
                    helper.setText(R.id.tv10, dealListBean.markToMarketPnl);
                    int anInt2 = InstrumentUtilsKt.convertStringToInt(dealListBean.markToMarketPnl);
                    if (anInt2 > 0) {
                        helper.setTextColor(R.id.tv10, Color.parseColor("#FF5656"));
                    } else if (anInt2 < 0) {
                        helper.setTextColor(R.id.tv10, Color.parseColor("#47B160"));
                    } else {
                        helper.setTextColor(R.id.tv10, Color.parseColor("#666666"));
                    }
                } else {
                    // Direction maps SHORT to 空 in green, LONG to 多 in red and EMPTY to 平 in blue;
                    // any other value leaves tv1 with its previous text and color.
                    if ("SHORT".equals(dealListBean.direction)) {
                        helper.setText(R.id.tv1, "空");
                        helper.setTextColor(R.id.tv1, Color.parseColor("#47B160"));

                    } else if ("LONG".equals(dealListBean.direction)) {
                        helper.setText(R.id.tv1, "多");
                        helper.setTextColor(R.id.tv1, Color.parseColor("#FF5656"));

                    } else if ("EMPTY".equals(dealListBean.direction)) {
                        helper.setText(R.id.tv1, "平");
                        helper.setTextColor(R.id.tv1, Color.parseColor("#4172FF"));
                    }

                    helper.setText(R.id.tv2, dealListBean.positionVolume + "");
                    helper.setText(R.id.tv3, dealListBean.availableVolume);
                    // The tick string defaults to "0" when the instrument is not found or has no
                    // tick, and the same fomat is reused for the open price, ratio and market
                    // value cells.
                    InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(dealListBean.instrumentId);
                    String fomat = "0";
                    if (instrumentBean != null && !StringUtils.isEmpty(instrumentBean.getPriceTick())) {
                        fomat = instrumentBean.getPriceTick();
                    }
                    helper.setText(R.id.tv4, InstrumentUtilsKt.formatString(fomat, dealListBean.averageOpeningPrice));

                    // The sign used for coloring comes from convertStringToInt, while the shown
                    // text comes from convertToInt, so text and color are derived by two separate
                    // helpers.
                    int anInt = InstrumentUtilsKt.convertStringToInt(dealListBean.floatingProfits);
                    helper.setText(R.id.tv5, InstrumentUtilsKt.convertToInt(dealListBean.floatingProfits));
                    if (anInt > 0) {
                        helper.setTextColor(R.id.tv5, Color.parseColor("#FF5656"));
                    } else if (anInt < 0) {
                        helper.setTextColor(R.id.tv5, Color.parseColor("#47B160"));
                    } else {
                        helper.setTextColor(R.id.tv5, Color.parseColor("#666666"));
                    }
                    helper.setText(R.id.tv6, dealListBean.profitSpread);
                    // Spread is tested as a double, so a fractional value such as 0.5 still counts
                    // as positive and turns red.
                    double aDouble = InstrumentUtilsKt.convertStringToDouble(dealListBean.profitSpread);
                    if (aDouble > 0) {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#FF5656"));
                    } else if (aDouble < 0) {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#47B160"));
                    } else {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#666666"));
                    }
                    // An empty ratio leaves tv7 unwritten. Otherwise the ratio is scaled to a
                    // percent before tick formatting: "0.5" parses to 0.5, times 100 gives 50.0,
                    // and the string "50.0" is formatted with fomat before "%" is appended.
                    if (!StringUtils.isEmpty((dealListBean.floatingProfitRatio))) {
                        String floatingProfitRatio = String.valueOf(Double.valueOf(dealListBean.floatingProfitRatio) * 100);
                        helper.setText(R.id.tv7, InstrumentUtilsKt.formatString(fomat, floatingProfitRatio) + "%");
                    }

                    // Market value is formatted to the tick first, parsed back to a Double and
                    // then passed to amountConversion for display.
                    helper.setText(R.id.tv8, NumberUtils.amountConversion(Double.valueOf(InstrumentUtilsKt.formatString(fomat, dealListBean.marketValue))));
                    helper.setText(R.id.tv9, InstrumentUtilsKt.convertToInt(dealListBean.margin));

                    helper.setText(R.id.tv10, InstrumentUtilsKt.convertToInt(dealListBean.markToMarketPnl));
                    int anInt2 = InstrumentUtilsKt.convertStringToInt(dealListBean.markToMarketPnl);
                    if (anInt2 > 0) {
                        helper.setTextColor(R.id.tv10, Color.parseColor("#FF5656"));
                    } else if (anInt2 < 0) {
                        helper.setTextColor(R.id.tv10, Color.parseColor("#47B160"));
                    } else {
                        helper.setTextColor(R.id.tv10, Color.parseColor("#666666"));
                    }
                }

            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DealListBean dealListBean) {
        // The highlight is decided only here, by looking the item up in the adapter data and
        // comparing its index with checkPosition. The selected row gets a tinted background and a
        // visible bottom bar; the others get white and a gone bar.
        if (checkPosition == getItemPosition(dealListBean)) {
            helper.setBackgroundColor(R.id.item, Color.parseColor("#FFECEE"));
            helper.setVisible(R.id.bottom, true);
        } else {
            helper.setBackgroundColor(R.id.item, Color.parseColor("#FFFFFF"));
            helper.setGone(R.id.bottom, true);
        }
        // Same two-way split as the payload path, but reading from the bound item itself.
        if ("1".equals(dealListBean.getType())) {
            helper.setText(R.id.tv1, "");
            helper.setText(R.id.tv2, String.valueOf(dealListBean.positionVolume));
            helper.setText(R.id.tv3, "");
            helper.setText(R.id.tv4, "");
            helper.setText(R.id.tv5, dealListBean.floatingProfits);
            int anInt = InstrumentUtilsKt.convertStringToInt(dealListBean.floatingProfits);
            if (anInt > 0) {
                helper.setTextColor(R.id.tv5, Color.parseColor("#FF5656"));
            } else if (anInt < 0) {
                helper.setTextColor(R.id.tv5, Color.parseColor("#47B160"));
            } else {
                helper.setTextColor(R.id.tv5, Color.parseColor("#666666"));
            }

            helper.setText(R.id.tv6, "");
            helper.setText(R.id.tv7, "");
            helper.setText(R.id.tv8, NumberUtils.amountConversion(Double.valueOf(dealListBean.marketValue)));
            helper.setText(R.id.tv9, dealListBean.margin);
            helper.setText(R.id.tv10, dealListBean.markToMarketPnl);
            int anInt2 = InstrumentUtilsKt.convertStringToInt(dealListBean.markToMarketPnl);
            if (anInt2 > 0) {
                helper.setTextColor(R.id.tv10, Color.parseColor("#FF5656"));
            } else if (anInt2 < 0) {
                helper.setTextColor(R.id.tv10, Color.parseColor("#47B160"));
            } else {
                helper.setTextColor(R.id.tv10, Color.parseColor("#666666"));
            }
        } else {
            if ("SHORT".equals(dealListBean.direction)) {
                helper.setText(R.id.tv1, "空");
                helper.setTextColor(R.id.tv1, Color.parseColor("#47B160"));

            } else if ("LONG".equals(dealListBean.direction)) {
                helper.setText(R.id.tv1, "多");
                helper.setTextColor(R.id.tv1, Color.parseColor("#FF5656"));

            } else if ("EMPTY".equals(dealListBean.direction)) {
                helper.setText(R.id.tv1, "平");
                helper.setTextColor(R.id.tv1, Color.parseColor("#4172FF"));
            }

            helper.setText(R.id.tv2, dealListBean.positionVolume + "");
            helper.setText(R.id.tv3, dealListBean.availableVolume);
            // Looked up through InstrumentDao on every bind of a row whose type is not "1", to
            // fetch the instrument's price tick for formatting.
            InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(dealListBean.instrumentId);
            String fomat = "0";
            if (instrumentBean != null && !StringUtils.isEmpty(instrumentBean.getPriceTick())) {
                fomat = instrumentBean.getPriceTick();
            }
            helper.setText(R.id.tv4, InstrumentUtilsKt.formatString(fomat, dealListBean.averageOpeningPrice));

            int anInt = InstrumentUtilsKt.convertStringToInt(dealListBean.floatingProfits);
            helper.setText(R.id.tv5, InstrumentUtilsKt.convertToInt(dealListBean.floatingProfits));
            if (anInt > 0) {
                helper.setTextColor(R.id.tv5, Color.parseColor("#FF5656"));
            } else if (anInt < 0) {
                helper.setTextColor(R.id.tv5, Color.parseColor("#47B160"));
            } else {
                helper.setTextColor(R.id.tv5, Color.parseColor("#666666"));
            }
            helper.setText(R.id.tv6, dealListBean.profitSpread);
            double aDouble = InstrumentUtilsKt.convertStringToDouble(dealListBean.profitSpread);
            if (aDouble > 0) {
                helper.setTextColor(R.id.tv6, Color.parseColor("#FF5656"));
            } else if (aDouble < 0) {
                helper.setTextColor(R.id.tv6, Color.parseColor("#47B160"));
            } else {
                helper.setTextColor(R.id.tv6, Color.parseColor("#666666"));
            }
            // As in the payload path, tv7 is written only when a ratio is present, scaled by 100
            // and suffixed with "%".
            if (!StringUtils.isEmpty((dealListBean.floatingProfitRatio))) {
                String floatingProfitRatio = String.valueOf(Double.valueOf(dealListBean.floatingProfitRatio) * 100);
                helper.setText(R.id.tv7, InstrumentUtilsKt.formatString(fomat, floatingProfitRatio) + "%");
            }

            helper.setText(R.id.tv8, NumberUtils.amountConversion(Double.valueOf((InstrumentUtilsKt.formatString(fomat, dealListBean.marketValue)))));
            helper.setText(R.id.tv9, InstrumentUtilsKt.convertToInt(dealListBean.margin));

            // The mark-to-market text comes from convertToInt while its color follows the sign
            // from convertStringToInt, the same pairing used for floating profit.
            helper.setText(R.id.tv10, InstrumentUtilsKt.convertToInt(dealListBean.markToMarketPnl));
            int anInt2 = InstrumentUtilsKt.convertStringToInt(dealListBean.markToMarketPnl);
            if (anInt2 > 0) {
                helper.setTextColor(R.id.tv10, Color.parseColor("#FF5656"));
            } else if (anInt2 < 0) {
                helper.setTextColor(R.id.tv10, Color.parseColor("#47B160"));
            } else {
                helper.setTextColor(R.id.tv10, Color.parseColor("#666666"));
            }
        }

    }
}
