package bsdd.waad.tdse.utils;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import bsdd.waad.tdse.R;

/**
 * Tells the web pages' clients which requests are ads.
 */
public class ADFilterTool {

    /**
     * @return true when the url contains one of the keywords.
     */
    public static boolean isGg(List<String> keywords, String url) {
        for (String keyword : keywords) {
            if (url.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true when the url's host is one of the ad hosts in R.array.ad_hosts.
     */
    public static boolean hasAd(Context context, String url) {
        String host = Uri.parse(url).getHost();
        List<String> adHosts = Arrays.asList(context.getResources().getStringArray(R.array.ad_hosts));
        return host != null && adHosts.contains(host.toLowerCase());
    }
}
