/*
 * Binds each saved LoginBean to an item_account row: the account, a name line hidden when the name
 * is null or empty, and a check mark shown only where isLogin is true. Rows are recycled through a
 * ViewHolder kept in the view's tag, and every visible property is set again on each bind, so a
 * reused row never keeps an earlier account's state. Taps are forwarded by position to the one
 * listener set through setOnClickListener.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.LoginBean;

import java.util.List;

/**
 * Saved accounts; the logged-in one carries a check mark. A row tap goes to onClick(pos).
 */
public class AccountAdapter extends ListBaseAdapter<LoginBean> {
    /**
     * Null until setOnClickListener is called; taps made before then do nothing.
     */
    private OnAdapterClickListener onClickListener;

    public AccountAdapter(Context mContext, List<LoginBean> list) {
        super(mContext, list);
    }

    public void setOnClickListener(OnAdapterClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LoginBean bean = list.get(position);
        holder.accountText.setText(bean.getAccount());
        holder.nameText.setText(bean.getName());
        holder.nameText.setVisibility(TextUtils.isEmpty(bean.getName()) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of the mark in the row.
        holder.loginImg.setVisibility(bean.isLogin() ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on every bind so that a recycled row reports the position it now
        // shows, not the one it was first built for.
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
        TextView accountText;
        TextView nameText;
        ImageView loginImg;

        ViewHolder(View view) {
            accountText = view.findViewById(R.id.accountText);
            nameText = view.findViewById(R.id.accountNameText);
            loginImg = view.findViewById(R.id.loginImg);
        }
    }

    public interface OnAdapterClickListener {
        void onClick(int pos);
    }
}
