/*
 * Sends a keyword to the map web place search. search trims and checks the keyword, encodes it,
 * fills PLACE_SEARCH and passes the address to Constants.loadUrl. encode is package-visible, so
 * RouteActivity reuses it for its own parameters.
 */
package bsdd.waad.tdse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.config.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Searches places by keyword on the map's web place-search page.
 */
public class SxSearchActivity extends SxBaseActivity {
    /**
     * The first placeholder is the query and the second is the region.
     */
    private static final String PLACE_SEARCH = "http://api.map.baidu.com/place/search?query=%s&region=%s&output=html&src=bsdd.waad.tdse";

    private EditText mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sx_search);
        mKeyword = findViewById(R.id.et_keyword);
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
    }

    private void search() {
        String keyword = mKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        Constants.loadUrl(String.format(PLACE_SEARCH, encode(keyword), encode("全国")), this);
    }

    /**
     * URL-encodes the value as UTF-8; for example, a space becomes "+" and each Chinese character
     * becomes percent-escaped bytes.
     */
    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not expected;
            // rethrowing it unchecked keeps callers free of try blocks.
            throw new IllegalStateException(e);
        }
    }
}
