/*
 * Base for presenters. attachView sets the view and detachView clears it; every request started
 * through addSubscription is collected so that detachView can cancel all of them at once.
 */
package com.zy.lcdriver.presenter.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：holds the view and the requests it started, dropped together on detach.
 */
public class BasePresenterImp<V> {
    protected V view;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Set to null so the next addSubscription creates a new composite. An unsubscribed
            // CompositeSubscription would cancel anything added to it at once.
            mCompositeSubscription = null;
        }
        view = null;
    }

    protected void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }
}
