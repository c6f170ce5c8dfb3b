/*
 * Loads the curation and banners for the recommendation screen once a story type is pushed into
 * storyType. The chain maps the story type to a curation type and fetches the curations and
 * banners, zipping them into a pair. It fetches a story ad only when a section has an ad slot,
 * then publishes the pair to LiveData on the main thread. Any failure posts to errorMessage and
 * leaves the LiveData unchanged. Because a SingleSubject emits only once, this chain runs at most
 * once per view model.
 */
package me.pelbemex.ui.home.recommendation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Banner
import me.pelbemex.model.Curation
import me.pelbemex.model.CurationType
import me.pelbemex.model.StoryAd
import me.pelbemex.model.StoryType
import me.pelbemex.ui.core.BaseViewModel

class RecommendationViewModel(application: Application, apiService: PelbemexService) : BaseViewModel(application) {
    val curation = MutableLiveData<Curation>()
    val banners = MutableLiveData<List<Banner>>()
    /**
     * This is the input: callers call onSuccess here, and only the first value takes effect.
     */
    val storyType = SingleSubject.create<StoryType>()
    /**
     * This subject is completed inside the chain, so subscribers learn which curation type was
     * chosen for the story type.
     */
    val curationType = SingleSubject.create<CurationType>()

    /**
     * This is set as a side effect, and only when a fetched ad has a non-null story; otherwise it
     * stays null.
     */
    var storyAd: StoryAd? = null

    init {
        disposables.add(
            storyType.map {
                val curationType = when (it) {
                    StoryType.STANDARD -> CurationType.STR
                    StoryType.ORIGINAL -> CurationType.OTR
                }
                // This is emitted before the network calls start, so curationType completes even
                // if loading later fails.
                this.curationType.onSuccess(curationType)
                curationType
            }.flatMap {
                val curation: Single<Curation> = apiService.getCurations(it.name)
                    .observeOn(Schedulers.io())
                    .createApiSingle(context)
                    .map {
                        // A missing body or result fails this Single, which fails the zip and
                        // reaches doOnError.
                        it.body()?.result ?: throw Exception("")
                    }
                val banner: Single<List<Banner>> = apiService.getBanners(it.name)
                    .observeOn(Schedulers.io())
                    .createApiSingle(context)
                    .map {
                        it.body()?.result ?: throw Exception("")
                    }
                // zip waits for both requests; if either one fails, neither curation nor banners
                // is updated.
                Single.zip(curation, banner,
                    BiFunction<Curation, List<Banner>, Pair<Curation, List<Banner>>> { t1, t2 ->
                        Pair(t1, t2)
                    })
            }.flatMap { curationBannerPair ->
                val (curation, banner) = curationBannerPair
                // Load a story ad only when some section has an ad slot
                if (curation.sections.count() { it.hasAd } >= 1) {
                    // An ad request failure is replaced by the plain pair, so the curation and
                    // banners still load.
                    apiService.getStoryAd().createApiSingle(context).map {
                        val ad = it.body()?.result
                        ad?.let {
                            if (it.story != null) {
                                storyAd = it
                            }
                        }
                        Pair(curation, banner)
                    }.onErrorReturnItem(Pair(curation, banner))
                } else {
                    Single.just(Pair(curation, banner))
                }
            }.observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // postValue is used here, which is valid from any thread.
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }.subscribe { curationBannerPair, throwable ->
                    if (throwable == null) {
                        // Assigning value directly is valid because the results are observed on
                        // the main thread.
                        curation.value = curationBannerPair.first
                        banners.value = curationBannerPair.second
                    }
                }
        )
    }
}
