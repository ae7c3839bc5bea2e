/*
 * Turns a stream of HttpResponse wrappers into a stream of their data, checking the reply code
 * first, and moves everything that follows, errors included, onto the Android main thread.
 */
package core.app.main.base.network.transformer;

import com.teltavik.manga.base.network.exception.ApiException;
import com.teltavik.manga.base.network.response.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Hands a reply's data to the main thread: code 0 or 200 passes data on (no item when data is
 * null); any other code becomes an ApiException carrying the server's code and msg.
 */
public class MainThreadSchedulers {

    public static <T> ObservableTransformer<HttpResponse<T>, T> transformer() {
        return upstream -> upstream.flatMap(response -> {
            // Only 0 and 200 count as success; a reply with code 404, for example, ends the stream
            // with ApiException(404, msg).
            if (response.getCode() != 0 && response.getCode() != 200) {
                return Observable.<T>error(new ApiException(response.getCode(), response.getMsg()));
            }
            // Observable.empty completes without an item, so subscribers get onComplete but no
            // onNext for a successful reply without data.
            return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
