/*
 * Checks runtime permissions and requests missing ones through ActivityCompat. When the platform
 * says any requested permission needs a rationale, an AlertDialog shows the rationale first, and
 * the request runs only if the user confirms. Results arrive in the activity's
 * onRequestPermissionsResult.
 */
package com.example.smith.mytools.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {

    /**
     * Stops at the first permission not granted; with no permissions given it returns true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 曾被拒绝过的权限先用 rationale 说明原因，再发起申请；结果回到 Activity 的 onRequestPermissionsResult
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        boolean explain = false;
        for (String perm : perms) {
            // Every permission is checked, and one that needs a rationale is enough; for example,
            // with camera and storage where only storage was denied before, the dialog is shown.
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (explain) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton("确定", (dialog, which) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }
}
