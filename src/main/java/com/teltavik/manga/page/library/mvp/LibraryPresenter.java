/*
 * Sends the shelf's network requests and reports each outcome to LibraryView: loading the library,
 * removing entries and fetching the daily sign-in task. Every subscription is added to the one
 * CompositeDisposable. Success is judged by the response's code field, and a thrown error is
 * handled separately.
 */
package com.teltavik.manga.page.library.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.library.bean.DailySignTaskInfo;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.novel.bean.RemoveBean;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import core.app.main.base.mvp.BasePresenter;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.reader.main.page.library.mvp.LibraryView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LibraryPresenter implements BasePresenter {
  public LibraryView view;
  public CompositeDisposable disposables;

  public LibraryPresenter(LibraryView view) {
    this.view = view;
    disposables = new CompositeDisposable();
  }

  public void loadLibrary() {
    requestLibrary();
  }

  public void removeItems(HashSet<Integer> selectItems) {
    // Builds one removal entry per library id. Because the ids come from a set, none is sent
    // twice, and an empty set still sends a request with an empty list.
    List<RemoveBean.DelVOsBean> delVOsBeans = new ArrayList<>();
    for (Integer id : selectItems) {
      RemoveBean.DelVOsBean delVOs = new RemoveBean.DelVOsBean();
      delVOs.setLibraryId(id);
      delVOsBeans.add(delVOs);
    }
    RemoveBean removeBean = new RemoveBean();
    removeBean.setDelVOs(delVOsBeans);
    Disposable disposable =
        ApiManager.getInstance()
            .getService()
            .removeFromLibrary(removeBean)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(httpResponse -> onRemoveResult(httpResponse), Throwable::printStackTrace);
    disposables.add(disposable);
  }

  private void onRemoveResult(HttpResponse httpResponse) throws Exception {
    // Both 0 and 200 count as success here, while the library load accepts only 0.
    if (httpResponse.getCode() != 0
        && httpResponse.getCode() != 200) {
      view.showMessage(httpResponse.getMsg(), httpResponse.getCode());
    } else {
      view.onDataEmpty();
    }
  }

  @Override
  public void hideLoadingView() {
    view.showLoadingDialog();
  }

  @Override
  public void showError() {
    // Reloads both the library and the daily sign-in task; the sign-in task is not forced to show.
    loadLibrary();
    loadDailySign(false);
  }

  public final void requestLibrary() {
    Disposable disposable =
        ApiManager.getInstance()
            .getService()
            .getLibrary()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(
                httpResponse -> {
                  onLibraryLoaded(httpResponse);
                },
                error -> {
                  onLibraryError(error);
                });
    disposables.add(disposable);
  }

  private void onLibraryError(Throwable error) throws Exception {
    view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    view.hideLoadingDialog();
    LogUtils.d(error.getMessage());
  }

  private void onLibraryLoaded(HttpResponse response) throws Exception {
    // On success the data is delivered to the view, and the loading dialog and error panel are
    // hidden. Any other code sends the view onRefreshDone and shows the error panel.
    if (response.getCode() == 0) {
      view.hideLoadingDialog();
      LibraryData data = (LibraryData) response.getData();
      view.onLibraryData(data);
      view.hideEmptyErrorView();
    } else {
      view.onRefreshDone();
      view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }
  }

  public void loadDailySign(Boolean showForce) {
    Disposable disposable =
        ApiManager.getInstance()
            .getService()
            .getDailySignTask()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(
                res -> {
                  onDailySignResult(showForce, res);
                },
                throwable -> {
                  LogUtils.d(throwable.getMessage());
                });
    disposables.add(disposable);
  }

  private void onDailySignResult(Boolean showForce, HttpResponse res) throws Exception {
    if (res.getCode() == 0) {
      DailySignTaskInfo dailySignTaskInfo = (DailySignTaskInfo) res.getData();
      // Reads when the sign-in prompt was last shown, defaulting to 0. This class only reads that
      // key and never writes it.
      long lastTime = SPUtils.getInstance().getLong("daily_check_show", 0L);
      boolean isShowToday = TimeUtils.isToday(lastTime);

      // If the prompt has already shown today, or the user has signed today, it is delivered only
      // when forced; otherwise it is always delivered. For example, last shown yesterday and not
      // signed today means it is delivered even with showForce false. showForce is unboxed here,
      // so it must not be null on this branch.
      if (isShowToday || dailySignTaskInfo.signedToday) {
        if (showForce) {
          view.onDailySignTask(dailySignTaskInfo);
        }
      } else {
        view.onDailySignTask(dailySignTaskInfo);
      }
    }
  }
}
