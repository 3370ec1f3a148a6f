/*
 * Feeds a ListView with a list of strings and highlights one selected row with a tinted background
 * and a visible bottom bar. setData must be called before the list draws, because it supplies the
 * Context that getView inflates rows with. Taps on a row are passed to an OnItemClickListener by
 * position, except on rows whose text contains 合计.
 */
package com.norravio.qihuo.ui.tab2.abpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravio.qihuo.R;

import java.util.ArrayList;
import java.util.List;

public class LeftAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, so the ListView shows no rows until setData replaces it.
     */
    private List<String> list=new ArrayList<>();
    /**
     * Selected row index. -1 matches no position, so nothing is highlighted at first.
     */
    private int positions = -1;

    /**
     * notifyDataSetChanged redraws all rows, so the previously highlighted row is reset too.
     */
    public void setPosition(int positions) {
        this.positions = positions;
        notifyDataSetChanged();
    }

    public void setData(Context context, List<String> list) {
        this.context=context;
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when the ListView offers no view to reuse. Reused views carry
        // their ViewHolder in the tag set below.
        View convert = null;
        if (convertView == null) {
            holder=new ViewHolder();
            // Inflating with a null parent means the root's layout_ attributes from item_left are
            // not applied.
            convert = LayoutInflater.from(context).inflate(R.layout.item_left, null);
            holder.tvLeft = convert.findViewById(R.id.tv_left);
            holder.bottom = convert.findViewById(R.id.bottom);
            holder.item = convert.findViewById(R.id.item);
            convert.setTag(holder);
        } else {
            convert = convertView;
            holder= (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        holder.tvLeft.setText("" + list.get(position));
        if (positions == position) {
            holder.bottom.setVisibility(View.VISIBLE);
            holder.item.setBackgroundColor(Color.parseColor("#FFECEE"));
        } else {
            holder.bottom.setVisibility(View.GONE);
            holder.item.setBackgroundColor(Color.parseColor("#FFffff"));
        }

        holder.item.setOnClickListener(view -> {
            // Rows containing 合计 ignore taps, so only ordinary entries reach the listener.
            if (!list.get(position).contains("合计")){
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return convert;
    }

    class ViewHolder {
        TextView tvLeft;
        LinearLayout bottom;
        LinearLayout item;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
}
