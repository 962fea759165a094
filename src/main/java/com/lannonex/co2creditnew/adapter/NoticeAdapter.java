package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Official notices: title and date. A row tap goes to onClick(pos).
 */
public class NoticeAdapter extends BaseAdapter {
    private Context mContext;
    private List<NoticeBean> list;
    private OnAdapterClickListener onClickListener;

    public NoticeAdapter(Context mContext, List<NoticeBean> list) {
        this.mContext = mContext;
        this.list = list == null ? new ArrayList<NoticeBean>() : list;
    }

    public void setList(List<NoticeBean> list) {
        this.list = list == null ? new ArrayList<NoticeBean>() : list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnAdapterClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NoticeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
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
