package co.vellezo.offerwall.integration.points.api

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.api.AbstractApi
import co.vellezo.offerwall.data.PolicyResult
import co.vellezo.offerwall.integration.points.data.PointsHistoryList
import co.vellezo.offerwall.integration.points.data.ProductInfo
import co.vellezo.offerwall.integration.points.data.ProductList
import co.vellezo.offerwall.integration.points.data.PurchaseList
import co.vellezo.offerwall.integration.points.data.UserInfo
import co.vellezo.offerwall.networks.ApiClient
import co.vellezo.offerwall.utils.VellezoLogger
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * '사내 Api 연동' 사용시 간편적으로 연동할 수 있도록 제공하는 Api 클래스.
 */
object PointsLogicApi : AbstractApi() {

    /**
     * Replaced by reInit, so every call below uses whichever service was built last.
     */
    private var service: PointsLogicService

    init {
        // Runs on first access to the object and captures pointsUrl at that moment; a later change
        // to pointsUrl takes effect only after reInit.
        service = ApiClient.create(PointsLogicService::class.java, VellezoInternal.serverInfo.pointsUrl)
    }

    fun reInit() {
        // Rebuilds the service from the current pointsUrl. Calls made after this go to the new
        // base URL.
        service = ApiClient.create(PointsLogicService::class.java, VellezoInternal.serverInfo.pointsUrl)
    }

    /**
     * 유저 정보 조회 API
     *
     * @param uid 유저 고유 번호
     *
     * @return [UserInfo]
     */
    fun getUser(uid: String): Observable<UserInfo> =
        service.getUser(uid).compose(transformerIoMainThread())

    /**
     * 포인트 리스트(증감/리포트) 조회 API
     *
     * @param uid 유저 고유 번호
     * @param type 포인트 타입(증감/리포트)
     * @param page 포인트 리스트 페이지
     *
     * @return [PointsHistoryList]
     */
    fun getPointsHistoryList(uid: String, type: String, page: Int): Observable<PointsHistoryList> =
        service.getPointsHistoryList(uid, type, page).compose(transformerIoMainThread())

    /**
     * 교환권 교환 리스트 조회 API
     *
     * @param uid 유저 고유 번호
     * @param page 교환권 리스트 페이지
     *
     * @return [PurchaseList]
     */
    fun getPurchaseList(uid: String, page: Int): Observable<PurchaseList> =
        service.getPurchaseList(uid, page).compose(transformerIoMainThread())

    /**
     * 유저를 등록하는 API 입니다.
     *
     * @param uid 유저 아이디
     *
     * @return [UserInfo]
     */
    fun registUser(uid: String): Observable<UserInfo> {
        // Every body starts from the getHash() fields. Keys put afterwards replace any same-named
        // keys from the hash.
        val json = JSONObject(getHash())
        val body = RequestBody.create(JSON, json.toString())
        return service.registUser(body).compose(transformerIoMainThread())
    }

    /**
     * 유저 정보를 업데이트 하는 API 입니다.
     *
     * @param uid 유저 아이디
     * @param productId 업데이트할 소재의 고유번호
     *
     * @return [UserInfo]
     */
    fun updateUser(uid: String, productId: Int): Observable<UserInfo> {
        val json = JSONObject(getHash())
        json.put("product_id", productId)
        val body = RequestBody.create(JSON, json.toString())
        return service.updateUser(body).compose(transformerIoMainThread())
    }

    /**
     * 교환이 가능한 소재 목록을 가져오는 API 입니다.
     *
     * @return [ProductList]
     */
    fun getProductList(uid: String): Observable<ProductList> = service.getProductList(uid).compose(transformerIoMainThread())

    /**
     * 소재의 상세 정보를 가져오는 API 입니다.
     *
     * @param productId 상품의 고유번호
     */
    fun getProductDetail(productId: Int): Observable<ProductInfo> = service.getProductDetail(productId).compose(transformerIoMainThread())

    /**
     * 소재 교환시 본인인증 요청을 위한 API 입니다.
     *
     * @param productId 상품의 고유번호
     * @param phoneNum 본인의 번호
     */
    fun requestConfirmCode(productId: Int, phoneNum: String): Observable<Unit> {
        val json = JSONObject(getHash())
        json.put("product_id", productId)
        json.put("phone_num", phoneNum)
        val body = RequestBody.create(JSON, json.toString())
        return service.requestConfirmCode(body).compose(transformerIoMainThread())
    }

    /**
     * 소재 교환시 본인인증 완료를 위한 API 입니다.
     *
     * @param productId 상품의 고유번호
     * @param phoneNum 본인의 번호. [requestConfirmCode] 호출시 사용한 번호와 동일한지 체크해야함
     */
    fun checkConfirmCode(productId: Int, phoneNum: String, confirmCode: String): Observable<Unit> {
        val json = JSONObject(getHash())
        json.put("product_id", productId)
        json.put("phone_num", phoneNum)
        json.put("code", confirmCode)
        // The same code is sent under both "code" and "confirm_code"; dropping either key changes
        // the body the server receives.
        json.put("confirm_code", confirmCode)
        val body = RequestBody.create(JSON, json.toString())
        return service.checkConfirmCode(body).compose(transformerIoMainThread())
    }

    /**
     * 소재 교환 요청 API 입니다.
     *
     * @param productId 상품의 고유번호
     * @param phoneNum 본인의 번호. [checkConfirmCode] 호출시 사용한 번호와 동일한지 체크해야함
     * @param confirmCode 본인인증 코드
     */
    fun requestPurchase(productId: Int, phoneNum: String, confirmCode: String): Observable<UserInfo> {
        val json = JSONObject(getHash())
        // Unlike the confirmation calls, productId is passed to the service separately instead of
        // being put in the body.
        json.put("phone_num", phoneNum)
        json.put("code", confirmCode)
        json.put("confirm_code", confirmCode)
        val body = RequestBody.create(JSON, json.toString())
        VellezoLogger.e("product_Id=%d", productId)
        return service.requestPurchase(productId, body).compose(transformerIoMainThread())
    }

    /**
     * 개인정보 수집 동의 여부를 가져오는 API 입니다.
     *
     * @return 동의 여부
     */
    fun getPrivacyPolicy(): Observable<PolicyResult> =
        service.getPrivacyPolicy().compose(transformerIoMainThread())

    /**
     * Declared after init, but read only inside the functions, which run once the object is fully
     * initialized. Reading it from init would see null.
     */
    private val JSON = MediaType.parse("application/json; charset=utf-8")
}
