/*
 * Shows a list of writing competitions supplied by an MVP presenter. initViews sets up the adapter
 * with its own empty-state view and pull-to-refresh. Both a refresh and an onResume with no data
 * call presenter.onNoData. The presenter answers through onCompetitionList, which replaces the
 * adapter's data. Tapping a row opens that competition's post URL through SchemeRouter. The error
 * and loading callbacks of the view interface each hand this fragment to an ErrorViewHelper
 * method.
 */
package com.teltavik.manga.page.newauthor.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.WritingCompetition;
import com.teltavik.manga.page.newauthor.mvp.AuthorDiscoverPresenter;
import com.teltavik.manga.page.newauthor.ui.widget.AuthorDiscoverEmptyView;

import app.mvp.ErrorViewHelper;
import app.schema.SchemeRouter;
import app.databinding.AuthorDiscoverBaseBinding;
import app.author.mvp.CompetitionListView;
import app.author.mvp.WorkCompetitionView;
import app.author.list.CompetitionAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class AuthorDiscoverFragment extends BaseMvpFragment<WorkCompetitionView> implements CompetitionListView {

    public AuthorDiscoverBaseBinding binding;

    public CompetitionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_discover;
    }

    @Override
    public void initView(View view) {
        binding = AuthorDiscoverBaseBinding.bind(view);
        initViews();
    }

    @Override
    public WorkCompetitionView createPresenter() {
        return new AuthorDiscoverPresenter(this);
    }

    public final void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CompetitionAdapter();
        AuthorDiscoverEmptyView emptyView = new AuthorDiscoverEmptyView(requireContext());
        // The adapter shows this view on its own whenever its data list is empty.
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, replacing the whole list does not run change animations.
        binding.recyclerView.setItemAnimator(null);

        // The competition list arrives in one piece, so only refresh is offered and not paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the presenter is asked again only when the isEmpty check on the current adapter
        // data passes. Pull-to-refresh always asks.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            presenter.onNoData();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.onNoData();
    }

    @Override
    public void onCompetitionList(List<WritingCompetition> dataList) {
        // Stops the refresh spinner whether the load came from a pull or from onResume.
        binding.refreshLayout.finishRefresh();
        adapter.setNewInstance(dataList);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WritingCompetition item = this.adapter.getData().get(position);
        // Routes through the top activity, so the URL is handled in whatever screen is in front.
        SchemeRouter.handleUrl(ActivityUtils.getTopActivity(), item.getPostUrl());
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        ErrorViewHelper.showErrorView(this, title, message);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int stringId) {
        ErrorViewHelper.showErrorCode(this, stringId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int messageId) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, messageId);
    }
}
