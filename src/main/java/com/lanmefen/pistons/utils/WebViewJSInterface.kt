/*
 * Passes blob contents from a WebView page back to native code. convertBlobToBase64 builds a
 * javascript: URL. Loaded into the page, that script fetches the blob with XMLHttpRequest, reads
 * it as a data URL with FileReader, and calls getBase64FromBlobData on the object exposed to the
 * page as Android. That method forwards the data and MIME type unchanged to saveFileCallback. An
 * instance must be added to the WebView under the name Android for the script's call to reach it.
 */
package com.lanmefen.pistons.utils

import android.content.Context
import android.webkit.JavascriptInterface

import java.io.IOException

class WebViewJSInterface(private val context: Context, private val saveFileCallback: (String, String) -> Unit) {

	/**
	 * Page JavaScript invokes this on a WebView background thread rather than the main thread, so
	 * saveFileCallback runs on that thread too.
	 */
	@JavascriptInterface
	@Throws(IOException::class)
	fun getBase64FromBlobData(base64Data: String, mimeType: String) {
		convertBase64StringToPdfAndStoreIt(base64Data, mimeType)
	}

	@Throws(IOException::class)
	private fun convertBase64StringToPdfAndStoreIt(base64Data: String, mimeType: String) {
		// base64Data is the full data URL produced by readAsDataURL. It still starts with the
		// "data:<mime>;base64," prefix, which must be removed before the payload is decoded.
		saveFileCallback.invoke(base64Data, mimeType)
	}

	companion object {
		// Builds a script that downloads a blob URL and hands its base64 data back through the "Android" interface
		fun convertBlobToBase64(blobUrl: String, mimeType: String): String {
			// Only URLs beginning with "blob" get the download script; any other URL yields a
			// script that only logs. Within the script, the callback fires only when the response
			// status is 200, and any other status produces no call.
			return if (blobUrl.startsWith("blob")) {
				"javascript: var xhr = new XMLHttpRequest();\n" +
						"                        xhr.open('GET', \"" + blobUrl + "\", true);\n" +
						"                        xhr.setRequestHeader('Content-type', '" + mimeType + "');\n" +
						"                        xhr.responseType = 'blob';\n" +
						"                        console.log(\"Blob download\");\n" +
						"                        xhr.onload = function (e) {\n" +
						"                            if (this.status == 200) {\n" +
						"                                var blobFile = this.response;\n" +
						"                                var reader = new FileReader();\n" +
						"                                reader.readAsDataURL(blobFile);\n" +
						"                                try {\n" +
						"                                    reader.onload = (e) => {\n" +
						"                                        console.log(e);\n" +
						"                                        var mimeType= \"" + mimeType + "\";\n" +
						"                                        base64data = e.target.result;\n" +
						"                                        Android.getBase64FromBlobData(base64data, mimeType);\n" +
						"                                    }\n" +
						"                                } catch (error) {\n" +
						"                                    console.error(error);\n" +
						"                                }\n" +
						"                            }\n" +
						"                        };\n" +
						"                        xhr.send();"
			} else {
				"javascript: console.log('It is not a Blob URL');"
			}
		}
	}
}
