/*
 * Binds IntegralResult records to item_integral rows of date, amount and remark, each shown as the
 * bean's String unchanged. It follows the ViewHolder pattern of the other list adapters: the
 * holder is made once per inflated row and kept in the row's tag.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.IntegralResult;

import java.util.List;

/**
 * Points records of one pool: date, change and remark. Rows are the same for every source_id.
 */
public class IntegralAdapter extends ListBaseAdapter<IntegralResult> {

    public IntegralAdapter(Context mContext, List<IntegralResult> list, String source_id) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle; attachToRoot is false because the
        // ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integral, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IntegralResult bean = list.get(position);
        holder.dateText.setText(bean.getDates());
        // amount is shown as stored, so any sign or unit has to be in the String itself.
        holder.amountText.setText(bean.getAmount());
        holder.remarkText.setText(bean.getRemark());
        return convertView;
    }

    static class ViewHolder {
        TextView dateText;
        TextView amountText;
        TextView remarkText;

        ViewHolder(View view) {
            dateText = view.findViewById(R.id.integralDateText);
            amountText = view.findViewById(R.id.integralAmountText);
            remarkText = view.findViewById(R.id.integralRemarkText);
        }
    }
}
