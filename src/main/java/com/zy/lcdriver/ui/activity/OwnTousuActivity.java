/*
 * Files a complaint about an order. initThings takes the Bill passed in the intent. onClick checks
 * that the title and body are non-blank, builds a JSON request pairing the current user with the
 * bill's user and order ids, encrypts it and sends it through OwnYijianPresenter.feedback. success
 * shows a toast and closes the screen, while error leaves the screen unchanged.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.OwnYijianPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnYijianView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnTousuActivity extends ToolBarActivity<OwnYijianPresenter> implements OwnYijianView {


        @Bind(R.id.oy_text)
        EditText oyText;
        @Bind(R.id.oy_title)
        EditText oy_title;
        @Bind(R.id.oy_done)
        Button oyDone;
        /**
         * Read from the intent's data bundle under the key bill. onClick dereferences its user_id
         * and id, so a missing extra makes the submit tap fail.
         */
        public Bill bill;


    @Override
    protected CharSequence provideTitle() {
        return "投诉";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_tousu;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        bill= (Bill)getIntent().getBundleExtra("data").getSerializable("bill");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OwnYijianPresenter createPresenter() {
        return new OwnYijianPresenter();
    }

        @OnClick(R.id.oy_done)
        public void onClick() {
            // Trimmed checks reject whitespace-only input, with the title checked first. The
            // untrimmed text is what gets sent.
            if(oy_title.getText().toString().trim().equals("")){
                toast("请认真投诉标题，不要提交空内容");
            }else if(oyText.getText().toString().trim().equals("")){
                toast("请认真投诉内容，不要提交空内容");
            }else {
                Map<String,String> map=new HashMap<>();
                map.put("user_id",new UserUtil(getContext()).getUserId());
                // complain_id is the user on the bill and order_id is the bill's own id, so the
                // complaint targets that order's other party.
                map.put("complain_id",bill.user_id);
                map.put("title",oy_title.getText().toString());
                map.put("content",oyText.getText().toString());
                map.put("order_id",bill.id);
                map.put("type","2");
                String data= StringUtil.toJson(map);
                try {
                    // The ciphertext is passed through replaceBlank before sending. If encryption
                    // throws, nothing is sent and no message appears.
                    String data2=AESCrypt.getInstance().encrypt(data);
                    String data3= StringUtil.replaceBlank(data2);
                    presenter.feedback(data3);
                } catch (Exception e) {

                }
            }

        }

    @Override
    public void success() {
        toast("投诉成功");
        finish();
    }

    @Override
    public void error() {

    }
}
