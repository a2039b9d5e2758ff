package bsdd.waad.tdse.webview;

/**
 * Handles a back press.
 */
public interface FragmentBackHandler {
    /**
     * @return true if the back press was handled.
     */
    boolean onBackPressed();
}
