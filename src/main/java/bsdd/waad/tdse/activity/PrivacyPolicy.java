package bsdd.waad.tdse.activity;

import android.os.Bundle;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;

/**
 * The app's privacy policy, as a scrolling text.
 */
public class PrivacyPolicy extends SxBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
