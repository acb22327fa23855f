/*
 * Gives each page the same setup as BaseActivity, tied to the fragment's view instead of its life.
 * onCreateView inflates the layout, binds ButterKnife to it, attaches the presenter and runs
 * initThings and then initListeners. onDestroyView detaches the presenter, which cancels its
 * requests, and unbinds. The remaining methods are the BaseView helpers, run against the host's
 * context.
 */
package com.zy.lcdriver.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.base.BaseView;

/**
 * Fragment基类：inflates the layout, binds the views, attaches the presenter, then initThings and
 * initListeners in that order.
 */
public abstract class BaseFragment<P extends BasePresenterImp> extends Fragment implements BaseView {

    protected P presenter;
    /**
     * Set by subclasses that track whether they are the page shown.
     */
    protected boolean isVisible;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the container attaches the returned view itself; attaching it here too
        // would add it twice.
        View view = inflater.inflate(provideLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created, so a view made again after
        // onDestroyView starts with no old requests.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The view is passed in because getView returns nothing until onCreateView has returned.
        initThings(view);
        initListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    public abstract int provideLayoutId();

    protected abstract void initThings(View view);

    public abstract void initListeners();

    /**
     * May return null when the page needs no presenter.
     */
    public abstract P createPresenter();

    @Override
    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String msg, View view) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    @Override
    public void startActivity(Class<?> clazz, Bundle bundle) {
        // Puts the Bundle under "data", the same key BaseActivity uses, so a screen reads it the
        // same way whichever base started it.
        startActivity(new Intent(getContext(), clazz).putExtra("data", bundle));
    }

    @Override
    public void showDialog() {
        if (progressDialog == null) {
            // Built on the host's context at first use and reused after that; it cannot be
            // cancelled.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("请稍候...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        // Closes the whole host activity, not only this page.
        getActivity().finish();
    }
}
