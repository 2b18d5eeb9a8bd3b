/*
 * Adds no behaviour to ViewPager; the constructor only forwards the context and layout attributes
 * used when inflating it.
 */
package com.fenrevia.noz_shz.presentation.page.articlepager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The article pager's ViewPager. */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
