/*
 * Builds one TextView tab per page inside a horizontal LinearLayout and keeps the tabs in step
 * with the pager. setViewPager creates the tabs and registers the strip as page change listener;
 * onPageSelected then stores the index, restyles the tabs through updateTabs and scrolls the
 * chosen tab into view, and onDraw paints the indicator and dividers from the stored index. Style
 * setters change one field, then either restyle the tabs or only redraw.
 */
package com.fenrevia.noz_shz.presentation.lib.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tabs for a ViewPager: one tab per page with the adapter's page title, an
 * indicator line under the selected tab, a tap selects the page. Sizes are given in dp (text in sp).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Read only while setViewPager builds the tabs, so it has to be set before that call; true
     * gives every tab an equal share of the width.
     */
    public boolean shouldExpand;
    public boolean dividerEnabled = true;

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private boolean selectionToCenter;
    /**
     * Pixel values come from dp(), so the defaults follow screen density: at a density of 2 the 2
     * dp indicator is 4 px and the 12 dp padding 24 px.
     */
    private int indicatorHeight = dp(2);
    private int tabPadding = dp(12);
    private int indicatorColor = 0xFF666666;
    private ColorStateList textColor = ColorStateList.valueOf(0xFF666666);
    private int textSize = 12;
    private int selectedPosition;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setSelectionToCenter(boolean selectionToCenter) {
        this.selectionToCenter = selectionToCenter;
    }

    public void setIndicatorHeight(int heightDp) {
        indicatorHeight = dp(heightDp);
        invalidate();
    }

    public void setTabPaddingLeftRight(int paddingDp) {
        tabPadding = dp(paddingDp);
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextColor(ColorStateList color) {
        textColor = color;
        updateTabs();
    }

    public void setTextSize(int sizeSp) {
        textSize = sizeSp;
        updateTabs();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing first keeps a repeated call from registering this strip twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        // The pager needs its adapter before this call; titles are read once here, so later
        // adapter changes show only after calling again.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        selectedPosition = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(textColor);
            tab.setSelected(i == selectedPosition);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(selectedPosition);
        if (tab == null)
            return;
        int height = getHeight();
        paint.setColor(indicatorColor);
        canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
        if (dividerEnabled) {
            paint.setColor(textColor.getDefaultColor());
            // One line at the right edge of each tab but the last, over the middle half of the
            // height: at 48 px high it runs from 12 to 36.
            for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
                int x = tabsContainer.getChildAt(i).getRight();
                canvas.drawLine(x, height / 4f, x, height * 3 / 4f, paint);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        // When centring, the scroll puts the tab's middle at the strip's middle: strip 1000 px
        // wide, tab at 1200 and 200 px wide gives 1200 - 400 = 800, so the view spans 800 to 1800
        // with the tab's middle at 1300.
        if (tab != null)
            smoothScrollTo(selectionToCenter ? tab.getLeft() - (getWidth() - tab.getWidth()) / 2 : tab.getLeft(), 0);
    }

    /**
     * The indicator moves only in onPageSelected, so during a swipe it stays on the old tab and
     * then jumps.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
