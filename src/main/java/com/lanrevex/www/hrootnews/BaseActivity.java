package com.lanrevex.www.hrootnews;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;

import com.lanrevex.www.hrootnews.uilts.AppConfig;

/**
 * Activity基类: one loading dialog, shown and closed by its subclasses and fragments.
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog progressDialog;

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = AppConfig.createDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Does nothing when no dialog shows. */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
