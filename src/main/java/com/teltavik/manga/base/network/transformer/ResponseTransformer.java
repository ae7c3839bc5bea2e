/*
 * Turns each reply envelope into either its payload or an error, for use with compose right after
 * the request.
 */
package com.teltavik.manga.base.network.transformer;

import com.teltavik.manga.base.network.exception.ApiException;
import com.teltavik.manga.base.network.response.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the envelope: code 0 or 200 passes data on (no item when data is null); any other code
 * becomes an ApiException carrying the server's code and msg.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<HttpResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != 0 && response.getCode() != 200) {
                return Observable.error(new ApiException(response.getCode(), response.getMsg()));
            }
            // RxJava 2 rejects null items, so a successful reply without data only completes:
            // onNext never runs, onComplete does.
            return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
        });
    }
}
