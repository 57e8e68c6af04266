package app.wrapper.core.web

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.quameren.wrapper.Main
import com.quameren.wrapper.webview.CMWebView
import java.io.IOException

/**
 * Opens the file chooser for the page's upload fields: the gallery, or a photo from the camera.
 * The result comes back to [Main.onActivityResult] with request code 8500.
 */
class CMWebChromeClient(private val main: Main, private val webView: CMWebView) : WebChromeClient() {
    override fun onShowFileChooser(
        view: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still open gets its answer first, so that the page is never left waiting.
        webView.filePathCallback?.onReceiveValue(null)
        webView.filePathCallback = filePathCallback

        val cameraIntents = try {
            val photoFile = webView.createImageFile()
            webView.photoPath = "file:" + photoFile.absolutePath
            // The camera app writes the photo through the app's file provider.
            val photoUri = FileProvider.getUriForFile(main, main.packageName + ".fileprovider", photoFile)
            val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            webView.queryShareTargets(main, takePicture, photoUri)
        } catch (e: IOException) {
            webView.photoPath = null
            emptyList()
        }

        val contentSelection = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
        val chooser = Intent.createChooser(contentSelection, null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
        main.startActivityForResult(chooser, 8500)
        return true
    }
}
