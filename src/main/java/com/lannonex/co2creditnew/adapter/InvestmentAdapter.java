/*
 * Binds InvestmentBean entries to item_investment rows: a number line built from the entry's id
 * through the itemNoS format string, the amount, and the start and end dates. Like its sibling
 * adapters, it inflates a row only when none is offered for reuse and keeps the looked-up views in
 * a ViewHolder tag.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.InvestmentBean;

import java.util.List;

/**
 * Investments: number, amount, start and end date.
 */
public class InvestmentAdapter extends ListBaseAdapter<InvestmentBean> {

    public InvestmentAdapter(Context mContext, List<InvestmentBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_investment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvestmentBean bean = list.get(position);
        // Prefixing "" turns the id into a String for the format argument, e.g. id 15 becomes "15"
        // before itemNoS wraps it.
        holder.noText.setText(mContext.getString(R.string.itemNoS, "" + bean.getId()));
        // setText is given a String here; a bare int would be read as a string resource id.
        holder.moneysText.setText("" + bean.getMoneys());
        holder.dateText.setText(bean.getDates());
        holder.okDateText.setText(bean.getOkdates());
        return convertView;
    }

    static class ViewHolder {
        TextView noText;
        TextView moneysText;
        TextView dateText;
        TextView okDateText;

        ViewHolder(View view) {
            noText = view.findViewById(R.id.investmentNoText);
            moneysText = view.findViewById(R.id.investmentMoneysText);
            dateText = view.findViewById(R.id.investmentDateText);
            okDateText = view.findViewById(R.id.investmentOkDateText);
        }
    }
}
