/*
 * Pages through tutorial screens whose layout ids come from a resource array read once in the
 * constructor. Each page is inflated on demand, added to the pager, and returned as its own key.
 * That is why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.corprewardz.R;

public class TutorialViewPagerAdapter extends PagerAdapter {

    private Context context;
    private TypedArray screens;

    public TutorialViewPagerAdapter(Context context) {
        this.context = context;
        screens = context.getResources().obtainTypedArray(R.array.tutorial_screens_list);
    }

    @Override
    public int getCount() {
        return screens.length();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every array entry must reference a layout; getResourceId returns the given -1 otherwise.
        View page = LayoutInflater.from(context)
                .inflate(screens.getResourceId(position, -1), container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
