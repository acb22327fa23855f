/*
 * Binds the star screen's four views into an OwnStarActivity and nulls them again on unbind. No
 * click handlers are attached here.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnStarActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnStarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.os_star, "field 'osStar'");
        // osStar is declared as a plain View, so the found view is assigned directly without
        // castView.
        target.osStar = view;
        view = finder.findRequiredView(source, R.id.os_star_rb, "field 'osStarRb'");
        target.osStarRb = finder.castView(view, R.id.os_star_rb, "field 'osStarRb'");
        view = finder.findRequiredView(source, R.id.os_star_comment, "field 'osStarComment'");
        target.osStarComment = finder.castView(view, R.id.os_star_comment, "field 'osStarComment'");
        view = finder.findRequiredView(source, R.id.os_star_tv, "field 'os_star_tv'");
        target.os_star_tv = finder.castView(view, R.id.os_star_tv, "field 'os_star_tv'");
    }

    /**
     * Nulls the same four fields bind filled, leaving no view references on the activity.
     */
    @Override
    public void unbind(T target) {
        target.osStar = null;
        target.osStarRb = null;
        target.osStarComment = null;
        target.os_star_tv = null;
    }
}
