/*
 * Gives the app one shared entry point for identity work: token and auth-header requests pass
 * straight to an IdentityCore built from IdentityConfig, and reservation requests go to a new
 * KeyprApiService on each call. It also drives profile picture selection:
 * initiateProfilePictureUpload shows a dialog and starts the camera or gallery for a result, and
 * the host must then pass that result to getImageSavePath. savePath is the state those two steps
 * share, and because getInstance keeps a single instance it persists between calls.
 */
package com.alnovex.venueidentity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.alnovex.initv2.utility.InitV2Utility
import com.alnovex.venueidentity.core.IdentityConfig
import com.alnovex.venueidentity.core.IdentityCore
import com.alnovex.venueidentity.holder.IdentityDialogNotifier
import com.alnovex.venueidentity.holder.IdentityTokenNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprAuthenticationNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprByReservationIdNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprInitReservationsNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprReservationsNotifier
import com.alnovex.venueidentity.thirdparty.keypr.utils.KeyprApiService
import com.alnovex.venueidentity.utils.IdentityUtility
import com.lanmefen.utils.analytics.VzAnalyticsManager
import com.lanmefen.utils.analytics.model.LogEvent
import com.lanmefen.utils.android.AndroidPermissions
import com.lanmefen.utils.logs.Logger
import java.io.File
import java.io.FileOutputStream

class LanmefenIdentityManager private constructor(private val context: Context) {

    private val identityCore: IdentityCore = IdentityConfig.buildIdentityCore(context)

    fun getAuthHeader(): String {
        // A null header from the core becomes an empty string, so callers of this overload never
        // see null.
        val auth = identityCore.getAuthHeader() ?: ""
        return auth
    }

    fun getAuthHeader(notifier: IdentityTokenNotifier?) {
        identityCore.getAuthHeader(notifier)
    }

    fun getAuthToken(notifier: IdentityTokenNotifier?) {
        Logger.e("LanmefenIdentiyManager", "Call from getAuthToken()")
        identityCore.getAccessToken(notifier)
    }

    fun getJwtToken(notifier: IdentityTokenNotifier?) {
        identityCore.getJwtToken(notifier)
    }

    fun getFreshAuthHeader(notifier: IdentityTokenNotifier?) {
        // Delegates with forceRefresh set to false.
        getFreshAuthHeader(notifier, false)
    }

    fun getFreshAuthHeader(notifier: IdentityTokenNotifier?, forceRefresh: Boolean) {
        Logger.e("LanmefenIdentiyManager", "Call from getRefreshInternalToken()")
        // The caller's notifier is wrapped in FreshAuthHeaderNotifier before the core sees it, so
        // results reach the caller through that wrapper.
        identityCore.getAuthHeader(FreshAuthHeaderNotifier(notifier), forceRefresh)
    }

    /**
     * Set only by the camera branch or the gallery result. getImageSavePath returns an empty
     * string if neither has run.
     */
    private lateinit var savePath: String

    /**
     * Taking a photo needs storage read and camera permission and starts ACTION_IMAGE_CAPTURE with
     * TAKE_PICTURE. Choosing one needs storage read only and starts ACTION_PICK with
     * CAMERA_PIC_REQUEST. Without the permissions, IdentityPermissionsActivity is started with
     * type 124 instead.
     */
    fun initiateProfilePictureUpload(activity: Activity, notifier: IdentityDialogNotifier?) {
        Logger.d(ContentValues.TAG, "initiateProfilePictureUpload  imageSelect:")

        // 1. Instantiate an AlertDialog.Builder with its constructor
        val items = arrayOf<CharSequence>(activity.getResources().getString(R.string.identity_mc_takephoto), activity.getResources().getString(R.string.identity_mc_choosephoto))
        val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
        builder.setTitle("Upload Picture")
        builder.setItems(items, DialogInterface.OnClickListener { dialog, which ->
            if (which == 0) {
                logEvent(context, "Take Photo", "Upload Picture", "Take Photo")
                dialog.dismiss()
                // Both permissions are required here; if either is missing, the calling activity
                // is finished before the permission screen is launched.
                if (AndroidPermissions.hasReadAccessToStorage() && AndroidPermissions.hasAccessTo(Manifest.permission.CAMERA)) {
                    // Allows handing a file:// Uri to the camera app
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            // The method is looked up by name through reflection and invoked with
                            // a null receiver; if that fails the exception is printed and the
                            // camera is still started.
                            val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                            m.invoke(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // savePath is set before the camera starts so that getImageSavePath can find
                    // the file the camera writes when the TAKE_PICTURE result comes back.
                    savePath = "${Environment.getExternalStorageDirectory().absolutePath}/skiprofile.png"
                    val imgFile = File(savePath)
                    if (imgFile.exists()) imgFile.delete() // delete previous file if exist
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile))

                    activity.startActivityForResult(intent, TAKE_PICTURE)
                } else {
                    activity.finish()
                    checkPermissions(activity, 124)
                }
            } else if (which == 1) {
                dialog.dismiss()

                logEvent(context, "Take Photo From Gallery", "Upload Picture", "Take Photo From Gallery")
                if (AndroidPermissions.hasReadAccessToStorage()) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // The picked image comes back as a content Uri in the result Intent, which
                    // getImageSavePath turns into a file path.
                    activity.startActivityForResult(intent, CAMERA_PIC_REQUEST)
                } else {
                    checkPermissions(activity, 124)
                }
            } else {
                logEvent(context, "Upload Cancel", "Upload Picture", "Upload Cancel")
                dialog.dismiss()
                activity.finish()
            }
        })
        // 3. Get the AlertDialog from create()
        val dialog = builder.create()
        dialog.show()
        // Cancelling the dialog without choosing, for example with back, goes to this listener,
        // which receives the caller's notifier.
        dialog.setOnCancelListener(ProfilePictureUploadCancelListener(notifier))
    }

    private fun checkPermissions(context: Activity, type: Int) {
        val intent = Intent(context, IdentityPermissionsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun clearIdentityInformation() {
        IdentityUtility.getInstance(context).clearIdentityGUID()
        identityCore.deleteAuthToken()
    }

    /**
     * Shrinks the result image, crops it to 300x300 and applies its EXIF rotation, then writes it
     * to skiprofile.png. Any other request code, or a null gallery result, returns savePath
     * unchanged.
     */
    fun getImageSavePath(requestCode: Int, resultCode: Int, data: Intent?): String {
        // The camera result is processed in place: the new bitmap overwrites the file at savePath,
        // so the returned path is the one set when the camera was started.
        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            Logger.d(ContentValues.TAG, "onActivityResult : requestCode is TAKE_PICTURE $savePath")
            try {
                val imgFile = File(savePath)
                val exif = ExifInterface(this.savePath)
                // Orientation must be read from the original file before it is overwritten below,
                // because the PNG written afterwards carries no EXIF data and the rotation is
                // baked into its pixels.
                val exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val rotation = exifToDegrees(exifOrientation)

                val imgDetput = imgFile.absolutePath
                // Decoding is bounded near 300 wide by 400 high to limit memory; extractThumbnail
                // then scales and center-crops the result to a 300x300 square.
                var bitmap = decodeSampledBitmapFromFile(imgDetput, 300, 400)
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 300, 300)
                // Rotation comes last, on the square, so a 90 or 270 degree turn keeps the 300x300
                // size.
                bitmap = rotateImage(bitmap, rotation.toFloat())

                FileOutputStream(imgFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                    out.flush()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else if (requestCode == CAMERA_PIC_REQUEST && data != null){
            Logger.d(ContentValues.TAG, "onActivityResult : requestCode is CAMERA_PIC_REQUEST && null data")
            try {
                // The picked image's own file path from MediaStore replaces savePath. The
                // processed image is written to skiprofile.png, which then becomes savePath.
                savePath = convertMediaUriToPath(data.data)

                val imgFile = File(savePath)

                val exif = ExifInterface(this.savePath)
                val exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val rotation = exifToDegrees(exifOrientation)

                val imgDetput = imgFile.absolutePath
                var bitmap = decodeSampledBitmapFromFile(imgDetput, 300, 400)
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 300, 300)
                bitmap = rotateImage(bitmap, rotation.toFloat())

                // Unlike the camera branch, the processed copy goes to a separate file, so the
                // picked original is left untouched.
                val outFile = File("${Environment.getExternalStorageDirectory().absolutePath}/skiprofile.png")
                val out = FileOutputStream(outFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
                out.close()
                // savePath switches to the copy only after it is written; if anything throws
                // earlier, savePath stays as the picked image's own path.
                savePath = outFile.absolutePath
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
        return if (::savePath.isInitialized) savePath else ""
    }

    /**
     * Reads the MediaStore DATA column for the Uri to get a file path; a null Uri or a null cursor
     * yields an empty string, and use closes the cursor.
     */
    private fun convertMediaUriToPath(uri: Uri?): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = if (uri != null) context.contentResolver.query(uri, proj, null, null, null) else null
        var path = ""
        cursor?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            it.moveToFirst()
            path = it.getString(columnIndex)
        }
        return path
    }

    private fun logEvent(context: Context, eventType: String, eventCategory: String, eventValue: String) {
        // Every call in this class passes "Upload Picture" as eventCategory and the same text as
        // both eventType and eventValue, for example "Take Photo".
        val logEvent = LogEvent()
        logEvent.emp2UserId = InitV2Utility.getInstance(context).emp2UserId
        logEvent.eventCategory = eventCategory
        logEvent.eventType = eventType
        logEvent.eventValue = eventValue
        logEvent.screenReference = ""
        logEvent.sessionId = ""
        VzAnalyticsManager.logEventFwk(logEvent)
    }

    @Deprecated(message = "In favor of the EmKitMaster method")
    val isUserSignedIn: Boolean
        get() = identityCore.isUserSignedIn()

    fun getReservations(notifier: KeyprReservationsNotifier?) {
        // Each reservation method makes a new KeyprApiService and asserts the notifier is
        // non-null, so passing null throws NullPointerException before any request is made.
        val apiService = KeyprApiService()
        apiService.getActiveReservations(notifier!!)
    }

    fun getAuthenticationToken(jwt: String, notifier: KeyprAuthenticationNotifier?) {
        val apiService = KeyprApiService()
        apiService.getAuthenticationToken(jwt, notifier!!)
    }

    fun getInitReservations(notifier: KeyprInitReservationsNotifier?) {
        val apiService = KeyprApiService()
        apiService.getInitReservations(notifier!!)
    }

    fun getByReservationID(notifier: KeyprByReservationIdNotifier?) {
        val apiService = KeyprApiService()
        apiService.getByReservationId(notifier!!)
    }

    companion object {
        // Activity request codes
        const val CAMERA_PIC_REQUEST = 1003
        const val TAKE_PICTURE = 1001

        private var single_instance: LanmefenIdentityManager? = null

        @JvmStatic
        fun getInstance(context: Context): LanmefenIdentityManager {
            if (single_instance == null) {
                single_instance = LanmefenIdentityManager(context)
            }
            return single_instance!!
        }

        /**
         * Reads only the bounds first, then picks inSampleSize from height and, if the width would
         * still exceed reqWidth, from width alone. With 300x400, a 3000x4000 image gives
         * round(4000/400)=10 and a width of 300 passes, so 10; a 4000x3000 image gives
         * round(3000/400)=8, a width of 500 exceeds 300, so round(4000/300)=13.
         */
        private fun decodeSampledBitmapFromFile(path: String, reqWidth: Int, reqHeight: Int): Bitmap {

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeFile(path, options)
            val height = options.outHeight
            val width = options.outWidth
            options.inPreferredConfig = Bitmap.Config.RGB_565
            var inSampleSize = 1

            if (height > reqHeight) {
                inSampleSize = Math.round(height.toFloat() / reqHeight.toFloat())
            }
            val expectedWidth = width / inSampleSize

            if (expectedWidth > reqWidth) {
                inSampleSize = Math.round(width.toFloat() / reqWidth.toFloat())
            }
            // The decoder may round this down to a power of two, so the decoded image can be
            // larger than reqWidth by reqHeight.
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false

            val bit = BitmapFactoryInstrumentation.decodeFile(path, options)
            return bit
        }

        private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
            val matrix = Matrix()
            matrix.preRotate(angle)
            return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        }

        private fun exifToDegrees(exifOrientation: Int): Int {
            // Only the three pure rotation tags map to degrees; normal, undefined and the flip or
            // transpose tags all give 0, so no mirroring is applied.
            var rotation = 0
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotation = 90
            else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotation = 180
            else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotation = 270

            return rotation
        }
    }
}
