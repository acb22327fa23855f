/*
 * Binds the second sell-car screen's views by id into SellingCarsTwoActivity and wires the publish
 * button to its handler. Twelve fields are bound: nine EditTexts, the image RecyclerView, the
 * add-image LinearLayout and the publish Button. Only the publish button gets a listener. unbind
 * nulls each field again, so bind has to come first for the activity's field reads and click
 * handling to work.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class SellingCarsTwoActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.xservice.SellingCarsTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail with the
   * quoted description instead of leaving a field null. castView then converts each view to the
   * declared type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xst_nianxian, "field 'xstNianxian'");
    target.xstNianxian = finder.castView(view, R.id.xst_nianxian, "field 'xstNianxian'");
    view = finder.findRequiredView(source, R.id.xst_yuefen, "field 'xstYuefen'");
    target.xstYuefen = finder.castView(view, R.id.xst_yuefen, "field 'xstYuefen'");
    view = finder.findRequiredView(source, R.id.xst_baoxianri, "field 'xstBaoxianri'");
    target.xstBaoxianri = finder.castView(view, R.id.xst_baoxianri, "field 'xstBaoxianri'");
    view = finder.findRequiredView(source, R.id.xst_loujian, "field 'xstLoujian'");
    target.xstLoujian = finder.castView(view, R.id.xst_loujian, "field 'xstLoujian'");
    view = finder.findRequiredView(source, R.id.xst_qianjiao, "field 'xstQianjiao'");
    target.xstQianjiao = finder.castView(view, R.id.xst_qianjiao, "field 'xstQianjiao'");
    view = finder.findRequiredView(source, R.id.xst_xingzhi, "field 'xstXingzhi'");
    target.xstXingzhi = finder.castView(view, R.id.xst_xingzhi, "field 'xstXingzhi'");
    view = finder.findRequiredView(source, R.id.xst_phone, "field 'xstPhone'");
    target.xstPhone = finder.castView(view, R.id.xst_phone, "field 'xstPhone'");
    view = finder.findRequiredView(source, R.id.xst_price, "field 'xstPrice'");
    target.xstPrice = finder.castView(view, R.id.xst_price, "field 'xstPrice'");
    view = finder.findRequiredView(source, R.id.xst_content, "field 'xstContent'");
    target.xstContent = finder.castView(view, R.id.xst_content, "field 'xstContent'");
    view = finder.findRequiredView(source, R.id.recycler_view_datas, "field 'recyclerViewDatas'");
    target.recyclerViewDatas = finder.castView(view, R.id.recycler_view_datas, "field 'recyclerViewDatas'");
    view = finder.findRequiredView(source, R.id.xst_addimage, "field 'xstAddimage'");
    target.xstAddimage = finder.castView(view, R.id.xst_addimage, "field 'xstAddimage'");
    // The description names both the field and the publishOnClick method, so a missing p_publish
    // id is reported against both.
    view = finder.findRequiredView(source, R.id.p_publish, "field 'pPublish' and method 'publishOnClick'");
    target.pPublish = finder.castView(view, R.id.p_publish, "field 'pPublish'");
    // DebouncingOnClickListener collapses rapid repeat taps into one call, which keeps a double
    // tap from sending two publish requests. The listener holds the final target, so doClick calls
    // publishOnClick on the same activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publishOnClick();
      }
    });
  }

  /**
   * Drops the references to all twelve bound views. The publish listener stays on the button
   * itself.
   */
  @Override public void unbind(T target) {
    target.xstNianxian = null;
    target.xstYuefen = null;
    target.xstBaoxianri = null;
    target.xstLoujian = null;
    target.xstQianjiao = null;
    target.xstXingzhi = null;
    target.xstPhone = null;
    target.xstPrice = null;
    target.xstContent = null;
    target.recyclerViewDatas = null;
    target.xstAddimage = null;
    target.pPublish = null;
  }
}
