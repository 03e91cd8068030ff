package app.webview;

/**
 * Implement this interface in your Application if you
 * want to use this library for showing WebViews
 */
public interface WebViewConfigProvider {
    /**
     * Called on every onCreate and onNewIntent of WebViewActivity. The Application must implement
     * this interface, or the cast there throws ClassCastException.
     */
    WebViewConfig getWebViewConfig();
}
