/*
 * Full-screen dialog that lets the user pick preference tags and save the selection. It loads the
 * tag catalogue and then the user's current selection, one request after the other. onViewCreated
 * starts loadPreferences, whose success handler issues the second request. Only when both requests
 * succeed does showTagList bind the adapter and pre-select the saved ids. Either failure shows the
 * error state, whose action button restarts the chain. Completing, skipping and the back key all
 * lead to completeOrDismiss, which uses a stored flag to choose between dismissing and calling the
 * DismissListener.
 */
package com.teltavik.manga.page.main.preferences

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.EventLogger
import api.service.ApiManager
import app.common.SpUtils
import app.navigation.rx.RxUtils
import e.w.b.h.h.preference.PreferenceTagsAdapter
import com.teltavik.manga.R
import com.teltavik.manga.base.beans.CommonBeanWrapper
import com.teltavik.manga.base.network.response.HttpResponse
import com.teltavik.manga.page.main.datasource.PreferenceTagListModels
/**
 * Each accessor looks its id up in requireView() on every read, so it throws if used while the
 * fragment has no view.
 */
private val PreferenceFragment.empty_error_loading get() = requireView().findViewById<com.teltavik.manga.base.widgets.EmptyErrorView>(R.id.empty_error_loading)!!
private val PreferenceFragment.tv_completed get() = requireView().findViewById<View>(R.id.tv_completed)!!
private val PreferenceFragment.tv_skip get() = requireView().findViewById<View>(R.id.tv_skip)!!
private val PreferenceFragment.recycler_tags get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_tags)!!

class PreferenceFragment : DialogFragment(){


    /**
     * Created on first use and kept for the fragment's lifetime; its selectedIds collection is
     * what onCompleteClicked sends.
     */
    private val preferenceAdapter  by lazy { PreferenceTagsAdapter() }
    fun getTagAdapter() = preferenceAdapter

    fun hideEmptyView() {
        empty_error_loading.visibility = View.GONE
    }

    private fun loadPreferences() {

        showLoading()
        ApiManager.getInstance().getService().getPreferenceTags()
            .compose(RxUtils.getSchedulers())
            .`as`(RxUtils.wrapRequest(this))
            .subscribe({ preferencesConfig->

                onConfigLoaded(preferencesConfig)
            }, {

                onConfigError(it)
            })


    }

    /**
     * The selection request starts only after the catalogue arrives, so showTagList has both
     * responses. This request is bound to the activity rather than to the fragment.
     */
    private fun onConfigLoaded(preferencesConfig: HttpResponse<CommonBeanWrapper<PreferenceTagsModel>>) {
        ApiManager.getInstance().getService().getSelectedPreferenceTags()
            .compose(RxUtils.getSchedulers())
            .`as`(RxUtils.wrapRequest(requireActivity()))
            .subscribe({  preferencesList->
                showTagList(preferencesConfig, preferencesList)
            }, {
                onTagListError(it)
            })

    }

    private fun onTagListError(it: Throwable) {
        // The response can arrive after the view is destroyed, and showErrorView would then throw
        // through requireView.
        if (view == null) {
            return
        }
        showErrorView()
    }

    private fun showTagList(
        preferencesConfig: HttpResponse<CommonBeanWrapper<PreferenceTagsModel>>,
        preferencesList: HttpResponse<PreferenceTagListModels>
    ) {
        if (view == null) {
            return
        }

        hideEmptyView()

        tv_completed.visibility = View.VISIBLE
        // Without a context this returns before any list binding.
        if (context == null) {
            return
        }

        // Saved ids are added to the adapter before the list is set.
        getTagAdapter().selectedIds.addAll(preferencesList.data.tagIdList)
        // Done starts enabled only if at least one tag was already saved; a null or empty list
        // leaves it disabled.
        tv_completed.isEnabled =
            !preferencesList.data.tagIdList.isNullOrEmpty()

        recycler_tags.apply {
            itemAnimator = null
            adapter = getTagAdapter()
            // Six rows laid out horizontally, so tags fill columns and the list scrolls sideways.
            layoutManager = StaggeredGridLayoutManager(
                6,
                StaggeredGridLayoutManager.HORIZONTAL
            )
            isNestedScrollingEnabled = true

        }
        getTagAdapter().setList(preferencesConfig.data.items)
        // Each tap passes its position to toggleSelection. Its callback receives the checked tags
        // and keeps Done enabled only while any remain.
        getTagAdapter().setOnItemClickListener { _, _, position ->
            getTagAdapter().toggleSelection(position) { checkedTags ->
                tv_completed.isEnabled = checkedTags.isNotEmpty()
            }
        }
    }


    private fun onConfigError(it: Throwable) {
        showErrorView()
    }

    private val selectedTagIds = mutableListOf<Int>()
    private fun onCompleteClicked(it: View) {
        // Wraps the adapter's selectedIds as they stand when Done is tapped.
        val preferenceTagsModel = PreferenceTagListModels(getTagAdapter().selectedIds)
        ApiManager.getInstance().getService().savePreferenceTags(preferenceTagsModel)
            .compose(RxUtils.getSchedulers())
            .`as`(RxUtils.wrapRequest(this))
            .subscribe({

                onCompleteSuccess(it)
            }, {
                onCompleteError(it)
            })

    }

    /**
     * Any successful emission counts as completion, because the response code is not checked here.
     */
    private fun onCompleteSuccess(it: HttpResponse<*>) {
        EventLogger.logReadingReferenceClick(
            "completed"
        )
        completeOrDismiss()
    }

    /**
     * A failed save calls dismiss directly and never reaches completeOrDismiss or the listener.
     */
    private fun onCompleteError(it: Throwable) {
        dismiss()


    }

    private fun onSkipClicked(it: View) {
        EventLogger.logReadingReferenceClick("skip")

       completeOrDismiss()
    }

    /**
     * Only the back key's ACTION_DOWN is consumed and routed to completeOrDismiss. Returning true
     * stops the dialog's default back handling; ACTION_UP and other keys return false and fall
     * through.
     */
    private fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                completeOrDismiss()
                return true
            }
        }
        return false
    }


    fun completeOrDismiss() {
        // The flag defaults to true when nothing is stored. While it is true the dialog closes
        // itself; otherwise closing is left to the listener, and nothing happens if none was set.
        val isFirstSetPreferences = SpUtils.getBoolean("isFirstRecommendPageOpen", true)
        "onViewCreated: $isFirstSetPreferences"
        if (isFirstSetPreferences) {
            dismiss()
        } else {
            listener?.onDismiss()
        }
    }

    private var listener: DismissListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_dialog_preference,
            container, false
        )
    }

    override fun onStart() {

        super.onStart()
        try {
                // The dialog's window exists by onStart. The transparent background removes the
                // default dialog frame behind the full-size layout, and any exception leaves the
                // window as it was.
                dialog?.window?.also { window ->
                    //below lines of code set the dialog full screen
                    window.setLayout((ViewGroup.LayoutParams.MATCH_PARENT),
                        (ViewGroup.LayoutParams.MATCH_PARENT))
                    window.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT,
                        )
                    )
                }

        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPreferences()
        showLoading()
        tv_completed.setOnClickListener(
          this::onCompleteClicked)
        tv_skip.setOnClickListener(this::onSkipClicked)
        // Set on the dialog so back presses reach onDialogKey instead of cancelling the dialog
        // directly.
        dialog?.setOnKeyListener(this::onDialogKey)
       }

    fun showLoading() {
        empty_error_loading.visibility = View.VISIBLE
        // The same view serves the loading and error states, told apart only by the second
        // argument passed here and in showErrorView.
        empty_error_loading.showEmptyView( "", "2")


    }

    interface DismissListener {
        fun onDismiss( )
    }

    override fun dismiss() {
        // Hides the loading/error view before the base dismiss runs, on every dismiss path in this
        // class.
        hideEmptyView()
        super.dismiss()
    }

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showErrorView() {
        empty_error_loading.showEmptyView("", "1")

        // If getBtnAction returns null, no retry is wired. Otherwise a tap reruns the whole
        // two-request chain, starting with showLoading.
        empty_error_loading.getBtnAction()?.setOnClickListener {

            loadPreferences()
        }
    }
}
