/*
 * Shows a weather page in a WebView: onCreateView inflates the layout, keeps link navigation
 * inside the WebView, turns on JavaScript and loads the address in Constants.weather.
 */
package bsdd.waad.tdse.typhoon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.config.Constants;

public class TyphoonFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_typhoon, container, false);
        WebView webView=view.findViewById(R.id.weather_web_view);
        //处理WebView加载的链接在自身的WebView内部打开
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);//打开js开关
        // Each time onCreateView runs, a fresh WebView loads the page again.
        webView.loadUrl(Constants.weather);
        return view;
    }


}
