/*
 * Bridges a WebView page and its hosting activity for printing, login-menu visibility and file
 * downloads. Two static helpers return javascript: URLs for the WebView to run. Their scripts call
 * back into a global named Android, reaching getBase64FromBlobData and hideLoginButtonMenu. A blob
 * download arrives as a data URL; setFile decodes it into a DownloadFiles holding a target File
 * and the bytes, and chooseUri opens a create-document picker through the activity's launcher.
 * convertUrlToBase64 fetches a plain URL on a worker thread, keeps only the bytes, and posts the
 * same picker to the main thread. Both paths leave their result in the static dl.
 */
package com.belvabex.ucdemirwebview;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JavaScriptInterface {
    public static String filename = "";
    /**
     * Shared by every instance and by the activity's picker result handler; each download path
     * replaces it with a new object, so only the latest download is kept.
     */
    public static DownloadFiles dl;
    /**
     * Cast to WebviewActivity by printPage, hideLoginButtonMenu and chooseUri, so any other
     * Context makes those calls throw ClassCastException.
     */
    private Context context;
    private WebView webView;

    /**
     * Leaves webView null, so printPage then hands null to createWebPrintJob.
     */
    public JavaScriptInterface(Context c) {
        context = c;
    }

    public JavaScriptInterface(Context c, WebView webView) {
        this.webView = webView;
        this.context = c;
    }

    @android.webkit.JavascriptInterface
    public void printPage() {
        ((WebviewActivity) context).createWebPrintJob(webView, context);
    }

    @android.webkit.JavascriptInterface
    public void performClick(String strArg) {

    }

    /**
     * Forwards the flag to the activity's login menu item; the value comes from the script built
     * by jsForIsLoggin.
     */
    @android.webkit.JavascriptInterface
    public void hideLoginButtonMenu(boolean isLoggin) throws IOException {
        ((WebviewActivity) context).shouldMenuLoginItemSeen(isLoggin);
    }

    /**
     * Receives the whole data URL produced by FileReader, header included, for example
     * data:application/pdf;base64, followed by the payload.
     */
    @android.webkit.JavascriptInterface
    public void getBase64FromBlobData(String base64Data) throws IOException {
        convertBase64StringToFileAndStoreIt(base64Data);
    }

    /**
     * Returns a script that fetches the blob URL as a Blob, reads it as a data URL and passes the
     * result to Android.getBase64FromBlobData; a response whose status is not 200 produces no
     * callback.
     */
    public static String getBase64StringFromBlobUrl(String blobUrlData) {
        return "javascript: var xhr = new XMLHttpRequest();" +
                "xhr.open('GET', '" + blobUrlData + "', true);" +
                "xhr.setRequestHeader('Content-type','application/pdf');" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = function(e) {" +
                "    if (this.status == 200) {" +
                "        var blobPdf = this.response;" +
                "        var reader = new FileReader();" +
                "        reader.readAsDataURL(blobPdf);" +
                "        reader.onloadend = function() {" +
                "            base64data = reader.result;" +
                "            Android.getBase64FromBlobData(base64data);" +
                "        }" +
                "    }" +
                "};" +
                "xhr.send();";
    }

    private void convertBase64StringToFileAndStoreIt(String base64Data) throws IOException {
        // Overwrites the shared result, so a picker result handled afterwards sees this download's
        // bytes.
        dl = setFile(base64Data);
    }

    /**
     * Picks a branch by searching the data URL for a MIME fragment; the first match wins and no
     * later branch is tested. Example: data:text/csv;base64,QSxC contains /csv;, the anchored
     * replaceFirst removes data:text/csv;base64, and QSxC decodes to the bytes of A,B. When no
     * branch matches, the returned object keeps both fields null and no picker is opened.
     */
    private DownloadFiles setFile(String base64Data) {
        DownloadFiles dl = new JavaScriptInterface.DownloadFiles();
        // Formatted with the device's default locale, so the text and its separators vary between
        // devices and end up inside the file names.
        String timeStamp = DateFormat.getDateTimeInstance().format(new Date());
        String appName = context.getString(R.string.app_name);
        // Starts with a slash because it is concatenated straight onto the downloads directory
        // path, giving <dir>/<appName>_<timeStamp>_.pdf for a PDF.
        String fileName = "/" + appName + "_";
        if (base64Data.contains("/pdf;")) {
            // Suggested name shown in the picker; it matches the local file name except for the
            // leading slash.
            String filename = appName + "_" + timeStamp + "_.pdf";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".pdf");
            // The anchored pattern removes the header only when it matches exactly, so an extra
            // parameter before ;base64, leaves the header in the string passed to the decoder.
            base64Data = base64Data.replaceFirst("^data:application/pdf;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/csv;")) {
            String filename = appName + "_" + timeStamp + "_.csv";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".csv");
            base64Data = base64Data.replaceFirst("^data:text/csv;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
            String filename = appName + "_" + timeStamp + "_.xlsx";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".xlsx");
            base64Data = base64Data.replaceFirst("^data:application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("ms-excel")) {
            String filename = appName + "_" + timeStamp + "_.xls";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".xls");
            base64Data = base64Data.replaceFirst("^data:application/vnd.ms-excel;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/json;")) {
            String filename = appName + "_" + timeStamp + "_.json";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".xlsx");
            base64Data = base64Data.replaceFirst("^data:application/json;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/png;")) {
            String filename = appName + "_" + timeStamp + "_.png";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".xlsx");
            base64Data = base64Data.replaceFirst("^data:image/png;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/jpg;") || base64Data.contains("/jpeg;")) {
            String filename = appName + "_" + timeStamp + "_.jpg";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".xlsx");
            base64Data = base64Data.replaceFirst("^data:image/jpe?g;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/gif;")) {
            String filename = appName + "_" + timeStamp + "_.gif";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".gif");
            base64Data = base64Data.replaceFirst("^data:image/gif;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/msword;")) {
            String filename = appName + "_" + timeStamp + "_.doc";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".doc");
            base64Data = base64Data.replaceFirst("^data:application/msword;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/vnd.openxmlformats-officedocument.wordprocessingml")) {
            String filename = appName + "_" + timeStamp + "_.docx";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".docx");
            base64Data = base64Data.replaceFirst("^data:application/vnd.openxmlformats-officedocument.wordprocessingml.document;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/vnd.ms-powerpoint")) {
            String filename = appName + "_" + timeStamp + "_.ppt";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".ppt");
            base64Data = base64Data.replaceFirst("^data:application/vnd.ms-powerpoint;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        } else if (base64Data.contains("/vnd.openxmlformats-officedocument.presentationml")) {
            String filename = appName + "_" + timeStamp + "_.pptx";
            chooseUri(filename);
            dl.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + fileName + timeStamp + "_" + ".pptx");
            base64Data = base64Data.replaceFirst("^data:application/vnd.openxmlformats-officedocument.presentationml.presentation;base64,", "");
            dl.fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        }
        return dl;
    }

    /**
     * The result handler reads the shared dl, which must be filled by the time the user has
     * chosen where to save.
     */
    public void chooseUri(String filename) {
        // ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE asks the user for a destination that can
        // be opened as a stream; EXTRA_TITLE pre-fills the suggested file name.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, filename);
        ((WebviewActivity) context).downloadFileActivityResultLauncher.launch(intent);
    }

    /**
     * Not annotated with JavascriptInterface, so it is reachable only from Java. It shows the
     * loading view, derives an extension from the URL, then downloads on a new thread; the picker
     * opens only after the whole body has been read.
     */
    public void convertUrlToBase64(String fileUrl) {

        WebviewApp.getInstance().getMainActivity().isProgressBar();
        WebviewApp.getInstance().getMainActivity().showLoadingView();
        WebviewApp.getInstance().showToastMsg(context.getString(R.string.file_is_loading));
        String timeStamp = DateFormat.getDateTimeInstance().format(new Date());
        String appName = context.getString(R.string.app_name);
        // Replaced before the download starts; only fileAsBytes is filled later, and file stays
        // null on this path.
        dl = new JavaScriptInterface.DownloadFiles();
        Matcher matcher = Pattern.compile("\\.(...)").matcher(fileUrl);//the last three characters following a "." are taken as the file extension
        String extension = "";
        while (matcher.find()) {
            extension = matcher.group(1);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        String finalExtension = extension;
        // Network access must run off the main thread; Android throws NetworkOnMainThreadException
        // otherwise.
        new Thread(() -> {
            try {
                URL url = new URL(fileUrl);
                InputStream inputStream = url.openConnection().getInputStream();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int count;
                // Reads in 1 KB chunks until read returns -1, buffering the whole body in memory.
                while ((count = inputStream.read(b, 0, 1024)) != -1) {
                    byteArrayOutputStream.write(b, 0, count);
                }
                inputStream.close();
                byteArrayOutputStream.flush();
                JavaScriptInterface.dl.fileAsBytes = byteArrayOutputStream.toByteArray();
                // The save dialog and the UI changes are posted to the main looper because this
                // code runs on the worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // With extension pdf the title is appName, then timeStamp, then .pdf, with
                        // no separator between the name and the timestamp.
                        chooseUri(appName + timeStamp + "." + finalExtension);
                        WebviewApp.getInstance().getMainActivity().hideLoadingView();
                        WebviewApp.getInstance().getMainActivity().isProgressBar();
                    }
                });
            } catch (Exception e) {
                // Any failure, such as a malformed URL or an I/O error, skips the picker and only
                // resets the loading view.
                WebviewApp.getInstance().showToastMsg(context.getString(R.string.file_could_not_be_saved));
                new Handler(Looper.getMainLooper()).post(() -> {
                    WebviewApp.getInstance().getMainActivity().hideLoadingView();
                    WebviewApp.getInstance().getMainActivity().isProgressBar();
                });
            }
        }).start();
    }

    /**
     * Returns a script that defines and immediately calls checkIsLoggin, passing false to
     * hideLoginButtonMenu when the page has elements carrying both classes nojq and mobile, and
     * true otherwise.
     */
    public static String jsForIsLoggin() {
        return "javascript: function checkIsLoggin() {  var isMobileVersion = document.getElementsByClassName('nojq mobile');  if(isMobileVersion != null){     if (isMobileVersion.length > 0) {           Android.hideLoginButtonMenu(false);  }else{ Android.hideLoginButtonMenu(true); }}else{ Android.hideLoginButtonMenu(true); }}checkIsLoggin();";
    }

    /**
     * Inner class pairing the local target File with the decoded bytes; setFile fills both,
     * convertUrlToBase64 only the bytes, and both stay null when setFile finds no matching type.
     */
    class DownloadFiles {
        File file = null;
        byte[] fileAsBytes = null;
    }

}
