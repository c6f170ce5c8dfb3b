/*
 * Lets the user change account settings: nickname and introduction edits open other fragments in a
 * container, and a new profile picture is taken from the camera or the gallery and uploaded. The
 * chooser dialog starts one of two activities for a result. onActivityResult turns the returned
 * image into a multipart part, shows a progress dialog and passes the part to the view model. When
 * the view model posts the uploaded picture, the dialog closes and the user record is patched. A
 * posted error only closes the dialog.
 */
package me.pelbemex.ui.mypage.accountSetting

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import java.io.File

import me.pelbemex.R
import me.pelbemex.common.asMultipart
import me.pelbemex.common.checkPermission
import me.pelbemex.common.showMultiItemDialog
import me.pelbemex.databinding.FragmentAccountSettingsBinding
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.mypage.accountSetting.introduceChange.IntroduceChangeFragment
import me.pelbemex.ui.mypage.accountSetting.nicknameChange.NicknameChangeFragment

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingFragment : BaseFragment() {

    /**
     * Injected by Koin and also handed to the layout through data binding.
     */
    private val vm : AccountSettingViewModel by viewModel()
    private lateinit var binding: FragmentAccountSettingsBinding

    /**
     * Set only when a camera capture is prepared or restored from saved state. Reading it before
     * then throws, so the camera branch of onActivityResult depends on one of these having run.
     */
    private lateinit var imageUri: Uri
    /**
     * Built on first use, when a context exists. It is cancelable, so the user can close it while
     * the upload is still running.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(context).apply {
            setMessage("잠시만 기다려주세요.")
            setCancelable(true)
        }
    }

    override fun getViewModel(): AccountSettingViewModel  = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Restores the camera output Uri from onSaveInstanceState, because the camera activity may
        // return to a recreated fragment.
        savedInstanceState?.getParcelable<Uri>("EXTRA_IMAGE_URI")?.let { imageUri = it }

        // These observers follow the fragment's lifecycle, not the view's. A posted picture ends
        // the wait and starts the profile patch.
        vm.userPicture.observe(this, Observer {
            if (progressDialog.isShowing) progressDialog.dismiss()
            vm.updateUserInfo(it)
        })
        vm.errorMessage.observe(this, Observer {
            if (progressDialog.isShowing) progressDialog.dismiss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DataBindingUtil.inflate<FragmentAccountSettingsBinding>(inflater, R.layout.fragment_account_settings, container, false).apply {
                vm = this@AccountSettingFragment.vm
                fragment = this@AccountSettingFragment
                lifecycleOwner = this@AccountSettingFragment
                binding = this
            }.root

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check is needed because imageUri is lateinit and stays unset until the camera has
        // been chosen.
        if (::imageUri.isInitialized) outState.putParcelable("EXTRA_IMAGE_URI", imageUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick does nothing.
        if(resultCode != Activity.RESULT_OK) return

        val part =
                when (requestCode){
                    // Camera result: the photo was written to the file behind imageUri, so the
                    // part is built from a file under the cache directory instead of from the
                    // returned intent.
                    9997 -> {
                        val file = File(context!!.cacheDir, imageUri.path!!)
                        val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
                        MultipartBody.Part.createFormData("file", file.name, reqFile)
                    }
                    // Gallery result: the picked content Uri arrives in the intent. If the
                    // resolver, the Uri or the converted part is missing, the method returns
                    // early, so no dialog is shown and nothing is uploaded.
                    9998 -> {
                        val resolver: ContentResolver = activity?.contentResolver ?: return
                        val uri = data?.data ?: return
                        uri.asMultipart(resolver) ?: return
                    }
                    else -> return
                }

        // The dialog stays up until the view model posts either userPicture or errorMessage.
        progressDialog.show()
        vm.createUserPicture(part)
    }

    fun startNicknameChangeFragment(){
        val nickname = vm.user.value?.nickname
        // Passes the current nickname, which is null if the user LiveData has not loaded yet.
        startContainer(NicknameChangeFragment::class.java.name, getString(R.string.nick), bundleOf("EXTRA_NICKNAME" to nickname), R.menu.save_cancel_menu)
    }
    fun startIntroduceChangeFragment(){
        val introduce = vm.user.value?.introduce
        startContainer(IntroduceChangeFragment::class.java.name, getString(R.string.introduce), bundleOf("EXTRA_INTRODUCE" to introduce), R.menu.save_cancel_menu)
    }

    fun setProfileImage(){
        val items = arrayOf("카메라","갤러리")
        // The functions are in the same order as the labels, so the first dialog item opens the
        // camera and the second opens the gallery.
        val functions = arrayOf(::imageChooserFromCamera, ::imageChooserFromGallery)
        val title = getString(R.string.please_select_item)
        activity!!.showMultiItemDialog(title,items,functions)

    }
    private fun imageChooserFromCamera(){
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val tempDir = context!!.cacheDir

        val dirPath = File(tempDir, "images")

        // The images subdirectory of the cache is created on demand. createTempFile gives each
        // capture a unique JPEG_…jpg name.
        if(!dirPath.exists()) {
            dirPath.mkdir()
        }

        val file = File.createTempFile("JPEG_", ".jpg", dirPath)

        // getUriForFile needs a FileProvider registered under this authority, which is the package
        // name itself.
        imageUri = FileProvider.getUriForFile(context!!, "${context!!.packageName}", file)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        // The camera starts only after the permission check passes. The temp file and imageUri are
        // already set even if the check fails.
        checkPermission(activity!!, android.Manifest.permission.CAMERA, R.string.need_camera_permission, {
            startActivityForResult(cameraIntent, 9997)
        })
    }

    private fun imageChooserFromGallery(){
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

        // Request code 9998 sends the result to the gallery branch of onActivityResult.
        startActivityForResult(galleryIntent,9998)
    }
}
