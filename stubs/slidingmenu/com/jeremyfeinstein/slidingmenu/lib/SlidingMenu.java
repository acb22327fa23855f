// Stand-in for the SlidingMenu library: a left menu that slides in over the activity it is attached to.
// It opens with showMenu() or a swipe to the right, and closes with a swipe to the left or a tap beside it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;
    private static final int DURATION = 250;

    /** Holds the activity's own views. */
    private final FrameLayout content;
    /** Darkens the content while the menu is out; a tap on it closes the menu. */
    private final View scrim;
    /** The menu and its shadow, moved in from the left. */
    private final LinearLayout panel;
    private final FrameLayout menu;
    private final View shadow;
    private int touchMode = -1;
    private int behindOffset;
    private float fadeDegree;
    private boolean open;
    private float downX, downY;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrim = new View(context);
        scrim.setBackgroundColor(Color.BLACK);
        scrim.setAlpha(0);
        scrim.setVisibility(GONE);
        scrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
        addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        panel = new LinearLayout(context);
        menu = new FrameLayout(context);
        menu.setBackgroundColor(Color.WHITE);
        menu.setClickable(true);
        shadow = new View(context);
        panel.addView(menu, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        panel.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Only LEFT exists here. */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
        touchMode = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setShadowDrawable(int resId) {
        shadow.setBackgroundResource(resId);
    }

    /** How much of the content stays in view beside the open menu. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    /** How dark the content gets while the menu is out (0-1). */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Moves the activity's content views into this menu, which takes their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menu, true);
    }

    public void showMenu() {
        open = true;
        panel.animate().translationX(0).setDuration(DURATION);
        scrim.setVisibility(VISIBLE);
        scrim.animate().alpha(fadeDegree).setDuration(DURATION);
    }

    private void showContent() {
        open = false;
        panel.animate().translationX(-panel.getWidth()).setDuration(DURATION);
        scrim.animate().alpha(0).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!open) scrim.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        menu.getLayoutParams().width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!open) panel.setTranslationX(-panel.getWidth());
    }

    /** A sideways swipe anywhere opens (to the right) or closes (to the left) the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchMode != TOUCHMODE_FULLSCREEN) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dx) > 2 * Math.abs(dy) && (dx > 0) != open) {
                if (open) showContent();
                else showMenu();
                return true;
            }
        }
        return false;
    }
}
