/*
 * Shows the driver's rating passed in by the caller. initThings reads it from the intent and shows
 * it three ways: as text, on the RatingBar, and as one of two messages.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnStarPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnStarView;

public class OwnStarActivity extends ToolBarActivity<OwnStarPresenter> implements OwnStarView {

    @Bind(R.id.os_star)
    View osStar;
    @Bind(R.id.os_star_rb)
    RatingBar osStarRb;
    @Bind(R.id.os_star_comment)
    TextView osStarComment;
    @Bind(R.id.os_star_tv)
    TextView os_star_tv;
    private String good = "当前星级已经是最高，请继续保持";
    private String bad = "当前星级还不是最高，请继续努力";
    private double star;


    @Override
    protected CharSequence provideTitle() {
        return "评价星级";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Requires a Bundle extra named data holding a numeric string under star. For example,
        // "4.5" parses to 4.5, shows as "4.5" and fills four and a half stars. Non-numeric text
        // makes parseDouble throw NumberFormatException.
        star = Double.parseDouble(getIntent().getBundleExtra("data").getString("star"));
        os_star_tv.setText(star+"");
       osStarRb.setRating((float) star);
        // Only an exact 5.0 selects the good message. Any other value, such as 4.9, shows the bad
        // one.
        if(star==5.0){
            osStarComment.setText(good);
        }else {
            osStarComment.setText(bad);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_star;
    }


    @Override
    public void initListeners() {

    }

    @Override
    public OwnStarPresenter createPresenter() {
        return new OwnStarPresenter();
    }
}
