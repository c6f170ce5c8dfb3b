package co.vellezo.offerwall.api

import co.vellezo.offerwall.VellezoInternal

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shared by the API objects: calls run on the io scheduler and report on the main thread, and
 * every POST body starts from the common parameters.
 */
abstract class AbstractApi {

    fun <T> transformerIoMainThread(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The snake_case common parameters (sdk_ver, uid, app_id, ...).
     */
    fun getHash(): Map<String, String> = VellezoInternal.params.toHashSmall()
}
