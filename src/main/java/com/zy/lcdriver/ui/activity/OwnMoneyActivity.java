/*
 * Wallet screen that shows the driver's balance and links to the invite and withdraw screens. On
 * each resume it builds a JSON map holding user_id, encrypts it with AESCrypt and asks the
 * presenter for the balance. The balance comes back through success and is written into om_money.
 * Clicks on om_yaoqing and om_tixian, wired by the view binder, start FindTuijianActivity and
 * OwnTixianActivity.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnMoneyPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnMoneyView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnMoneyActivity extends ToolBarActivity<OwnMoneyPresenter> implements OwnMoneyView{

    @Bind(R.id.om_money)
    TextView om_money;
    @Bind(R.id.om_yaoqing)
    LinearLayout omYaoqing;
    @Bind(R.id.om_tixian)
    Button om_tixian;

    @Override
    protected CharSequence provideTitle() {
        return "钱包";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_money;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so the balance is fetched again after returning from the
        // withdraw screen.
        Map map = new HashMap();
        map.put("user_id",new UserUtil(this).getUserId());
        String json = StringUtil.toJson(map);
        String data ;
        // If encryption throws, the exception is discarded and no request goes out, so om_money
        // keeps its previous text.
        try {
            data = AESCrypt.getInstance().encrypt(json);
            presenter.GetDriverQianb(data);
        } catch (Exception e1) {
        }
    }

    @Override
    public void initListeners() {

    }
    @Override
    public OwnMoneyPresenter createPresenter() {
        return new OwnMoneyPresenter();
    }

    @Override
    public void success(String money) {
        om_money.setText(money);
    }

    /**
     * Failures change nothing on screen; only success updates om_money.
     */
    @Override
    public void error() {

    }

    @OnClick(R.id.om_yaoqing)
    public void onClick() {
        startActivity(FindTuijianActivity.class);
    }

    @OnClick(R.id.om_tixian)
    public void txOnClick() {
        startActivity(OwnTixianActivity.class);
    }
}
