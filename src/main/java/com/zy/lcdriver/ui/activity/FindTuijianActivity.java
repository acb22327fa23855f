/*
 * Lists Carer items under a header that holds a share button. initThings calls presenter.appshared
 * and finds the button in the header that provideAdapter inflated. success stores the returned
 * Share, and a click on the button runs showShare, which fills the share panel from that Share.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Carer;
import com.zy.lcdriver.model.Share;
import com.zy.lcdriver.presenter.FindTuijianPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.adapter.FindTuijianAdapter;
import com.zy.lcdriver.ui.view.FindTuijianView;

import java.util.ArrayList;

public class FindTuijianActivity extends RecycleViewActivity<FindTuijianPresenter, FindTuijianAdapter, Carer> implements FindTuijianView {

    private View header;
    private ArrayList<Carer> list = new ArrayList<>();
    Button fth_share;
    Share share;

    @Override
    protected CharSequence provideTitle() {
        return "推荐";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_tuijian;
    }

    @Override
    public void initListeners() {
        fth_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
    }

    @Override
    public FindTuijianPresenter createPresenter() {
        return new FindTuijianPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FindTuijianAdapter provideAdapter() {
        // Inflating with a null parent means the header root's layout_ attributes are not applied.
        // The same view goes to the adapter and is later searched for fth_share.
        header = getLayoutInflater().inflate(R.layout.activity_find_tuijian_header, null);
        return new FindTuijianAdapter(getContext(), presenter, header);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        presenter.appshared();
        // header is set only in provideAdapter, so this lookup needs the adapter to exist already.
        // initListeners also needs fth_share to be assigned before it attaches the click handler.
        fth_share = (Button) header.findViewById(R.id.fth_share);

    }


    @Override
    public void onItemClick(View view, int pos, Carer item) {
    }

    /** The share result is stored; showShare builds its content from it. */
    @Override
    public void success(Share share) {
        this.share = share;
    }

    @Override
    public void error() {

    }


    private void showShare() {
        // Until success has stored a Share, a tap only shows a wait message and opens nothing.
        if (share == null) {
            toast("正在获取分享内容，请稍候");
            return;
        }
        // The SDK is initialised on every tap that passes the null check, right before the panel
        // is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题，titleUrl是标题的网络链接
        oks.setTitle(share.title);
        // shareurl fills titleUrl, url and siteUrl, and content is used as both the text and the
        // comment.
        oks.setTitleUrl(share.shareurl);
        // text是分享文本
        oks.setText(share.content);
        // imageUrl是分享的图片
        oks.setImageUrl(share.icon);
        // url是分享链接
        oks.setUrl(share.shareurl);
        // comment是对这条分享的评论
        oks.setComment(share.content);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(share.shareurl);
        // 启动分享GUI
        oks.show(this);
    }

}
