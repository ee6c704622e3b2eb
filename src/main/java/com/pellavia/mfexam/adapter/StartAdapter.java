/*
 * Feeds guide images to a static rolling pager. getView inflates an image layout, and onBind loads
 * the matching entity's img into its SimpleDraweeView through FrescoImageLoader. Entries live in
 * entities, which is either a new empty list or the list given to the constructor.
 */
package com.pellavia.mfexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.www.mfst.kaoyan.R;

import java.util.ArrayList;
import java.util.List;

public class StartAdapter extends StaticPagerAdapter {

    private List<StartEntity.GuideEntity> entities;
    private Context context;

    public StartAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public StartAdapter(Context context, List<StartEntity.GuideEntity> entities) {
        this.context = context;
        // Keeps the caller's list itself, so addAll and clear change that list. Passing null makes
        // getCount and addAll throw.
        this.entities = entities;
    }

    public void addAll(List<StartEntity.GuideEntity> ents) {
        // An empty list adds nothing and skips the refresh. A null list throws at isEmpty.
        if (!ents.isEmpty()) {
            entities.addAll(ents);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (!entities.isEmpty()) {
            entities.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(ViewGroup container, int position) {
        return LayoutInflater.from(context).inflate(R.layout.layout_img, null, false);
    }

    @Override
    public void onBind(View view, int position) {
        SimpleDraweeView img = view.findViewById(R.id.image);
        // The position must be below getCount, or the lookup throws.
        new FrescoImageLoader().dispalyImage(entities.get(position).img, img);
    }

    @Override
    public int getCount() {
        return entities.size();
    }
}
