/*
 * Binds BonusBean records to item_bonus rows of date, a middle column and total. The type passed
 * at construction fixes the middle column for the whole list: for type 0 it is a category label,
 * otherwise the record's username.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.BonusBean;

import java.util.List;

/**
 * Bonus records of one tab. type 0..3 = investment income, promotion, team, agent; like BonusDetailPop,
 * tab 0 shows the category and the other tabs the member the bonus came from.
 */
public class BonusAdapter extends ListBaseAdapter<BonusBean> {
    /**
     * Fixed at construction; there is no setter, so another tab needs its own adapter.
     */
    private int type;

    public BonusAdapter(Context mContext, List<BonusBean> list, int type) {
        super(mContext, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bonus, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BonusBean bean = list.get(position);
        holder.dateText.setText(bean.getDates());
        if (type == 0) {
            // Cleared first so a recycled row does not keep an earlier label: a category other
            // than 0 or 1, e.g. 2, leaves the column empty.
            holder.formText.setText("");
            if (bean.getCategory() == 0) {
                holder.formText.setText(R.string.registered);
            } else if (bean.getCategory() == 1) {
                holder.formText.setText(R.string.reinvest);
            }
        } else {
            holder.formText.setText(bean.getUsername());
        }
        // total is shown exactly as the String the bean holds, with no formatting.
        holder.totalText.setText(bean.getTotal());
        return convertView;
    }

    static class ViewHolder {
        TextView dateText;
        TextView formText;
        TextView totalText;

        ViewHolder(View view) {
            dateText = view.findViewById(R.id.bonusDateText);
            formText = view.findViewById(R.id.bonusFormText);
            totalText = view.findViewById(R.id.bonusTotalText);
        }
    }
}
