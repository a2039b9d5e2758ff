/*
 * Robolectric tests for the run history, settings, privacy policy and feedback screens. Each test
 * starts its activity with setupActivity, acts through its views or the shadow package manager,
 * and reads results from view text, the latest toast or the next started intent.
 */
package bsdd.waad.tdse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import bsdd.waad.tdse.activity.FeedBackActivity;
import bsdd.waad.tdse.activity.HomeActivity;
import bsdd.waad.tdse.activity.PrivacyPolicy;
import bsdd.waad.tdse.activity.SxSettingActivity;
import bsdd.waad.tdse.runapp.RunInfo;
import bsdd.waad.tdse.utils.ACache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void runRecordsAreListedUnderTheirYear() {
        // Every child of the records container is cast to TextView and read in order. Year headers
        // and month rows are siblings, so the expected list fixes both their order and that months
        // follow their own year.
        ViewGroup records = Robolectric.setupActivity(RunInfo.class).findViewById(R.id.ll_run_info);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < records.getChildCount(); i++) {
            lines.add(((TextView) records.getChildAt(i)).getText().toString());
        }
        // The expected speeds match distance over time rounded to one decimal. For example, 5.2 km
        // in 1880 s gives 5.2 × 3600 / 1880 ≈ 9.96, shown as 10.0; 8.0 km in 3005 s gives ≈ 9.58,
        // shown as 9.6.
        assertEquals(List.of("2024年",
                "11月  距离：5.2公里  时间：00:31:20  速度：10.0公里/小时",
                "12月  距离：8.0公里  时间：00:50:05  速度：9.6公里/小时",
                "2025年",
                "3月  距离：10.5公里  时间：01:02:40  速度：10.1公里/小时"), lines);
    }

    @Test
    public void settingsShowTheVersionAndClearTheCache() {
        // The heat tile is clicked first so the cache really holds a value. That way the null
        // check below shows the clear button removed it, not that it was never set.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_map_heat).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("re", ACache.get(home).getAsString("heat"));
        SxSettingActivity settings = Robolectric.setupActivity(SxSettingActivity.class);
        assertEquals("版本号：1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        settings.findViewById(R.id.btn_clear_cache).performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // The cache is fetched again through the home activity, so clearing from the settings
        // screen must be visible through another activity's handle.
        assertNull(ACache.get(home).getAsString("heat"));
    }

    @Test
    public void privacyPolicyScrollsThePolicyText() {
        PrivacyPolicy policy = Robolectric.setupActivity(PrivacyPolicy.class);
        // The policy view is reached by position: the content frame's first child must be a
        // ScrollView, and its first child the TextView holding the policy string resource.
        // Reordering the layout breaks these casts.
        ScrollView scroll = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void feedbackStartsAMailWithTheTextOrSaysWhyNot() {
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("离线地图下载太慢");
        ((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("13800000000");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        // With no app registered for the mail intent, a second press only toasts and starts no
        // activity, so the screen checks that the intent resolves before starting it.
        assertEquals("没有可用的邮件应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        // Registers a fake compose activity for exactly the SENDTO mailto intent of the feedback
        // address. The intent the screen builds must match it in action and data for the resolve
        // to succeed.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(feedback.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedback.getString(R.string.feedback_email))), mailApp);
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the failure message so the whole text shows if the check fails.
        // Both the content and the contact must appear in it.
        assertTrue(text, text.contains("离线地图下载太慢") && text.contains("13800000000"));
    }
}
