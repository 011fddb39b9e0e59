/*
 * Runs a manual deposit screen. The user types an amount into a field that always keeps a rupee
 * prefix, and the screen fetches a UPI account from the server that the user can copy or pay
 * through a UPI app. The user then attaches a payment screenshot, a 12-character UTR number, or
 * both. On submit, both inputs are validated and the screenshot, if any, is compressed. A first
 * request returns an orderId, and a second request sends that orderId with the Base64 image, the
 * UTR and the amount. The watchers, the picker callback and the API calls share the fields
 * depositAmount, selectedImageUri, utrNo and upiDetails, and a storage permission flow guards the
 * gallery picker.
 */
package com.zalvalor.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.gamabets.modal.manualdeposit.GetManualDepositAmountResponse
import com.gamabets.modal.manualdeposit.UpiDetails
import com.google.gson.Gson
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kbeanie.multipicker.api.ImagePicker
import com.kbeanie.multipicker.api.Picker
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityManualDepositBinding
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Clicks on the submit button, the screenshot image and the UPI label all pass through onClick,
 * which branches on the view id.
 */
class ManualDepositActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initViews runs; every view access below depends on it.
     */
    lateinit var binding: ActivityManualDepositBinding
    /**
     * The amount string resource formatted with an empty argument, so it holds only the prefix.
     * The amount watcher restores it, and every amount read strips it.
     */
    private lateinit var rupeeSymbol: String
    /**
     * Kept as a field so that onActivityResult can hand the gallery result to the same picker, or
     * to a rebuilt one when it is null.
     */
    private var imagePicker: ImagePicker? = null
    /**
     * Parsed from the stored "appSettings" preference. It supplies the deposit limits and the
     * intentFlow switch.
     */
    private lateinit var manualDepositSettings: JSONObject
    /**
     * The first entry of upiList from getManualDepositAmount. It stays null until that response
     * arrives, so the copy and pay paths must cope with null.
     */
    var upiDetails: UpiDetails? = null

    /**
     * A single request code used for the runtime permission request and for both all-files
     * settings screens.
     */
    private val REQ_STORAGE_PERMISSION = 123

    /**
     * The amount text without the prefix. It is written by the watcher and by validation, sent in
     * both requests, and used as the UPI "am" parameter.
     */
    private var depositAmount = "0.00"
    /**
     * Set by the picker callback and replaced by the compressed file on success. While it is
     * non-null, the submit button is enabled whatever the UTR field holds.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Filled only by isUtrOrScreenShotAttached, so it holds the trimmed field value as of the last
     * submit.
     */
    private var utrNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manual_deposit)

        initViews()
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbarManualDeposit)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Formatting with "" leaves only the prefix text, which is matched and removed in the
        // steps below.
        rupeeSymbol = getString(R.string.arg_amount_rupees, "")

        binding.ivBack.setOnClickListener(ManualDepositClickListener(this, 0))

        // The JSONObject constructor throws if the stored preference is not valid JSON.
        manualDepositSettings = JSONObject(AppPreference.getStringPreference(this, "appSettings"))

        // The field starts with the prefix only, so the parsed amount starts out empty.
        binding.edtDepositAmount.setText(getString(R.string.arg_amount_rupees, ""))
        binding.edtDepositAmount.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // If the prefix is deleted, the whole field resets to the prefix, and any typed
                // digits are lost. That setText re-enters this watcher once; the second pass finds
                // the prefix and continues.
                if (!p0.toString().contains(rupeeSymbol)) {
                    binding.edtDepositAmount.setText(rupeeSymbol)
                }

                val editText: Editable? = binding.edtDepositAmount.text

                // Moves the cursor to the end so that new digits always go after the prefix.
                editText?.let { Selection.setSelection(binding.edtDepositAmount.text, it.length) }

                val text = binding.edtDepositAmount.text.toString()

                // replace removes every occurrence of the prefix. For example, prefix plus "250"
                // gives "250".
                depositAmount = text.replace(rupeeSymbol, "")

                // The UPI label is visible only while some amount is typed.
                binding.tvUpiId.visibility = if (depositAmount.isEmpty()) View.GONE
                else View.VISIBLE

                // An empty field is stored as "0" for the UPI link. Validation re-reads the field
                // itself, so it still sees the empty text.
                if (depositAmount.isEmpty()) {
                    depositAmount = "0"
                }
            }
        })

        binding.edtUTRNo.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // For example, an 11-character UTR with no screenshot leaves the button disabled,
                // while 12 characters enable it.
                binding.btnManualDeposit.isEnabled = selectedImageUri != null || binding.edtUTRNo.length() == 12
            }
        })

        // Loads the UPI account at startup with attempt 1. Retries come back through retryHandler
        // with the attempt value that the retrofit service passes.
        getManualDepositAmount(1)

        binding.btnManualDeposit.setOnClickListener(this)
        binding.ivMDImage.setOnClickListener(this)
        binding.tvUpiId.setOnClickListener(this)
    }

    private fun isManualDepositAmountValid(): Boolean {
        // The limits come from the settings, with defaults of 100 and 100000 when a key is
        // missing.
        val minDeposit: Int = if (manualDepositSettings.has("minManualDeposit")) {
            manualDepositSettings.getInt("minManualDeposit")
        }
        else 100

        val maxDeposit: Int = if (manualDepositSettings.has("maxManualDeposit")) {
            manualDepositSettings.getInt("maxManualDeposit")
        }
        else 100000

        // Reads the field again instead of the watcher's value, so an empty field gives "" here
        // rather than "0".
        val depositAmnt = binding.edtDepositAmount.text.toString()

        depositAmount = depositAmnt.replace(rupeeSymbol, "")

        // The else branch returns true at once, and the other branches choose a message. With a
        // minimum of 100, "50" fails and "100" passes, because the check is strictly less than.
        // toInt accepts only whole numbers in Int range and throws NumberFormatException for other
        // text.
        val message = when {
            depositAmount.isEmpty() -> "Please enter amount!"
            depositAmount.toInt() < minDeposit -> "Amount should be greater than $minDeposit"
            depositAmount.toInt() > maxDeposit -> " Amount should not be greater than $maxDeposit"
            else -> return true
        }

        Alerts.show(this, message)
        return false
    }

    private fun isUtrOrScreenShotAttached(): Boolean {
        // Trimming first means that spaces around the number do not count toward the 12
        // characters.
        utrNo = binding.edtUTRNo.text.toString().trim()

        // A screenshot alone or a 12-character UTR alone is enough. With no screenshot, an empty
        // UTR gets the "select or enter" message and any other length gets the 12-digit message.
        // Only the length is checked, not whether the characters are digits.
        val message = when {
            selectedImageUri != null || utrNo.length == 12 -> return true
            selectedImageUri == null && utrNo.isEmpty() -> "Please select payment screenshot or enter UTR No."
            else -> "UTR No. should be 12 digit."
        }

        Alerts.show(this, message)
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnManualDeposit -> {
                // && short-circuits, so the amount is checked only after the screenshot or UTR
                // check passes. A screenshot is compressed before the first request; without one,
                // the request goes out directly.
                if (isUtrOrScreenShotAttached() && isManualDepositAmountValid()) {
                    if (selectedImageUri != null) compressScreenshot()
                    else getManualDepositAccountsApi(1)
                }
            }

            R.id.ivMDImage -> startGalleryIntent()

            R.id.tvUpiId -> copyUpiIDAndShowUpiApps()
        }
    }

    private fun copyUpiIDAndShowUpiApps() {
        // getBoolean throws a JSONException when "intentFlow" is missing from the settings.
        if (manualDepositSettings.getBoolean("intentFlow")) {
            startUpiFlow()
        }
        else {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // If upiDetails is still null, the clip is created with null text.
            val clip = ClipData.newPlainText("upi id", upiDetails?.upiId)
            clipboard.setPrimaryClip(clip)
            Alerts.show(this, "UPI ID copied")
        }
    }

    private fun startUpiFlow() {
        // Returns silently until the UPI account has loaded.
        val upiId = upiDetails?.upiId ?: return
        val payIntent = Uri.Builder().scheme("upi").authority("pay")
            .appendQueryParameter("pa", upiId)
            .appendQueryParameter("pn", upiDetails?.upiName ?: upiId.split("@")[0])
            .appendQueryParameter("mc", "0000")
            .appendQueryParameter("tr", getTransactionReference())
            .appendQueryParameter("tn", "Recharge")
            .appendQueryParameter("am", depositAmount)
            .appendQueryParameter("cu", "INR")
            .build()

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = payIntent

        // Checks whether any installed app handles the link. If none does, the code copies the ID
        // instead, as the non-intent path does.
        val chooser = packageManager.queryIntentActivities(intent, 0)
        if (chooser.isNotEmpty()) {
            startActivity(Intent.createChooser(intent, "Pay with..."))
        }
        else {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("upi id", upiDetails?.upiId)
            clipboard.setPrimaryClip(clip)

            Alerts.show(this, "UPI ID copied")
        }
    }

    private fun compressScreenshot() {
        // Treats the URI path as a file path. On success, the URI is replaced with the compressed
        // file, so the upload reads the smaller file. On error, the upload goes ahead with the
        // original file, so either way submit always reaches the first request.
        Luban.compress(this, selectedImageUri?.path?.let { File(it) }).putGear(Luban.THIRD_GEAR)
            .launch(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(file: File?) {
                    selectedImageUri = Uri.fromFile(file)
                    getManualDepositAccountsApi(1)
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    getManualDepositAccountsApi(1)
                }
            })
    }

    /**
     * Handles the picker's results. Errors are only logged, and the current selection stays as it
     * was.
     */
    private val myImagePickerCallback: ImagePickerCallback = object : ImagePickerCallback {
        override fun onError(message: String?) {
            Log.e("", "ImagePicker onError: $message")
        }

        override fun onImagesChosen(images: MutableList<ChosenImage>?) {
            // Requires a non-null list with at least one entry; only the first image is used.
            val filesMedia: MutableList<ChosenImage> = java.util.ArrayList(images!!.size)
            filesMedia.addAll(images)
            val firstFile = filesMedia[0] as ChosenFile

            // The extension comes from the MIME type. Only jpg, jpeg and png are accepted;
            // anything else shows an alert and keeps the previous selection.
            val extension: String? = firstFile.fileExtensionFromMimeTypeWithoutDot

            if (extension == "jpg" || extension == "png" || extension == "jpeg") {
                // The original path is stored as a URI. Its path part is later used as a file path
                // for compression and for Base64 encoding.
                selectedImageUri = Uri.parse(firstFile.originalPath)
                binding.ivMDImage.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                binding.ivMDImage.setImageURI(Uri.parse(firstFile.originalPath))
                binding.ivMDImage.scaleType = ImageView.ScaleType.FIT_CENTER
                // Enabled here because picking an image does not fire the UTR watcher.
                binding.btnManualDeposit.isEnabled = true
            }
            else Alerts.show(this@ManualDepositActivity, "Wrong file selected")
        }
    }

    //##############################################################################################
    //**********************************************API CALLS***************************************
    //##############################################################################################

    fun getManualDepositAccountsApi(attempt: Int) {
        // Step one of submit. It sends user_id and amount, and on status 1 it chains into the
        // upload with the returned orderId.
        val userId = AppPreference.getStringPreference(this, "userLoginId")
        val jsonObject = JSONObject()
        jsonObject.put("user_id", userId)
        jsonObject.put("amount", depositAmount)

        val body = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            retrofitApiClientAuth.getManualDepositAccounts(body),
            object: WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val resBody: ResponseBody = result?.body() as ResponseBody

                    try {
                        val manualDepositAccountsObject = JSONObject(resBody.string())

                        // Status 1 carries the orderId that the upload needs, and status 0 shows
                        // the server message. Any other status value does nothing.
                        if (manualDepositAccountsObject.getInt("status") == 1) {
                            val orderId = manualDepositAccountsObject.getString("orderId")
                            uploadManualDepositDetailsApi(userId, orderId, 1)
                        }
                        else if (manualDepositAccountsObject.getInt("status") == 0) {
                            Alerts.AlertDialogWarning(this@ManualDepositActivity, manualDepositAccountsObject.getString("message"))
                        }

                    } catch (e: Exception) {
                        // Parse failures, such as a missing key or a non-JSON body, end in a
                        // generic warning.
                        e.printStackTrace()
                        Alerts.AlertDialogWarning(this@ManualDepositActivity, "Something went wrong. Please try after sometimes.")
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@ManualDepositActivity, error.toString(), MultiActionClickListener(22))
                }

                // The retry re-sends the same request, rebuilding the body from the current
                // depositAmount.
                override fun retryHandler(attempt: Int) {
                    getManualDepositAccountsApi(attempt)
                }
            }, attempt)
    }

    fun getManualDepositAmount(attempt: Int) {
        AuthHeaderRetrofitService.getServerResponse(Dialog(this), retrofitApiClientAuth.getManualDepositAmount(),
            object: WebResponse(this) {
            override fun onResponseSuccess(result: Response<*>?) {
                val resBody: ResponseBody = result?.body() as ResponseBody
                try {
                    // Gson maps the body into the response model. On status 1, only the first UPI
                    // entry is used.
                    val manualDepositModelObject: GetManualDepositAmountResponse = Gson().fromJson(resBody.string(), GetManualDepositAmountResponse::class.java)
                    if (manualDepositModelObject.status == 1) {
                        if (manualDepositModelObject.upiList.isNotEmpty()) {
                            upiDetails = manualDepositModelObject.upiList[0]

                            if (upiDetails != null) {
                                // The label shows upiName if present; otherwise it shows the ID
                                // text before "@".
                                binding.tvUpiId.text = if (upiDetails?.upiName != null) upiDetails?.upiName!!
                                else {
                                    upiDetails?.upiId!!.split("@")[0]
                                }
                            }
                        }
                        else Alerts.AlertDialog(this@ManualDepositActivity, "Account not available for accept payment. Please check after sometimes!", ManualDepositClickListener(this@ManualDepositActivity, 1))

                    }
                    else if (manualDepositModelObject.status == 0) {
                        Alerts.show(this@ManualDepositActivity, manualDepositModelObject.message)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A body that cannot be parsed or used leads to a dialog whose listener is
                    // built with index 2.
                    Alerts.AlertDialog(this@ManualDepositActivity, "Please check after sometimes!", ManualDepositClickListener(this@ManualDepositActivity, 2))
                }
            }

            override fun onResponseFailed(error: String?) {
                Alerts.serverError(this@ManualDepositActivity, error.toString(), MultiActionClickListener(23))
            }

            override fun retryHandler(attempt: Int) {
                getManualDepositAmount(attempt)
            }
        }, attempt)
    }

    /**
     * Step two of submit. It uses the key "userId", while step one uses "user_id". The image is
     * added only when a screenshot is chosen and utrNo only when non-empty, so both can be sent
     * together.
     */
    fun uploadManualDepositDetailsApi(userId: String, orderId: String, attempt: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("orderId", orderId)

        // The file is re-encoded on every call, including retries, and the whole file is embedded
        // in the JSON body.
        if (selectedImageUri != null) jsonObject.put("image", imageUriToBase64(selectedImageUri!!))
        if (utrNo.isNotEmpty()) jsonObject.put("utrNo", utrNo)
        jsonObject.put("amount", depositAmount)

        val body = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            retrofitApiClientAuth.updateManualDepositImage(body),
            object: WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val resBody: ResponseBody = result?.body() as ResponseBody

                    try {
                        val resultObject = JSONObject(resBody.string())

                        // On status 1, a success dialog opens with BaseRefreshListener; on status
                        // 0, the server message shows as a warning.
                        if (resultObject.getInt("status") == 1) {
                            Alerts.AlertDialogSuccess(this@ManualDepositActivity, resultObject.getString("message"),
                                BaseRefreshListener(this@ManualDepositActivity, 1))
                        }
                        else if (resultObject.getInt("status") == 0) {
                            Alerts.AlertDialogWarning(this@ManualDepositActivity, resultObject.getString("message"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Alerts.AlertDialogWarning(this@ManualDepositActivity, "Something went wrong. Please try after sometimes.")
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@ManualDepositActivity, error.toString(), MultiActionClickListener(24))
                }

                override fun retryHandler(attempt: Int) {
                    uploadManualDepositDetailsApi(userId, orderId, attempt)
                }
            }, attempt)
    }

    /**
     * Builds a file URI from the path and reads every byte through the content resolver. NO_WRAP
     * gives one unbroken line. Any exception yields an empty string, which the upload then sends
     * as the image.
     */
    private fun imageUriToBase64(imageUri: Uri): String {
        return try {
            val file = File(imageUri.path)
            val inputStream: InputStream? = contentResolver.openInputStream(Uri.fromFile(file))
            val bytes: ByteArray? = inputStream?.readBytes()
            Base64.encodeToString(bytes, Base64.NO_WRAP)

        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun prepareImagePicker(): ImagePicker {
        // The callback is attached here, so both pickImage and submit report to
        // myImagePickerCallback.
        val newImagePicker = ImagePicker(this)
        newImagePicker.setCacheLocation(400)
        newImagePicker.setImagePickerCallback(myImagePickerCallback)
        return newImagePicker
    }


    private fun isStoragePermissionAllowed() : Boolean{
        // On Android 11 and above, all-files access is required. Below that, both the read and the
        // write runtime permissions must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        }
        else {
            val readExternalStoragePermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE)
            val writeExternalStoragePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
            readExternalStoragePermission == PackageManager.PERMISSION_GRANTED && writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestForStoragePermissionIfNeeded() {

        val context = this

        // On Android 11 and above, a dialog explains the need, and its buttons reach
        // onDialogPositiveClick and onDialogNegativeClick through the listener indexes 0 and 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MaterialAlertDialogBuilder(context)
                .setTitle("Need Storage Permission")
                .setMessage("This app needs storage permission.")
                .setPositiveButton("Allow", ManualDepositDialogListener(this, 0))
                .setNegativeButton("Cancel", ManualDepositDialogListener(this, 1))
                .show()
        }
        else {
            val f1 = ActivityCompat.shouldShowRequestPermissionRationale(context, READ_EXTERNAL_STORAGE)

            val f2 = ActivityCompat.shouldShowRequestPermissionRationale(context, WRITE_EXTERNAL_STORAGE)

            // The rationale check returns false both before the first request and after the user
            // has permanently refused. In that state both permissions are requested; otherwise app
            // settings open.
            if (!f1 && !f2) {

                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), REQ_STORAGE_PERMISSION
                )
            }
            else {
                onOpenSettings()
            }
        }
    }

    private fun startGalleryIntent() {
        // Runtime permissions do not apply below Marshmallow, so either condition opens the
        // picker. A fresh picker is built on each tap.
        if (isStoragePermissionAllowed() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            imagePicker = prepareImagePicker()
            imagePicker?.pickImage()
        }
        else {
            requestForStoragePermissionIfNeeded()
        }
    }

    /* Hands the gallery pick result over to the image picker. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful gallery picks are handed on. The picker is rebuilt if null so that the
        // callback is still attached.
        if (resultCode == RESULT_OK && requestCode == Picker.PICK_IMAGE_DEVICE) {
            if (imagePicker == null) {
                imagePicker = prepareImagePicker()
            }
            imagePicker?.submit(data)
        }
    }

    fun onOpenSettings() {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        val uri = Uri.fromParts("package", packageName, null)

        settingsIntent.data = uri

        startActivity(settingsIntent)
    }

    /**
     * Builds a digits-only reference from day, month, year, hours, minutes and seconds, followed
     * by unpadded milliseconds.
     */
    private fun getTransactionReference() = SimpleDateFormat("ddMMyyyyHHmmssS", Locale.getDefault()).format(
        Date()
    )

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQ_STORAGE_PERMISSION) {

            // Settings open once for each denied entry, so two denials start the settings screen
            // twice.
            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        onOpenSettings()
                    }
                }
            }
        }
    }

    /**
     * Static handlers that the listener classes call with the activity passed in.
     */
    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        @JvmStatic
        fun onBackButtonClick(activity: ManualDepositActivity, view: View?) = activity.onBackPressed()

        /**
         * OK on the "no account" message: the screen closes.
         */
        @JvmStatic
        fun onAmountConfirmClick(activity: ManualDepositActivity, view: View?) = activity.finish()

        /**
         * OK on the message for an answer that can't be read: the screen closes.
         */
        @JvmStatic
        fun onAmountCancelClick(activity: ManualDepositActivity, view: View?) = activity.finish()

        @JvmStatic
        fun onSuccessDialogClose(activity: ManualDepositActivity, dialog: Dialog?) {
            dialog?.dismiss()
            activity.setResult(RESULT_OK, activity.intent)
            activity.finish()
        }

        @JvmStatic
        fun onDialogPositiveClick(activity: ManualDepositActivity, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(String.format("package:%s", activity.applicationContext.packageName))
                activity.startActivityForResult(intent, activity.REQ_STORAGE_PERMISSION)
            } catch (e: Exception) {
                val intent =  Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                activity.startActivityForResult(intent, activity.REQ_STORAGE_PERMISSION)
            }
        }

        @JvmStatic
        fun onDialogNegativeClick(activity: ManualDepositActivity, dialog: DialogInterface?, which: Int) {
            // Hide the dialog.
            dialog?.cancel()

            if (activity.isStoragePermissionAllowed()) {
                activity.setResult(RESULT_OK, activity.intent)
                activity.finish()
            }
            else {
                activity.requestForStoragePermissionIfNeeded()
            }
        }
    }
}
