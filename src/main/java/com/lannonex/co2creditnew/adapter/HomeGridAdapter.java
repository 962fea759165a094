/*
 * Binds HomeGridBean tiles to item_home_grid cells of icon, title and an optional balance line.
 * Whether the balance line appears is chosen once per adapter by showBalance; the two-argument
 * constructor leaves it off. Each bind resets icon and visibility so recycled cells never keep a
 * previous tile's image.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.HomeGridBean;

import java.util.List;

/**
 * Grid tiles: icon and title, plus the balance for the balance grid. A tile with imgID 0 is a blank
 * spacer.
 */
public class HomeGridAdapter extends ListBaseAdapter<HomeGridBean> {
    /**
     * Applies to every tile alike; there is no setter, so it changes only by making a new adapter.
     */
    private boolean showBalance;

    public HomeGridAdapter(Context mContext, List<HomeGridBean> list) {
        this(mContext, list, false);
    }

    public HomeGridAdapter(Context mContext, List<HomeGridBean> list, boolean showBalance) {
        super(mContext, list);
        this.showBalance = showBalance;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeGridBean bean = list.get(position);
        // Any imgID of 0 or below is treated as no icon and never passed to setImageResource.
        if (bean.getImgID() > 0) {
            holder.iconImg.setImageResource(bean.getImgID());
            holder.iconImg.setVisibility(View.VISIBLE);
        } else {
            // Clearing the drawable as well as hiding it drops the image a recycled cell may still
            // hold; INVISIBLE keeps the icon's space so a blank tile still takes its slot.
            holder.iconImg.setImageDrawable(null);
            holder.iconImg.setVisibility(View.INVISIBLE);
        }
        holder.titleText.setText(bean.getTitleMsg());
        // Spacers carry no balance, so they show empty text.
        holder.balanceText.setText(bean.getBalance());
        holder.balanceText.setVisibility(showBalance ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView iconImg;
        TextView titleText;
        TextView balanceText;

        ViewHolder(View view) {
            iconImg = view.findViewById(R.id.gridIconImg);
            titleText = view.findViewById(R.id.gridTitleText);
            balanceText = view.findViewById(R.id.gridBalanceText);
        }
    }
}
