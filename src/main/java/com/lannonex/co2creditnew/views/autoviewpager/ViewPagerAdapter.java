/*
 * Turns a list of ad beans into ViewPager pages, each an inflated layout whose round image shows
 * either a bundled drawable or a remote image loaded by Glide. The pager calls instantiateItem to
 * add each page to the container and return it as the key, isViewFromObject matches by identity,
 * and destroyItem removes it. setList swaps the data, and since getItemPosition always answers
 * POSITION_NONE, every page is rebuilt.
 */
package com.lannonex.co2creditnew.views.autoviewpager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.AdBean;
import com.lannonex.co2creditnew.views.roundimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轮播图适配
 */

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<AdBean> adBeans = new ArrayList<>();
    OnItemClickListener itemClickListener;
    boolean ifFull = false;
    private Map<Integer, VideoView> videoViewMap=new HashMap<>();
    private int crentPos=-1;

    public ViewPagerAdapter(Context context, List<AdBean> adBeans) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 rather than throwing.
        this.adBeans = adBeans == null ? new ArrayList<AdBean>() : adBeans;
    }
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        Log.i("ViewPagerAdapter",  "---setPrimaryItem   "+position);
        // instantiateItem also writes this field, so it can briefly hold a neighbouring page being
        // created rather than the shown one.
        crentPos=position;
    }
    @Override
    public int getCount() {
        return adBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity match works because instantiateItem returns the page view itself as the key.
        return view == o;
    }
    public void setList(List<AdBean> adBeans,boolean ifFull){
        this.adBeans=adBeans == null ? new ArrayList<AdBean>() : adBeans;
        this.ifFull=ifFull;
        notifyDataSetChanged();
    }

    public VideoView getVideoView(int pos){
        return videoViewMap.get(pos);
    }
    public Map<Integer,VideoView> getVideoViewS(int pos){
        return videoViewMap;
    }
    public boolean getIfFull(){
        return ifFull;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        crentPos=position;
        AdBean bean=adBeans.get(position);
        Log.i("ViewPagerAdapter", "---instantiateItem   "+position);
        View view = View.inflate(context, R.layout.viewpage_item, null);
        RoundImageView imageView= view.findViewById(R.id.image);
        // A positive resource id wins; with imgR 0 the bean's url is appended to a fixed base
        // address and loaded, showing the placeholder while loading and on error.
        if (bean.getImgR()>0){
            imageView.setImageResource(bean.getImgR());
        }
        else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_barr1)
                    .error(R.drawable.icon_barr1);
             Glide.with(context).
                     load("https://api.sample-host.example/" + bean.getUrl()).
                     apply(options)
                     .into(imageView);
        }

        // The pager does not attach the page itself, so it must be added here.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the view returned by instantiateItem, so this undoes its addView.
        container.removeView((View) object);
        Log.i("ViewPagerAdapter", "---destroyItem   "+position);

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }


}
