package bsdd.waad.tdse.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the plain screens: opens another screen by its class.
 */
public class SxBaseActivity extends AppCompatActivity {

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }
}
