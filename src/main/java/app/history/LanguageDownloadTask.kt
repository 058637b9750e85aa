/*
 * Downloads OCR trained-data files into the activity's tessDataDir on a background thread while a
 * modal progress dialog is shown. Callers pass the arguments in a fixed order: the data variant,
 * then a language code, which may be several codes joined by "+". onPreExecute creates a
 * non-cancelable dialog on the UI thread and stores it on the activity. doInBackground then calls
 * downloadLanguage for each code, and downloadLanguage follows redirects itself, streams the body
 * to a file and publishes percentages. onProgressUpdate rewrites the dialog message from those
 * percentages together with sizeText. onPostExecute dismisses the dialog and notifies the
 * activity.
 */
package app.history

import android.app.ProgressDialog
import android.os.AsyncTask
import com.teltator.italiandictionary.R
import com.teltator.italiandictionary.ui.characterocr.OcrActivity
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import util.Checks

class LanguageDownloadTask
/**
 * Instantiates a new language download task for the specified activity.
 *
 * @param activity the activity
 */
(
        val activity: OcrActivity
) : AsyncTask<String, Int, Boolean>() {
    // Written on the worker thread once a file's length is known, and read on the UI thread by
    // onProgressUpdate to build the dialog message.
    var sizeText: String? = null

    /**
     * Download language.
     *
     * @param languageDir
     * data variant to download: "best", "standard" or otherwise fast
     * @param languageCode
     * the language code
     *
     * @return true if the download succeeded
     */
    fun downloadLanguage(languageDir: String, languageCode: String): Boolean {
        try {
            // The host comes from the system property ocr.download.host, defaulting to GitHub. The
            // variant picks the repository, and any value other than "best" or "standard" falls
            // through to the fast data. For example, "best" with "ita" gives
            // .../tessdata_best/raw/4.0.0/ita.traineddata.
            var urlString = if (languageDir == "best") { // best data
                String.format(System.getProperty("ocr.download.host", "https://github.com") + "/tesseract-ocr/tessdata_best/raw/4.0.0/%s.traineddata", languageCode)
            } else if (languageDir == "standard") {
                String.format(System.getProperty("ocr.download.host", "https://github.com") + "/tesseract-ocr/tessdata/raw/4.0.0/%s.traineddata", languageCode)
            } else {
                String.format(System.getProperty("ocr.download.host", "https://github.com") + "/tesseract-ocr/tessdata_fast/raw/4.0.0/%s.traineddata", languageCode)
            }
            // Each pass handles one redirect hop. A 301 or 302 replaces urlString and loops; any
            // other status goes on to the download.
            while (true) {
                val downUrl = try {
                    URL(urlString)
                } catch (e1: MalformedURLException) {
                    activity.errorReporter!!.report(e1)
                    return false
                }

                val urlc = downUrl.openConnection() as HttpURLConnection
                // Automatic redirects are off so the 301/302 reaches this code, which resolves
                // Location itself.
                urlc.instanceFollowRedirects = false
                val responsecode = urlc.responseCode

                if (responsecode == HttpURLConnection.HTTP_MOVED_PERM || responsecode ==
                        HttpURLConnection.HTTP_MOVED_TEMP
                ) {
                    val location = urlc.getHeaderField("Location")
                    // Resolving against downUrl makes a relative Location value, such as a bare
                    // path, into a full URL.
                    val rurl = URL(downUrl, location)
                    urlString = rurl.toExternalForm()
                    urlc.disconnect()
                    continue
                }

                urlc.connect()
                // contentLength is -1 when the server sends no length; in that case no progress is
                // published.
                val lenghtOfFile = urlc.contentLength

                sizeText = Checks.formatSize(lenghtOfFile)
                // download the file
                val input = downUrl.openStream()
                val nis = BufferedInputStream(input)
                val file = File(activity.tessDataDir, String.format("%s.traineddata", languageCode))
                // createNewFile does nothing if the file already exists; FileOutputStream then
                // truncates it, so a repeated download overwrites the old file.
                file.createNewFile()
                val output = FileOutputStream(file)

                val data = ByteArray(6 * 1024)

                var total: Long = 0
                var count: Int = nis.read(data)
                while (count != -1) {
                    output.write(data, 0, count)
                    total += count.toLong()
                    // publishing the progress, when the server gave the length....
                    if (lenghtOfFile > 0) {
                        // Multiplying before dividing, in Long, keeps the integer percentage
                        // accurate without overflow. For example, 3145728 of 12582912 bytes gives
                        // 314572800 / 12582912 = 25.
                        val up = (total * 100 / lenghtOfFile).toInt()
                        publishProgress(up)
                    }
                    count = nis.read(data)
                }

                output.flush()
                output.close()
                nis.close()
                urlc.disconnect()

                return true

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including I/O errors from the connection or the stream, is reported
            // here, and the method then returns false.
            activity.errorReporter!!.report(e)
        }
        return false
    }

    override fun doInBackground(vararg languages: String?): Boolean {
        val langDir = languages[0]

        // A "+"-joined value such as "eng+ita" asks for several languages at once.
        val langCode = languages[1]!!
        var result = true

        // Only codes that are not yet downloaded are fetched. The non-short-circuit `and` still
        // tries every remaining code after a failure, but a single failure makes the overall
        // result false.
        if (langCode.contains("+")) {
            val languageCodes = Regex("\\+").split(langCode).toTypedArray()
            for (lang in languageCodes) {
                if (!activity.isLanguageDownloaded(langDir,
                                lang)) {
                    result = result and downloadLanguage(langDir!!, lang)
                }
            }
        } else {
            // A single code is downloaded without the isLanguageDownloaded check.
            result = downloadLanguage(langDir!!, langCode)
        }

        return result
    }

    override fun onPostExecute(result: Boolean?) {
        if (activity.progressDialog != null) {
            activity.progressDialog!!.cancel()
            activity.progressDialog = null
        }

        // The result is not passed on; onDownloadFinished receives null whether or not the
        // download succeeded.
        activity.onDownloadFinished(null)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // The dialog is stored on the activity so that onProgressUpdate and onPostExecute can
        // reach it later.
        activity.progressDialog = ProgressDialog(activity)
        activity.progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        activity.progressDialog!!.isIndeterminate = true
        activity.progressDialog!!.setCancelable(false)
        activity.progressDialog!!.setTitle(activity.getString(R.string.downloading))
        activity.progressDialog!!.setMessage(activity.getString(R.string.downloading_language))
        activity.progressDialog!!.show()
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)

        // For example, 42 builds "42", then the percentage_downloaded string, then sizeText.
        val s = values[0].toString() + activity.getString(R.string.percentage_downloaded) + sizeText
        if (activity.progressDialog != null) {
            activity.progressDialog!!.setMessage(s)
            activity.progressDialog!!.show()
        }
    }
}
