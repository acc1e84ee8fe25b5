// Stand-in for XUtil's permission request screen (com.xuexiang.xutil); not the real library.
package com.xuexiang.xutil.system;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks the platform for PermissionUtils' pending permissions and hands the answer back. */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // Refused with "don't ask again": the platform no longer offers a rationale.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    deniedForever.add(permissions[i]);
                }
            }
        }
        PermissionUtils request = PermissionUtils.pending;
        PermissionUtils.pending = null;
        if (request != null) {
            request.onResult(granted, deniedForever, denied);
        }
        finish();
    }
}
