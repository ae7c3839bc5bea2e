/*
 * Holds an author's detail in a LiveData created on first use and has the shared
 * HttpRequestManager fill it, passing along the lifecycle owner and the given id.
 */
package app.author.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.teltavik.manga.data.bean.AuthorDetail;
import com.teltavik.manga.data.repository.HttpRequestManager;

public final class AuthorDetailViewModel extends ViewModel {

    public MutableLiveData<AuthorDetail> detailLiveData;

    public final MutableLiveData<AuthorDetail> getDetailLiveData() {
        if (detailLiveData == null) {
            detailLiveData = new MutableLiveData();
        }
        return detailLiveData;
    }

    /**
     * Goes through the getter, so the request writes into the LiveData that callers observe,
     * creating it first if no one has asked for it yet.
     */
    public final void loadAuthorDetail(LifecycleOwner lifecycleOwner, int commentId) {
        MutableLiveData<AuthorDetail> detailLiveData = getDetailLiveData();
        if (detailLiveData != null) {
            HttpRequestManager.Companion.getInstance().requestAuthorDetail(lifecycleOwner, detailLiveData, commentId);
        }
    }
}
