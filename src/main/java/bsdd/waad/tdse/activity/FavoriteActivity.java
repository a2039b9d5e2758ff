/*
 * Keeps a list of names the user edits. onCreate loads the JSON list from ACache, and the ListView
 * shows mFavorites through mAdapter. add and the long press change the list, then save writes the
 * whole list back and refreshes the view. The adapter wraps mFavorites itself, so the list must be
 * changed in place, never replaced.
 */
package bsdd.waad.tdse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.utils.ACache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved places, kept in ACache as one Gson list. A long press removes one.
 */
public class FavoriteActivity extends SxBaseActivity {
    private static final String KEY_FAVORITES = "favorites";

    private final Gson mGson = new Gson();
    private ACache mACache;
    private List<String> mFavorites;
    private ArrayAdapter<String> mAdapter;
    private EditText mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        mACache = ACache.get(this);
        String saved = mACache.getAsString(KEY_FAVORITES);
        // With no stored entry the list starts empty; otherwise the TypeToken tells Gson the
        // elements are Strings.
        mFavorites = saved == null ? new ArrayList<>()
                : mGson.<List<String>>fromJson(saved, new TypeToken<List<String>>() { }.getType());

        mName = findViewById(R.id.et_favorite);
        ListView list = findViewById(R.id.lv_favorite);
        list.setEmptyView(findViewById(R.id.tv_favorite_empty));
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mFavorites);
        list.setAdapter(mAdapter);
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            // The position indexes mFavorites directly, because the adapter shows that same list
            // in the same order.
            mFavorites.remove(position);
            save();
            // Returning true marks the long press as handled.
            return true;
        });
        findViewById(R.id.btn_add_favorite).setOnClickListener(v -> add());
    }

    private void add() {
        String name = mName.getText().toString().trim();
        // The name is trimmed first, so blank input is refused; duplicate names are accepted.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入收藏名称", Toast.LENGTH_SHORT).show();
            return;
        }
        mFavorites.add(name);
        mName.setText("");
        save();
    }

    private void save() {
        // Runs after every change, so the cache always holds the full current list.
        mACache.put(KEY_FAVORITES, mGson.toJson(mFavorites));
        mAdapter.notifyDataSetChanged();
    }
}
