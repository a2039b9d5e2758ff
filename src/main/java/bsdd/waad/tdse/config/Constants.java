/*
 * Collects app-wide static state and helpers: menu entries for the button grid, a network check,
 * opening a URL in another app, exit-confirmation dialogs, WebView clients that blank out ad
 * requests, and ad request parameters with bidding flags. Most fields are public, static and
 * mutable, so their values are shared across the process and depend on whatever code last assigned
 * them. The WebView clients call ADFilterTool with the list from getShield and the request URL,
 * and answer with an empty response when either filter matches.
 */
package bsdd.waad.tdse.config;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.bean.BtRecyBean;
import bsdd.waad.tdse.http.KalleCustomConfiguration;
import bsdd.waad.tdse.utils.ADFilterTool;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

    public static final String TOKEN = "token";
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";

    public static final String weather= "http://map.weather.com.cn/";//天气道路

    /**
     * Has no initial value, so it stays null until some code assigns a city.
     */
    public static String db_city;//天气城市

    public static boolean isGPS = false;//判断开启GPS
    public static boolean iskaishi = true;//判断跳过开屏

    //竞价报告
    public static int REPORT_BIDDING_WIN = 0;
    public static int REPORT_BIDDING_LOSS = 1;
    public static int REPORT_BIDDING_DISABLE = 1;

    /**
     * These ad switch fields are separate from the same-named fields in API, so assigning one
     * class's value leaves the other unchanged.
     */
    public static String cpks="";//插屏开关
    public static String GGKS="YOUR_APP_ID";//轮播开关

    public static String kpkS="YOUR_SPLASH_POS_ID";//开屏开关
    public static String hfKS="YOUR_NATIVE_POS_ID";//信息流开关
    public static String hfKS2="YOUR_NATIVE_LIST_POS_ID";// 列表类型
    public static String hfKS3="YOUR_NATIVE_VIDEO_POS_ID";//视频类型
    public static String xqycr="YOUR_DETAIL_POS_ID";//详情页引诱

    public static String jlgg="YOUR_REWARD_POS_ID";//激励广告


    /**
     * Shared scratch fields that setBtRecyData overwrites on every call.
     */
    static BtRecyBean mBtRecyBean;
    static List<BtRecyBean> sBtRecyBeanList;
    /**
     * Titles are paired with mBtimg by index: the first title goes with ic_map_24dp and the last
     * with compass, so both arrays must keep the same length and order.
     */
    static String[] mName = {"离线地图", "收藏中心", "相关设置", "搜索附近", "线路规划","天气地图","运动地图","指南针",};
    static int[] mBtimg = {R.drawable.ic_map_24dp, R.drawable.ic_grade_18dp, R.drawable.ic_settings_24dp, R.drawable.ic_map_18dp, R.drawable.ic_route_planning,R.drawable.ic_weather,R.drawable.ic_motion,R.drawable.compass};

    public static List<BtRecyBean> setBtRecyData() {
        // A new list is made per call, so a list returned earlier is not changed by later calls,
        // though sBtRecyBeanList points to it only until the next call.
        sBtRecyBeanList = new ArrayList<>();

        // Loops over mName.length; with 8 titles and 8 icons this yields 8 beans, but an mBtimg
        // shorter than mName would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mName.length; i++) {
            mBtRecyBean = new BtRecyBean();
            mBtRecyBean.setBtRecyTitle(mName[i]);
            mBtRecyBean.setBtRecyImg(mBtimg[i]);
            sBtRecyBeanList.add(mBtRecyBean);
        }
        return sBtRecyBeanList;
    }

    // 判断网络是否可连接
    public static boolean isConnected(Context context) {
        // Stays false when the connectivity service is missing, when there is no active network,
        // or when the network reports connected but its state is not CONNECTED.
        boolean result = false;
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo info = conManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static void getData(String pUrl, KalleCustomConfiguration.ObjectCallback pObjectCallback) {
        KalleCustomConfiguration.getKalle(pUrl,pObjectCallback);
    }
    /**
     * 加载网址链接
     *
     * @param url:链接
     * @param context
     */
    public static void loadUrl(String url, Context context) {
        // ACTION_VIEW lets the system pick an app for the URI; no intent flags are added, and
        // startActivity throws ActivityNotFoundException when nothing can handle it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * onSubmit is called from the confirm button and onCancel from the neutral cancel button of
     * the callback overload of setAlertDialog, each with the dialog that was clicked.
     */
    public interface OnDialogCallBack {
        void onSubmit(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public static List<String> getShield() {
        final List<String> list=new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
        return list;
    }

    //退出导航确认对话框
    public static void setAlertDialog(final Activity pContext) {
        // The image is shown in the dialog body along with the message.
        ImageView imageView = new ImageView(pContext);
        imageView.setImageResource(R.mipmap.yangshi);
        AlertDialog.Builder dialog = new AlertDialog.Builder(pContext);
        dialog.setMessage("您确定要退出导航吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming closes the calling activity directly; the cancel listener does
                // nothing, so that button only dismisses the dialog.
                pContext.finish();
            }
        });
        dialog.setNeutralButton("取消",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setView(imageView);
        dialog.create().show();
    }

    //退出导航确认对话框（回调）
    public static void setAlertDialog(final Activity pContext, final OnDialogCallBack onDialogCallBack) {
        ImageView imageView = new ImageView(pContext);
        imageView.setImageResource(R.mipmap.yangshi);
        AlertDialog.Builder dialog = new AlertDialog.Builder(pContext);
        dialog.setMessage("您确定要退出导航吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unlike the first overload, confirming does not finish the activity itself; with
                // a null callback both buttons only dismiss the dialog.
                if (onDialogCallBack != null) {
                    onDialogCallBack.onSubmit(dialog);
                }
            }
        });
        dialog.setNeutralButton("取消",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onDialogCallBack != null) {
                    onDialogCallBack.onCancel(dialog);
                }
            }
        });
        dialog.setView(imageView);
        dialog.create().show();
    }


    /**
     * Filters resource requests: any URL containing homeurl goes to the default handling, and
     * every other URL is blanked when isGg matches it against getShield's list or, failing that,
     * when hasAd reports it. homeurl must not be null, because String.contains throws on a null
     * argument.
     */
    public static class NoAdWebViewClient extends WebViewClient {
        private Activity context;
        private String homeurl;

        public NoAdWebViewClient(Activity context, String homeurl) {
            this.context=context;
            this.homeurl = homeurl;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();  //遇到ssl证书错误时停止加载
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            //http是否包含当前app首页地址（广告几乎都是从其它网站跳转过来的）
            if (!url.contains(homeurl)) {
                //判断完全匹配广告网址的关键字
                if (ADFilterTool.isGg(getShield(),url)) {
                    // A response with null MIME type, encoding and data replaces the resource, so
                    // the WebView does not fetch it from the network.
                    return new WebResourceResponse(null, null, null);
                }
                // Reached only when isGg found no match; hasAd decides between default loading and
                // the same empty response.
                if (!ADFilterTool.hasAd(context, url) ) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return new WebResourceResponse(null, null, null);
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    }
    /**
     * Applies the same homeurl check and the same two filters in the same order as
     * NoAdWebViewClient, but leaves SSL errors and onLoadResource to the WebViewClient defaults.
     */
    public static class NoAdWebViewClientX5 extends WebViewClient {
        private Activity context;
        private String homeurl;

        public NoAdWebViewClientX5(Activity context, String homeurl) {
            this.context=context;
            this.homeurl = homeurl;
        }
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            //http是否包含当前app首页地址（广告几乎都是从其它网站跳转过来的）
            if (!url.contains(homeurl)) {
                //判断完全匹配广告网址的关键字
                if (ADFilterTool.isGg(getShield(),url)) {
                    return new WebResourceResponse(null, null, null);
                }
                if (!ADFilterTool.hasAd(context, url) ) {
                    return super.shouldInterceptRequest(webView, url);
                } else {
                    return new WebResourceResponse(null, null, null);
                }
            }
            return super.shouldInterceptRequest(webView, url);
        }
    }

    /*********************************************** 广告设置 ****************************************************/

    public static String fangText = "";
    public static String fangTextLine = "";


    public static String fangSmallImg = "";
    public static String fangSmallLine = "";

    public static String fangLargeImg = "";
    public static String fangLargeLine = "";

    public static String lianText = "";
    public static String lianTextLine = "";

    public static String lianLargeImg = "";
    public static String lianLargeLine = "";

    public static String lianSmallImg = "";
    public static String lianSmallLine = "";

    /**
     * Holds -1 until setIsReportBiddingLoss is called, a value that matches none of the
     * REPORT_BIDDING constants.
     */
    private static int sIsReportBiddingLoss = -1;

    public static int isReportBiddingLoss() {
        return sIsReportBiddingLoss;
    }

    public static void setIsReportBiddingLoss(int isReportBiddingLoss) {
        sIsReportBiddingLoss = isReportBiddingLoss;
    }

    /**
     * False until setNeedSetBidECPM stores another value.
     */
    private static boolean sNeedSetBidECPM;

    public static void setNeedSetBidECPM(boolean need) {
        sNeedSetBidECPM = need;
    }

    public static boolean isNeedSetBidECPM() {
        return sNeedSetBidECPM;
    }

    public static LoadAdParams getLoadAdParams(String customData) {
        // Each call builds a fresh map and LoadAdParams holding one entry under custom_key; a null
        // customData is stored as a null value, since HashMap accepts null values.
        Map<String, String> devExtra = new HashMap<>();
        devExtra.put("custom_key", customData);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(devExtra);
        return loadAdParams;
    }

}
