/*
 * Submits a withdrawal request. initThings reads the account type from the intent and sets the
 * account field's hint. onClick checks that the amount and account fields are filled, then sends
 * an encrypted JSON request through OwnTixianPresenter. The presenter reports back through
 * success, error or errors: success shows a toast and closes the screen, while the other two only
 * show a toast.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnTixianPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnResetPwdView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnTixianActivity extends ToolBarActivity<OwnTixianPresenter> implements OwnResetPwdView {
    @Bind(R.id.orp_opwd)
    EditText orpOpwd;
    @Bind(R.id.orp_pwd)
    EditText orpPwd;
    @Bind(R.id.orp_reset)
    Button orpReset;
    /**
     * Account type taken from the intent. wx selects the WeChat hint and any other value selects
     * the Alipay hint. It is also sent unchanged as the request's type, so it must be present
     * before onClick runs.
     */
    public String state;

    @Override
    protected CharSequence provideTitle() {
        return "提现";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_tixian;
    }

    @Override
    public void initListeners() {

    }
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Expects a Bundle extra named data with a state string. If either is missing, the
        // following equals call fails.
        state=getIntent().getBundleExtra("data").getString("state");
        if(state.equals("wx")){
            orpPwd.setHint("请输入微信账号");
        }else{
            orpPwd.setHint("请输入支付宝账号");
        }
    }

    @Override
    public OwnTixianPresenter createPresenter() {
        return new OwnTixianPresenter();
    }

    @Override
    public void success() {
        toast("提现申请成功");
        finish();
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void errors() {
        toast("提现失败");
    }

    @OnClick(R.id.orp_reset)
    public void onClick() {
        // Both checks trim first, so whitespace-only input counts as empty. The values put in the
        // map below are sent untrimmed.
        if(orpOpwd.getText().toString().trim().equals("")){
            toast("金额不能为空");
        }else if(orpPwd.getText().toString().trim().equals("")){
            toast("支付宝账号不能为空");
        }else{
            Map<String,String> map=new HashMap<>();
            // The JSON body has keys user_id, price, number and type. Here the ciphertext goes to
            // the presenter directly, without the replaceBlank step used on the settings and
            // complaint screens.
            map.put("user_id", new UserUtil(this).getUserId());
            map.put("price",orpOpwd.getText().toString());
            map.put("number",orpPwd.getText().toString());
            map.put("type",state);
            String data= StringUtil.toJson(map);
            // If encryption throws, nothing is sent and no message is shown.
            try {
                String d= AESCrypt.getInstance().encrypt(data);
                presenter.posttixian(d);
            } catch (Exception e) {

            }

        }

    }
}
