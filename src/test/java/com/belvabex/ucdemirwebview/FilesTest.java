/*
 * Robolectric tests for MainActivity's downloads, blob saves, file uploads and image interception.
 * serve starts a loopback HttpServer for the real fetches, and stopServer shuts it down after each
 * test. saveAs answers the activity's create-document request with a cache file and reads back
 * what was written. chooseUpload opens the page's file chooser, grants storage when it is asked,
 * and picks an item of the upload dialog. intercept calls shouldInterceptRequest on a worker
 * thread.
 */
package com.belvabex.ucdemirwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tr.bi.ankabinayonetimi.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * Stays null in tests that never call serve, which is why stopServer checks it.
     */
    private HttpServer server;

    /** Serves each body at its path on 127.0.0.1 and returns the server's base URL. */
    private String serve(Map<String, byte[]> bodies) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Paths not in the map have no context, and HttpServer answers them with 404; the
        // missing-file test relies on this.
        bodies.forEach((path, body) -> server.createContext(path, exchange -> {
            // HttpServer treats a length of 0 as chunked encoding; every body served here is
            // non-empty.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Answers the save dialog with a file and returns what was written there. */
    private static byte[] saveAs(Activity activity, Intent createDocument, String name) throws Exception {
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, createDocument.getAction());
        File file = new File(activity.getCacheDir(), name);
        // A file URI sends the activity's write into the cache directory, where Files can read it
        // back.
        shadowOf(activity).receiveResult(createDocument, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestApp.idle();
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void downloadWithinTheAppAsksForStorageFetchesAndSavesWhereChosen() throws Exception {
        // The seed of 1 makes the 5000 bytes the same on every run, and the saved file must match
        // them byte for byte.
        byte[] pdf = new byte[5000];
        new Random(1).nextBytes(pdf);
        String url = serve(Map.of("/files/report.pdf", pdf)) + "/files/report.pdf";
        MainActivity activity = TestApp.start();

        shadowOf(activity.binding.webView).getDownloadListener().onDownloadStart(url, "agent", "", "application/pdf", pdf.length);
        // Item 0 saves inside the app, which first requests exactly the permissions given by
        // storagePermissions.
        TestApp.clickItem(0);
        assertArrayEquals(WebviewActivity.storagePermissions(), shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        TestApp.answerPermissions(activity, true);

        // The save request comes after the fetch, so the test waits for it; its suggested title
        // takes .pdf from the mime type.
        Intent createDocument = TestApp.awaitStartedForResult(activity);
        assertTrue(createDocument.getStringExtra(Intent.EXTRA_TITLE).endsWith(".pdf"));
        assertArrayEquals(pdf, saveAs(activity, createDocument, "report.pdf"));
        // A successful write opens a dialog whose description is the saved-path message.
        TextView saved = ShadowDialog.getLatestDialog().findViewById(R.id.dialogDescription);
        assertEquals(activity.getString(R.string.file_saved_on_your_selected_path), saved.getText().toString());
    }

    @Test
    public void downloadWithTheBrowserOpensAChooserAndBlobsGoThroughThePage() {
        MainActivity activity = TestApp.start();
        shadowOf(activity.binding.webView).getDownloadListener().onDownloadStart("blob:https://portal.example/1", "agent", "", "", 0);
        TestApp.clickItem(1);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://portal.example/1", view.getDataString());

        shadowOf(activity.binding.webView).getDownloadListener().onDownloadStart("blob:https://portal.example/2", "agent", "", "", 0);
        // Saving a blob inside the app loads the page script from getBase64StringFromBlobUrl, so
        // its bytes come back through the bridge instead of a fetch.
        TestApp.clickItem(0);
        TestApp.answerPermissions(activity, true);
        assertEquals(JavaScriptInterface.getBase64StringFromBlobUrl("blob:https://portal.example/2"), TestApp.lastUrl(activity));
    }

    @Test
    public void refusedStoragePermissionDownloadsNothing() {
        MainActivity activity = TestApp.start();
        shadowOf(activity.binding.webView).getDownloadListener().onDownloadStart("https://portal.example/a.pdf", "agent", "", "", 0);
        TestApp.clickItem(0);
        TestApp.answerPermissions(activity, false);
        // Refusing storage must start no save request.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void downloadThatCannotBeFetchedOrWrittenSaysSoAndFreesTheWindow() throws Exception {
        // An empty map makes every path a 404, so the fetch fails.
        String url = serve(Map.of()) + "/files/missing.pdf";
        MainActivity activity = TestApp.start();
        String failed = activity.getString(R.string.file_could_not_be_saved);

        shadowOf(activity.binding.webView).getDownloadListener().onDownloadStart(url, "agent", "", "application/pdf", 0);
        TestApp.clickItem(0);
        TestApp.answerPermissions(activity, true);
        // The failure is reported from another thread, so the toast is polled every 10 ms for up
        // to 1000 tries, about ten seconds, with the main looper idled each time.
        for (int i = 0; i < 1000 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            TestApp.idle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // A failed fetch must still hide the progress bar.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The toast is reset so that the next assertion can only pass on a new failure toast.
        ShadowToast.reset();
        TestApp.bridge(activity).getBase64FromBlobData("data:application/pdf;base64,AAAA");
        Intent createDocument = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The parent directory does not exist, so the write fails after the user has chosen the
        // place.
        File unwritable = new File(activity.getCacheDir(), "missing/report.pdf");
        shadowOf(activity).receiveResult(createDocument, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(unwritable)));
        TestApp.idle();
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.containerSpinKit.getVisibility());
        // A failed write must hide the spinner and clear FLAG_NOT_TOUCHABLE, so the window takes
        // touches again.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void blobDataIsDecodedByItsMimeTypeAndSaved() throws Exception {
        MainActivity activity = TestApp.start();
        // Mime type and expected extension pairs; image/jpg and image/jpeg both map to .jpg.
        String[][] types = {
                {"application/pdf", ".pdf"}, {"text/csv", ".csv"}, {"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx"},
                {"application/vnd.ms-excel", ".xls"}, {"application/json", ".json"}, {"image/png", ".png"}, {"image/jpg", ".jpg"}, {"image/jpeg", ".jpg"},
                {"image/gif", ".gif"}, {"application/msword", ".doc"}, {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx"},
                {"application/vnd.ms-powerpoint", ".ppt"}, {"application/vnd.openxmlformats-officedocument.presentationml.presentation", ".pptx"},
        };
        for (String[] type : types) {
            byte[] content = ("content of " + type[0]).getBytes();
            // The bridge receives a data URL of the form data:, mime type, ;base64, payload.
            TestApp.bridge(activity).getBase64FromBlobData("data:" + type[0] + ";base64," + Base64.encodeToString(content, Base64.DEFAULT));
            Intent createDocument = shadowOf(activity).getNextStartedActivityForResult().intent;
            // The suggested title must end with an underscore followed by the extension, for
            // example _.csv for text/csv.
            assertTrue(type[0], createDocument.getStringExtra(Intent.EXTRA_TITLE).endsWith("_" + type[1]));
            assertArrayEquals(type[0], content, saveAs(activity, createDocument, "blob" + type[1]));
        }

        // An unknown mime type must start no save request and leave dl.fileAsBytes null.
        TestApp.bridge(activity).getBase64FromBlobData("data:application/x-unknown;base64,AAAA");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(JavaScriptInterface.dl.fileAsBytes);
    }

    /** Lets the page ask for files and the user pick an item of the upload dialog; returns what it started. */
    private static Intent chooseUpload(MainActivity activity, ValueCallback<Uri[]> callback, int item) {
        // The file chooser params are null, so the activity gets no accept types or mode from the
        // page.
        TestApp.chrome(activity).onShowFileChooser(activity.binding.webView, callback, null);
        // Something started for result at this point is treated as the storage permission request
        // and granted; when nothing was started, the upload dialog is already open.
        if (shadowOf(activity).peekNextStartedActivityForResult() != null) {
            TestApp.answerPermissions(activity, true);
        }
        TestApp.clickItem(item);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void uploadHandsTheChosenFilesToThePage() {
        // A controller is kept so the activity can be paused and resumed around result delivery,
        // as when returning from another app.
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        List<Uri[]> received = new ArrayList<>();

        TestApp.chrome(activity).onShowFileChooser(activity.binding.webView, received::add, null);
        // Refusing storage must still answer the page, with an empty array.
        TestApp.answerPermissions(activity, false);
        assertEquals(0, received.get(0).length);

        Intent gallery = chooseUpload(activity, received::add, 1);
        assertEquals("image/*", gallery.getType());
        // The gallery result is delivered while the activity is paused, and the callback is
        // checked only after resume.
        controller.pause();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
        controller.resume();
        assertEquals("content://media/images/7", received.get(1)[0].toString());
    }

    @Test
    public void uploadCameraDocumentsAndCancelAnswerThePageToo() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        List<Uri[]> received = new ArrayList<>();

        Intent chooser = chooseUpload(activity, received::add, 0);
        // The chooser carries a capture intent as its first initial intent, and that intent's
        // EXTRA_OUTPUT is the URI the photo is written to.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri photo = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.google.android.datatransport.provider", photo.getAuthority());
        // A camera result carries no data, so the page must receive the prepared output URI.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(photo, received.get(0)[0]);
        chooser = chooseUpload(activity, received::add, 0);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/9")));
        assertEquals("content://media/images/9", received.get(1)[0].toString());

        Intent documents = chooseUpload(activity, received::add, 2);
        Intent two = new Intent();
        // Two URIs in ClipData must both reach the page, which gives an array of length 2.
        two.setClipData(new ClipData("files", new String[]{"*/*"}, new ClipData.Item(Uri.parse("content://docs/1"))));
        two.getClipData().addItem(new ClipData.Item(Uri.parse("content://docs/2")));
        shadowOf(activity).receiveResult(documents, Activity.RESULT_OK, two);
        assertEquals(2, received.get(2).length);

        Intent gallery = chooseUpload(activity, received::add, 1);
        controller.pause();
        // A cancelled pick must answer with an empty array, so the page's chooser does not stay
        // pending.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertEquals(0, received.get(3).length);

        TestApp.chrome(activity).onShowFileChooser(activity.binding.webView, received::add, null);
        // The dialog's cancel button also answers with an empty array; five calls in total show
        // that each chooser was answered exactly once.
        TestApp.click(R.id.btnCancel);
        assertEquals(0, received.get(4).length);
        assertEquals(5, received.size());
    }

    /**
     * Native graphics makes Bitmap compress and decode produce real pixels and sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesAreFetchedThroughGlideAndServedReEncoded() throws Exception {
        // One 6 by 4 red PNG is served under png, jpg and webp paths; the response mime type must
        // follow the extension, and the decoded image must stay 6 by 4.
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String base = serve(Map.of("/a.png", png.toByteArray(), "/b.jpg", png.toByteArray(), "/c.webp", png.toByteArray()));
        MainActivity activity = TestApp.start();

        String[][] cases = {{"/a.png", "image/png"}, {"/b.jpg", "image/jpg"}, {"/c.webp", "image/webp"}};
        for (String[] c : cases) {
            WebResourceResponse response = intercept(activity, base + c[0]);
            assertEquals(c[1], response.getMimeType());
            Bitmap served = BitmapFactory.decodeStream(response.getData());
            assertEquals(6, served.getWidth());
            assertEquals(4, served.getHeight());
        }
        // A request that is not for an image must return null, so the web view loads it itself.
        assertNull(intercept(activity, base + "/page.html"));
    }

    /** Asks the web view client for a request on a worker thread, as the web view does. */
    private static WebResourceResponse intercept(MainActivity activity, String url) throws Exception {
        // A minimal GET request with no headers that is not for the main frame; only its URL
        // matters for the checks.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // The web view calls shouldInterceptRequest off the main thread. get blocks for the result
        // and rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> TestApp.client(activity).shouldInterceptRequest(activity.binding.webView, request)).get();
    }
}
