package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for WorkManager's alarm command handler under the member name of the build the app
 * carries: c() builds the "delay met" command for one work spec, addressed to this app.
 */
public final class CommandHandler {
    public static final String ACTION_DELAY_MET = "ACTION_DELAY_MET";
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";

    private CommandHandler() {
    }

    public static Intent c(Context context, String workSpecId) {
        // The intent names only this app's package, where WorkManager's names its
        // SystemAlarmService component as well.
        Intent intent = new Intent(ACTION_DELAY_MET);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_WORKSPEC_ID, workSpecId);
        return intent;
    }
}
