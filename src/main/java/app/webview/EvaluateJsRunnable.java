/*
 * Calls a named JavaScript function in a WebView by loading a javascript: URL built from the
 * function name and its string arguments.
 */
package app.webview;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EvaluateJsRunnable implements Runnable {
    public final WebView webView;
    public final String functionName;
    /**
     * Each element is inserted into the script as it is, so string arguments must already carry
     * their own quotes.
     */
    public final List stringArgs;

    public EvaluateJsRunnable(WebView webView, String functionName, ArrayList stringArgs) {
        this.webView = webView;
        this.functionName = functionName;
        this.stringArgs = stringArgs;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        String functionName = this.functionName;
        List stringArgs = this.stringArgs;
        // Example: function show with arguments 1 and 'a' gives javascript:show(1,'a'); a limit of
        // -1 joins every element without truncation.
        Intrinsics.checkNotNullParameter(webView, "$this_invoke");
        Intrinsics.checkNotNullParameter(functionName, "$function");
        Intrinsics.checkNotNullParameter(stringArgs, "$stringArgs");
        // Calls the JavaScript function with the arguments joined by commas.
        webView.loadUrl("javascript:" + functionName + "(" + CollectionsKt.joinToString(stringArgs, ",", "", "", -1, "...", null) + ")");
    }
}
