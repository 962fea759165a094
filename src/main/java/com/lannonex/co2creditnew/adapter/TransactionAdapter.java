/*
 * Binds TransactionBean sale orders to item_transaction rows whose seller, price and quantity
 * lines are each built from a format string with the bean's value. Only the Buy text is clickable;
 * it reports the row position to the one listener set through setOnClickListener, which is null
 * until set. Views are recycled through a ViewHolder kept in the row tag.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.TransactionBean;

import java.util.List;

/**
 * Open sale orders: seller, unit price and quantity, with a Buy button -> onBuy(pos).
 */
public class TransactionAdapter extends ListBaseAdapter<TransactionBean> {
    private OnAdapterClickListener onClickListener;

    public TransactionAdapter(Context mContext, List<TransactionBean> list) {
        super(mContext, list);
    }

    public void setOnClickListener(OnAdapterClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransactionBean bean = list.get(position);
        // The seller line shows the order's uid through itemSellerS; price and quantity likewise
        // pass their raw String values to itemPriceS and itemQuantityS.
        holder.sellerText.setText(mContext.getString(R.string.itemSellerS, bean.getUid()));
        holder.priceText.setText(mContext.getString(R.string.itemPriceS, bean.getPrices()));
        holder.quantityText.setText(mContext.getString(R.string.itemQuantityS, bean.getAmount()));
        // Set again on each bind so the captured position matches the order the recycled row now
        // shows.
        holder.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onBuy(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView sellerText;
        TextView priceText;
        TextView quantityText;
        TextView buyText;

        ViewHolder(View view) {
            sellerText = view.findViewById(R.id.sellerText);
            priceText = view.findViewById(R.id.priceText);
            quantityText = view.findViewById(R.id.itemQuantityText);
            buyText = view.findViewById(R.id.buyText);
        }
    }

    public interface OnAdapterClickListener {
        void onBuy(int pos);
    }
}
