/*
 * Holds a CommResponse in a LiveData created on first use, and sends a like request through the
 * shared HttpRequestManager whose response is delivered into that LiveData.
 */
package app.author.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.teltavik.manga.data.bean.CommResponse;
import com.teltavik.manga.data.repository.HttpRequestManager;

public final class CommentViewModel extends ViewModel {

    public MutableLiveData<CommResponse> responseLiveData;

    public final MutableLiveData<CommResponse> getResponseLiveData() {
        if (responseLiveData == null) {
            responseLiveData = new MutableLiveData();
        }
        return responseLiveData;
    }

    /**
     * The commentId and requestLike flag are passed to requestLike unchanged; calling the getter
     * first ensures the LiveData exists before it is handed to the request.
     */
    public final void loadComments(LifecycleOwner lifecycleOwner, int commentId, boolean requestLike) {
        MutableLiveData<CommResponse> responseLiveData = getResponseLiveData();
        if (responseLiveData != null) {
            HttpRequestManager.Companion.getInstance().requestLike(lifecycleOwner, responseLiveData, commentId, requestLike);
        }
    }
}
