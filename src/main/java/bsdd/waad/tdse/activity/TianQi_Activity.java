/*
 * Hosts TyphoonFragment in the fl_tian_qi container.
 */
package bsdd.waad.tdse.activity;

import android.os.Bundle;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.typhoon.TyphoonFragment;

/**
 * Weather map: hosts TyphoonFragment's page.
 */
public class TianQi_Activity extends SxBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tian_qi);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_tian_qi, new TyphoonFragment())
                    .commit();
        }
    }
}
