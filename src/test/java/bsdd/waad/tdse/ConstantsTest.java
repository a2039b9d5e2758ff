/*
 * Robolectric tests for Constants, API and the adapters. A local HTTP server checks how getData
 * reports bodies and errors. Dialog buttons are clicked to check finishing and the callback calls,
 * and the adapters are bound to hand-built rows. Asynchronous results are collected in lists and
 * waited for with await, which keeps running the main looper so work posted to it can finish.
 */
package bsdd.waad.tdse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bsdd.waad.tdse.activity.PrivacyPolicy;
import bsdd.waad.tdse.adapter.BtRecyclerViewAdapter;
import bsdd.waad.tdse.adapter.PosIdArrayAdapter;
import bsdd.waad.tdse.adapter.SearchAdapter;
import bsdd.waad.tdse.bean.BtRecyBean;
import bsdd.waad.tdse.bean.HomeEntity;
import bsdd.waad.tdse.config.API;
import bsdd.waad.tdse.config.Constants;
import bsdd.waad.tdse.http.KalleCustomConfiguration;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric runs the Android classes on the JVM, so activities and dialogs can be built without
 * a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    /** Idles the main looper until the condition holds, for at most five seconds. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make up the five seconds; the check after the loop turns a timeout
        // into an assertion failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> get(boolean viaApi, String url) throws InterruptedException {
        // Each callback adds one line, so the list records which callback ran and how many times.
        final List<String> results = new ArrayList<>();
        KalleCustomConfiguration.ObjectCallback callback = new KalleCustomConfiguration.ObjectCallback() {
            @Override
            public void onSuccess(String value) {
                results.add("ok " + value);
            }

            @Override
            public void onFailed(String error) {
                results.add("failed " + error);
            }
        };
        // viaApi chooses API.getData over Constants.getData; both take the same callback type.
        if (viaApi) {
            API.getData(url, callback);
        } else {
            Constants.getData(url, callback);
        }
        // Returns as soon as the first callback has arrived.
        await(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void getDataHandsTheBodyToOnSuccessAndAnErrorOrUnreachableServerToOnFailed() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /config answers 200; any other path, such as /missing, gets a 404 with "not
            // found".
            boolean found = exchange.getRequestURI().getPath().equals("/config");
            byte[] body = (found ? "开关=1" : "not found").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            assertEquals(Collections.singletonList("ok 开关=1"),
                    get(false, "http://127.0.0.1:" + server.getAddress().getPort() + "/config"));
            // A 404 goes to onFailed, with the response body as the error.
            assertEquals(Collections.singletonList("failed not found"),
                    get(false, "http://127.0.0.1:" + server.getAddress().getPort() + "/missing"));
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        List<String> results = get(true, "http://127.0.0.1:" + closedPort + "/");
        // The first argument is the actual result, shown as the message if the assertion fails.
        assertTrue(results.get(0), results.get(0).startsWith("failed java.net.ConnectException"));
    }

    @Test
    public void exitDialogFinishesOrCallsBack() {
        // PrivacyPolicy serves only as a plain activity to host the dialogs.
        Activity activity = Robolectric.setupActivity(PrivacyPolicy.class);
        Constants.setAlertDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button leaves the activity running; the positive button below finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs any work the click posted to the main looper before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        Constants.setAlertDialog(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        final List<String> calls = new ArrayList<>();
        Constants.OnDialogCallBack callBack = new Constants.OnDialogCallBack() {
            @Override
            public void onSubmit(DialogInterface dialog) {
                calls.add("submit");
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                calls.add("cancel");
            }
        };
        // Positive is clicked first, then neutral, so the expected order is submit then cancel.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Constants.setAlertDialog(activity, callBack);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("submit", "cancel"), calls);
    }

    /**
     * Builds a row with an image and a text view carrying the given ids, matching what each
     * adapter looks up.
     */
    private static BaseViewHolder row(Activity activity, int imageId, int textId) {
        LinearLayout row = new LinearLayout(activity);
        ImageView image = new ImageView(activity);
        image.setId(imageId);
        row.addView(image);
        TextView text = new TextView(activity);
        text.setId(textId);
        row.addView(text);
        return new BaseViewHolder(row);
    }

    @Test
    public void adaptersBindTitlesAndImages() throws Exception {
        final Activity activity = Robolectric.setupActivity(PrivacyPolicy.class);
        List<BtRecyBean> beans = Constants.setBtRecyData();
        // Index 7 is the last of the eight entries.
        assertEquals(8, beans.size());
        assertEquals("指南针", beans.get(7).getBtRecyTitle());
        assertEquals(R.drawable.compass, beans.get(7).getBtRecyImg());
        // The instance initializer sets mContext by hand, because the adapter is bound directly
        // without a RecyclerView.
        BtRecyclerViewAdapter btAdapter = new BtRecyclerViewAdapter(0, beans) {{ mContext = activity; }};
        final BaseViewHolder btRow = row(activity, R.id.classify_data_img, R.id.classify_data_name);
        // Binds position 3 of the bean list.
        btAdapter.onBindViewHolder(btRow, 3);
        assertEquals("搜索附近", ((TextView) btRow.getView(R.id.classify_data_name)).getText().toString());
        // The image is waited for instead of checked at once, because it may be set after the bind
        // returns.
        await(() -> ((ImageView) btRow.getView(R.id.classify_data_img)).getDrawable() != null);

        HomeEntity entity = new HomeEntity();
        entity.setHomeTitle("卫星地图");
        entity.setHomeImg(R.drawable.ic_wei_xin);
        SearchAdapter searchAdapter = new SearchAdapter(0, List.of(entity)) {{ mContext = activity; }};
        final BaseViewHolder searchRow = row(activity, R.id.iv_item_rv_home, R.id.tv_item_rv_home);
        searchAdapter.onBindViewHolder(searchRow, 0);
        assertEquals("卫星地图", ((TextView) searchRow.getView(R.id.tv_item_rv_home)).getText().toString());
        await(() -> ((ImageView) searchRow.getView(R.id.iv_item_rv_home)).getDrawable() != null);
    }

    @Test
    public void posIdDropDownMarksTheSelectedEntry() {
        Activity activity = Robolectric.setupActivity(PrivacyPolicy.class);
        // The two entries are Constants.hfKS and Constants.hfKS2.
        PosIdArrayAdapter adapter = new PosIdArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item,
                new Object[]{Constants.hfKS, Constants.hfKS2});
        adapter.setSelectedPos(1);
        // A null convertView makes the adapter create a new row.
        TextView selected = (TextView) adapter.getDropDownView(1, null, new LinearLayout(activity));
        assertEquals(0xFF373741, selected.getCurrentTextColor());
        // Passing the selected row as convertView checks that a reused view gets the unselected
        // colour back.
        TextView other = (TextView) adapter.getDropDownView(0, selected, new LinearLayout(activity));
        assertEquals(0xFF6D6D6D, other.getCurrentTextColor());
    }
}
