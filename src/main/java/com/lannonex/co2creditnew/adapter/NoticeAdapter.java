/*
 * Binds NoticeBean entries to item_notice rows of title and date, and forwards whole-row taps, by
 * position, to the listener set through setOnClickListener. Rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.NoticeBean;

import java.util.List;

/**
 * Official notices: title and date. A row tap goes to onClick(pos).
 */
public class NoticeAdapter extends ListBaseAdapter<NoticeBean> {
    /**
     * Null until set; a tap before then does nothing.
     */
    private OnAdapterClickListener onClickListener;

    public NoticeAdapter(Context mContext, List<NoticeBean> list) {
        super(mContext, list);
    }

    public void setOnClickListener(OnAdapterClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeBean bean = list.get(position);
        holder.titleText.setText(bean.getTitle());
        holder.dateText.setText(bean.getDates());
        // Replaced on every bind so a recycled row reports the position it now shows; e.g. a row
        // first built for position 0 and reused for 7 reports 7.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener gets only the position and looks the notice up itself, e.g.
                    // through getItem(pos).
                    onClickListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView titleText;
        TextView dateText;

        ViewHolder(View view) {
            titleText = view.findViewById(R.id.noticeTitleText);
            dateText = view.findViewById(R.id.noticeDateText);
        }
    }

    public interface OnAdapterClickListener {
        void onClick(int pos);
    }
}
