/*
 * Checks runtime permissions against the Context given at construction.
 */
package landevex.randomchat.live.talktostrangers.rlive_utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    public final Context context;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * Stops at the first denied permission. An empty argument list returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only PERMISSION_DENIED counts as missing, matching the two results checkSelfPermission
     * returns.
     */
    public final boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_DENIED;
    }

}
