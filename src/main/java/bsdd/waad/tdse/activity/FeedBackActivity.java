/*
 * Turns the feedback form into a mail intent. submit checks that content was entered, then puts
 * the content and the optional contact into the mail body. The mail is addressed to the
 * feedback_email resource, and the mail app is started only when one can handle the intent.
 */
package bsdd.waad.tdse.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;

/**
 * Sends the user's feedback by mail.
 */
public class FeedBackActivity extends SxBaseActivity {
    private EditText mContent;
    private EditText mContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        mContent = findViewById(R.id.et_feedback_content);
        mContact = findViewById(R.id.et_feedback_contact);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
        // The contact line is added after a blank line even when the contact field is empty.
        intent.putExtra(Intent.EXTRA_TEXT, content + "\n\n联系方式：" + mContact.getText().toString().trim());
        // Checks for a handler first, because startActivity throws ActivityNotFoundException when
        // no app can take the intent.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的邮件应用", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }
}
