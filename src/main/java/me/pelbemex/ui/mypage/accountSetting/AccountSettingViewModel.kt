/*
 * Holds the account settings state and runs the profile picture upload and save. The user is read
 * from the local database as LiveData, so anything written through the user DAO reaches the
 * screen. The upload chains three API calls: create a media entry, upload the bytes, then fetch
 * the stored metadata, which is posted to userPicture. The fragment then calls updateUserInfo,
 * which patches the user on the server and writes the returned picture to the database. Each
 * subscription is added to disposables.
 */
package me.pelbemex.ui.mypage.accountSetting

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.AttachmentMetadata
import me.pelbemex.model.User
import me.pelbemex.model.params.EfinderMediaCreateParams
import me.pelbemex.model.params.PatchMeParams
import me.pelbemex.ui.core.BaseViewModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

class AccountSettingViewModel (application: Application,private val db: AppDatabase,private val apiService: PelbemexService) : BaseViewModel(application) {
    val user: LiveData<User> = db.userDao().getUserToLiveData()
    val userPicture = MutableLiveData<AttachmentMetadata>()

    fun createUserPicture(body: MultipartBody.Part){
        // The file name comes from the part's Content-Disposition header. For example, form-data;
        // name="file"; filename="JPEG_1.jpg" splits to "JPEG_1.jpg", and removing the quotes gives
        // JPEG_1.jpg. A part without this header is not uploaded.
        val type = body.headers()?.get("Content-Disposition")?:return
        val filename = type.split("filename=").lastOrNull()?.replace("\"","") ?: return
        // Captured from the first response because the later stages only see the upload response,
        // while fetchMedia needs this key.
        var key: String? = null
        val disposable = apiService.createMedia(EfinderMediaCreateParams(filename,"PelbemexUserPicture")).createApiSingle(context)
            .doOnSuccess { key = it.body()?.result?.key }
            .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context))}
            .flatMap {
                // The params in the create response become plain form fields, which are sent with
                // the file part to uploadMedia.
                val result = it.body()?.result!!
                val params = HashMap<String, RequestBody>()
                for((k,v) in result.params)
                {
                    params[k] = RequestBody.create(MultipartBody.FORM, v)
                }
                apiService.uploadMedia(params, body) }
            .createApiSingle(context)
            .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context))}
            .flatMap { apiService.fetchMedia(key ?: throw Error("key error in fetch media")) }
            .createApiSingle(context)
            .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context))}
            .subscribe{ response, error ->
                if (response?.body()?.result != null)
                    userPicture.postValue(response.body()?.result)
            }
        disposables.add(disposable)
    }

    fun updateUserInfo(attachmentMetadata: AttachmentMetadata) {
        // Sends only the picture field. When the response carries a picture back, it is stored
        // locally, which refreshes the user LiveData.
        val uploadDisposable = apiService.patchMe(PatchMeParams(picture = attachmentMetadata)).createApiSingle(context)
                .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                .subscribe { response, error ->
                    if (response?.body()?.result?.picture != null) {
                        updateUserPicture(response.body()?.result?.picture!!)
                    }
                }
        disposables.add(uploadDisposable)

    }

    /**
     * Writes only the stored user's picture through the DAO.
     */
    private fun updateUserPicture(picture: AttachmentMetadata) {
        db.userDao().updateUserPicture(picture)
    }
}
