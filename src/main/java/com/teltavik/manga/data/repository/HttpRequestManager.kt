/*
 * Runs author-detail and like requests through the shared ApiManager service and hands successful
 * results to LiveData supplied by the caller. The first getInstance call lazily creates one
 * process-wide instance. Each request applies RxUtils.getSchedulers, passes the stream through
 * RxUtils.wrapRequest with the given LifecycleOwner, and then subscribes. Only responses whose
 * code is 0 are posted. A failure, or any other code, leaves the LiveData unchanged.
 */
package com.teltavik.manga.data.repository

import api.service.ApiManager
import app.navigation.rx.RxUtils
import app.model.BaseBean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.teltavik.manga.base.network.response.HttpResponse
import com.teltavik.manga.data.bean.AuthorDetail
import com.teltavik.manga.data.bean.CommResponse
import kotlin.LazyThreadSafetyMode

class HttpRequestManager :BaseBean(){
    companion object{
        /**
         * SYNCHRONIZED mode means concurrent first calls to getInstance still build exactly one
         * instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManager() }

        fun getInstance() : HttpRequestManager {
            return lazyInstance.value
        }
    }

    private fun postAuthorDetail(
        liveData: MutableLiveData<AuthorDetail>,
        authorDetailHttpResponse: HttpResponse<AuthorDetail>
    ) {
        // A response with any code other than 0 is dropped along with its data, so observers keep
        // seeing the previous value.
        if (authorDetailHttpResponse.code == 0) {
            // postValue is used because the callback may run off the main thread, and posts made
            // before the main thread picks them up deliver only the last value.
            liveData.postValue(authorDetailHttpResponse.data)
        }

    }

    private fun postLikeResult(
        liveData: MutableLiveData<CommResponse>,
        likeHttpResponse: CommResponse
    ) {
        // Unlike postAuthorDetail, this posts the whole CommResponse rather than a data field, so
        // observers can read its other fields too.
        if (likeHttpResponse.code == 0) {
            liveData.postValue(likeHttpResponse)
        }

    }

    private fun logAuthorDetailError(it: Throwable) {
        it.message

    }

    private fun logLikeError(it: Throwable) {
        it.message

    }

    fun requestAuthorDetail(
        lifecycleOwner: LifecycleOwner,
        liveData: MutableLiveData<AuthorDetail>,
        authorId: Int
    ) {
        ApiManager.getInstance().getService().getAuthorDetail(authorId)
            .compose(RxUtils.getSchedulers())
            .`as`(RxUtils.wrapRequest(lifecycleOwner))
            .subscribe({
                postAuthorDetail(liveData, it)

            }, {
                logAuthorDetailError(it)
            })
    }

    /**
     * bookId and isLike go straight to postLike, and the response follows the same code-0 rule as
     * the author detail request.
     */
    fun requestLike(
        lifecycleOwner: LifecycleOwner,
        liveData: MutableLiveData<CommResponse>,
        bookId: Int,
        isLike: Boolean
    ) {

        ApiManager.getInstance().getService().postLike(bookId, isLike)
            .compose(RxUtils.getSchedulers())
            .`as`(RxUtils.wrapRequest(lifecycleOwner))
            .subscribe({
                postLikeResult(liveData, it)

            }, {
                logLikeError(it)
            })
    }


}
