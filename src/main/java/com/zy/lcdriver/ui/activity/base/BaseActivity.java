/*
 * Gives every screen the same setup and the shared helpers behind the BaseView calls. onDestroy
 * detaches the presenter, which cancels its requests, and then unbinds ButterKnife. The helpers
 * cover toasts, snackbars, starting screens and one reused progress dialog.
 */
package com.zy.lcdriver.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.base.BaseView;

/**
 * Activity基类：sets the layout, binds the views, attaches the presenter, then initThings and
 * initListeners in that order. A Bundle handed to another screen travels as the extra "data".
 */
public abstract class BaseActivity<P extends BasePresenterImp> extends AppCompatActivity implements BaseView {

    protected P presenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The only hook that runs before setContentView; it is empty by default.
        beforeSetCView(savedInstanceState);
        setContentView(provideContentViewId());
        // Binding must come after setContentView so the views exist, and before initThings so
        // subclass code can use the bound fields.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // initThings runs before initListeners, so listeners can rely on fields it sets, such as
        // the buttons IndexOrderActivity finds.
        initThings(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cancels the presenter's requests and clears its view, so no reply reaches this
            // destroyed screen.
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    public void beforeSetCView(Bundle savedInstanceState) {
    }

    protected abstract int provideContentViewId();

    protected abstract void initThings(Bundle savedInstanceState);

    public abstract void initListeners();

    /**
     * May return null when the screen needs no presenter.
     */
    public abstract P createPresenter();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String msg, View view) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void startActivity(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz).putExtra("data", bundle));
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, clazz).putExtra("data", bundle), requestCode);
    }

    @Override
    public void showDialog() {
        // One dialog per screen, created on first use and reused after that. It cannot be
        // cancelled, so it stays until dismissDialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍候...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
