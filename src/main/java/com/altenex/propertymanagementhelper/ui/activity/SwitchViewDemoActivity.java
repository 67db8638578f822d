/*
 * Shows a swipeable row of full-screen picture pages built in code. The last page has a button
 * that opens the main screen and closes this one. The pager's adapter builds each page when the
 * ViewPager asks for it and removes it once it scrolls out of range.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altenex.propertymanagementhelper.R;

/**
 * The guide shown on the first start: a few pages to swipe through; the last page's button opens
 * the main screen.
 */
public class SwitchViewDemoActivity extends AppCompatActivity {

    /**
     * The page count follows this array, and the button always goes on its final entry.
     */
    private static final int[] PAGES = {R.mipmap.new_startpage, R.mipmap.icon_app, R.mipmap.new_startpage};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // ViewPager needs an id to save and restore its current page.
        pager.setId(R.id.id_switchviewdemo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key object, because instantiateItem returns the page
                // itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LinearLayout page = new LinearLayout(container.getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                page.setGravity(Gravity.CENTER);
                ImageView image = new ImageView(container.getContext());
                image.setImageResource(PAGES[position]);
                // Height 0 with weight 1 lets the picture fill whatever space the button leaves.
                page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                if (position == PAGES.length - 1) {
                    Button enter = new Button(container.getContext());
                    enter.setId(R.id.id_switchviewdemo_enter);
                    enter.setText("立即体验");
                    enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SwitchViewDemoActivity.this, MainActivity.class));
                            // Finishing keeps Back from returning to the guide.
                            finish();
                        }
                    });
                    page.addView(enter);
                }
                // The page must be added to the container here; the pager does not add it itself.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
