// Stand-in for the support library's permission check: the framework's check for this process.
package support.compat.content;

import android.content.Context;
import android.os.Process;

public class SelfPermissionChecker {
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
