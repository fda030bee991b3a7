/*
 * Shows tutorial pages in a ViewPager with a row of dot indicators and a button panel that appears
 * only on the last page. onCreate binds the views, sets the adapter and registers the page
 * listener, then builds one dot per page and marks the first. The listener reads pageCount and
 * indicators, which are filled after it is registered, so selection events depend on that setup
 * having finished.
 */
package com.talletor.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.adapters.TutorialViewPagerAdapter;

public class TutorialActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.llButtonPanel)
    LinearLayout llButtonPanel;
    @BindView(R.id.llCircleIndicator)
    LinearLayout llCircleIndicator;
    /**
     * One dot per page in page order, so a page position indexes its own dot.
     */
    ImageView[] indicators;
    private TutorialViewPagerAdapter pagerAdapter;
    int pageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);

        pagerAdapter = new TutorialViewPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // For a selected position p, the panel shows only when p equals pageCount - 1; with 4
            // pages that is position 3. All dots are reset to unselected and then dot p is set, so
            // exactly one dot stays selected.
            @Override
            public void onPageSelected(int position) {
                //change the visibility of the button lay depending on the page
                if (position == pageCount - 1)
                    llButtonPanel.setVisibility(View.VISIBLE);
                else
                    llButtonPanel.setVisibility(View.GONE);

                //update the circle indicator
                for (int j = 0; j < pageCount; j++) {
                    indicators[j].setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_indicator_unselected));
                }
                indicators[position].setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_indicator_selected));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //add the circle indicator to the panel
        pageCount = pagerAdapter.getCount();
        indicators = new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            indicators[i] = new ImageView(this);
            indicators[i].setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_indicator_unselected));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are in pixels, so 8 on the left and 8 on the right leave 16 between
            // neighbouring dots.
            params.setMargins(8, 0, 8, 0);
            llCircleIndicator.addView(indicators[i], params);
        }
        // The first dot starts selected to match the pager's starting page.
        indicators[0].setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_indicator_selected));

    }
}
