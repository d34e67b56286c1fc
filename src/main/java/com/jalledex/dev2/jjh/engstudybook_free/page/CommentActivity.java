/*
 * Shows an HTML fragment, passed in the launching intent's "DATA" extra, inside a WebView, with
 * text read from three asset files placed before it. onCreate stores the extra in htmlContent and
 * then calls initWebView. initWebView finds the view, sets its default text encoding and calls
 * loadPage. loadPage reads the assets, concatenates them ahead of the fragment, closes the body
 * and html tags and loads the result, so htmlContent must be set before initWebView runs.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

import java.io.IOException;
import java.io.InputStream;

public class CommentActivity extends Activity {

    private WebView webView;
    private String htmlContent;


    /**
     * Sizes the buffer with available(), decodes it with the platform default charset and closes
     * the stream. A null stream returns the empty string, and an IOException is logged.
     */
    private String readStream(InputStream iStream) {
        String str = "";

        if (iStream != null)
            try {
                int l = iStream.available();
                byte[] buffer = new byte[l];
                iStream.read(buffer);
                str = new String(buffer);
                iStream.close();
            } catch (IOException e) {
                AppUtils.logException(e);
            }
        return str;
    }

    private void initWebView() {
        webView = ((WebView) this.findViewById(R.id.commentWebView));
        webView.getSettings().setDefaultTextEncodingName("Euc-kr");
        loadPage();
    }

    private void loadPage() {
        Resources res = getResources();
        AssetManager am = res.getAssets();

        try {
            InputStream isHead = am.open("head.txt", AssetManager.ACCESS_BUFFER);
            String head = readStream(isHead);
            InputStream isScript = am.open("Script.text", AssetManager.ACCESS_BUFFER);
            String script = readStream(isScript);
            InputStream isCss = am.open("style.txt", AssetManager.ACCESS_BUFFER);
            String css = readStream(isCss);
            head = " " + head + " ";
            script = " " + script + " ";
            css = " " + css + " ";
            // The order is head, script, then style text, then the fragment. If the extra was
            // absent, string concatenation inserts the literal text "null" here.
            htmlContent = head + script + css + htmlContent + "</body></html>";
            webView.loadDataWithBaseURL("null", htmlContent, "", "", "");
        } catch (IOException e) {
            AppUtils.logException(e);
        }
    }

    // The Android lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // This must come before initWebView, because loadPage reads htmlContent to build the page.
        htmlContent = this.getIntent().getStringExtra("DATA");

        initWebView();
    }

}
