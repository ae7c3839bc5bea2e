/*
 * Presenter for the become-an-author screen. It makes no requests of its own.
 */
package com.teltavik.manga.page.author.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.author.contract.BecomeAnAuthorPresenterContract;
import com.teltavik.manga.page.author.contract.BecomeAnAuthorViewContract;

public class BecomeAnAuthorPresenter extends BasePresenterImp<BecomeAnAuthorViewContract> implements BecomeAnAuthorPresenterContract {


    public BecomeAnAuthorPresenter(BecomeAnAuthorViewContract view) {
        super(view);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        unsubscribe();
    }
}
