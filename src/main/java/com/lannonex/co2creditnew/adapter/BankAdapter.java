/*
 * Binds BankInfo entries to item_bank rows showing bank name, card number and the holder name
 * joined from its three parts, with delete, modify and check-box controls. At most one row counts
 * as checked: the adapter keeps that row's position in checkPos, writes it when a box is clicked
 * and reads it on each bind. Each control reports the row position to the one listener given
 * through setOnClickListener.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.BankInfo;

import java.util.List;

/**
 * Bank accounts: bank, card number and holder, with delete, modify and a check box.
 */
public class BankAdapter extends ListBaseAdapter<BankInfo> {
    private OnAdapterClickListener onClickListener;
    // Position of the checked row, -1 = none
    private int checkPos = -1;

    public BankAdapter(Context mContext, List<BankInfo> list) {
        super(mContext, list);
    }

    public void setOnClickListener(OnAdapterClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankInfo bean = list.get(position);
        holder.bankNameText.setText(bean.getBankname());
        holder.bankCardText.setText(bean.getBankcard());
        // The three parts are joined with no separator, e.g. parts "A", "B" and "C" show as "ABC".
        holder.holderText.setText(bean.getBankusera() + bean.getBankuserb() + bean.getBankuserc());
        // Set on every bind because a recycled row may still show the previous item's check state.
        holder.bankCheckBox.setChecked(position == checkPos);
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onDelete(position);
                }
            }
        });
        holder.modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onModify(position);
                }
            }
        });
        holder.bankCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking row 2 stores 2; unchecking it stores -1. Only the clicked box changes
                // at once; other visible rows show the new checkPos when getView binds them again.
                checkPos = ((CheckBox) v).isChecked() ? position : -1;
                if (onClickListener != null) {
                    // Called for checks and unchecks alike; the listener gets only the position.
                    onClickListener.onCheckBoxCheck(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView bankNameText;
        TextView bankCardText;
        TextView holderText;
        CheckBox bankCheckBox;
        TextView deleteText;
        TextView modifyText;

        ViewHolder(View view) {
            bankNameText = view.findViewById(R.id.bankNameText);
            bankCardText = view.findViewById(R.id.bankCardText);
            holderText = view.findViewById(R.id.holderText);
            bankCheckBox = view.findViewById(R.id.bankCheckBox);
            deleteText = view.findViewById(R.id.deleteText);
            modifyText = view.findViewById(R.id.modifyText);
        }
    }

    public interface OnAdapterClickListener {
        void onDelete(int pos);

        void onModify(int pos);

        void onCheckBoxCheck(int pos);
    }
}
