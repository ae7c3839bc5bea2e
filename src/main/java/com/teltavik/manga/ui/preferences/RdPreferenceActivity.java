/*
 * Runs the reading-preference editor without a presenter, calling the API directly.
 * loadPreferences fetches all tags, onTagsLoaded then fetches the user's picks, and showTags fills
 * the adapter's selectedIds before setting the list, so rows bind with their checks. The adapter
 * owns the selection: taps toggle it, and a callback keeps the save button enabled only while
 * something is picked. savePreferences sends a copy of selectedIds and closes the screen on
 * success.
 */
package com.teltavik.manga.ui.preferences;

import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.mvp.IPresenter;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.main.datasource.PreferenceTagListModels;
import com.teltavik.manga.page.main.preferences.PreferenceTagsModel;

import analytics.EventLogger;
import api.service.ApiManager;
import app.databinding.ListItemBinding;
import app.navigation.rx.RxUtils;
import com.teltavik.common.utils.ToastUtils;
import e.w.b.h.h.preference.PreferenceTagsAdapter;

import java.util.ArrayList;

/**
 * Reading preferences, opened from the Mine page: the preference tags with the user's current
 * picks selected (up to 8, the adapter's limit). Saving sends the picked tag ids and closes the
 * screen; it is offered once at least one tag is picked.
 */
public class RdPreferenceActivity extends BaseMvpActivity<IPresenter> {

    /**
     * Bound to activity_reading_preference: imageView is the back button, textView (tv_hot) the
     * save button, recyclerView (rv_hot) the tag list.
     */
    public ListItemBinding binding;
    public PreferenceTagsAdapter adapter;

    @Override
    protected void initLayout() {
        // Sets the content view and keeps the binding in one step, so initViews can use binding
        // right away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_preference);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        binding.imageView.setOnClickListener(v -> finish());
        binding.textView.setOnClickListener(v -> savePreferences());
        // Stays disabled until showTags or a toggle reports a non-empty selection.
        binding.textView.setEnabled(false);
        adapter = new PreferenceTagsAdapter();
        binding.recyclerView.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        // With no item animator, a tag's change of state is redrawn without the change animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);
        // toggleSelection passes the updated checked tags to this Kotlin lambda, which must return
        // Unit.
        adapter.setOnItemClickListener((a, view, position) -> adapter.toggleSelection(position, checkedTags -> {
            binding.textView.setEnabled(!checkedTags.isEmpty());
            return kotlin.Unit.INSTANCE;
        }));
        loadPreferences();
    }

    /**
     * The tags first, then the user's picks, so the list is shown once with both.
     */
    public final void loadPreferences() {
        DialogTopUpView.getInstance().showLoadingDialog("");
        ApiManager.getInstance().getService().getPreferenceTags()
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::onTagsLoaded, this::onLoadError);
    }

    private void onTagsLoaded(HttpResponse<CommonBeanWrapper<PreferenceTagsModel>> tags) {
        // Chained inside the first success, so both responses are in hand together; a failure of
        // either goes to onLoadError and leaves the list unset.
        ApiManager.getInstance().getService().getSelectedPreferenceTags()
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(selected -> showTags(tags, selected), this::onLoadError);
    }

    private void showTags(HttpResponse<CommonBeanWrapper<PreferenceTagsModel>> tags, HttpResponse<PreferenceTagListModels> selected) {
        DialogTopUpView.getInstance().hideLoadingDialog();
        // Cleared first, so a reload does not keep picks from an earlier response.
        adapter.getSelectedIds().clear();
        if (selected.getData() != null && selected.getData().getTagIdList() != null) {
            adapter.getSelectedIds().addAll(selected.getData().getTagIdList());
        }
        binding.textView.setEnabled(!adapter.getSelectedIds().isEmpty());
        // Set after the picks, so the first bind already shows them; a missing data block passes
        // null.
        adapter.setList(tags.getData() == null ? null : tags.getData().items);
    }

    /**
     * Shared by both loads and by save: it only hides the dialog and shows the network toast, so
     * the screen stays as it was.
     */
    private void onLoadError(Throwable throwable) {
        DialogTopUpView.getInstance().hideLoadingDialog();
        ToastUtils.show(R.string.app_please_check_network);
    }

    public final void savePreferences() {
        DialogTopUpView.getInstance().showLoadingDialog("");
        // A copy is sent, so later toggles do not change the payload while the request runs.
        PreferenceTagListModels payload = new PreferenceTagListModels(new ArrayList<>(adapter.getSelectedIds()));
        ApiManager.getInstance().getService().savePreferenceTags(payload)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(response -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    // Only code 0 logs the completed event and closes; any other code shows the
                    // server message and keeps the picks for another try.
                    if (response.getCode() == 0) {
                        EventLogger.logReadingReferenceClick("completed");
                        finish();
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                }, this::onLoadError);
    }
}
