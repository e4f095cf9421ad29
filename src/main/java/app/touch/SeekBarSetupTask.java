/*
 * Binds one volume or brightness row for one of three list adapters. A constructor records which
 * adapter and holder it got, and run() casts them back and calls the matching routine. Two of the
 * routines choose a mute or unmute icon from the adapter's stored level, set a fixed progress,
 * tint the icon by that progress and, on the first pass, move the bar to a fixed final value. The
 * overlay routine instead reads live stream levels and screen brightness, sizes the bar to the
 * real maximum and prints a percentage. Each routine ends by attaching its own seek listener,
 * which handles later changes.
 */
package app.touch;

import androidx.core.content.ContextCompat;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import app.model.VolumeItem;
import app.prefs.PanelStore;
import volumestyles.custom.volumecontrol.R;

/**
 * Captures all it needs at construction and touches no view until run() executes, so it can be
 * posted and run later.
 */
public final class SeekBarSetupTask implements Runnable {
    // Selects the adapter this task binds: 0 VolumeAdapter, 1 VolumePanelAdapter, 2 VolumePanelAdapter2
    public final int kind;
    /**
     * Adapter typed as Object so one field serves all three kinds; run() casts it by kind, and the
     * constructors keep kind and target matched.
     */
    public final Object target;
    /**
     * Row holder, cast in run() to the holder class nested in the adapter that kind selects.
     */
    public final Object holder;
    /**
     * Row model whose name picks the branch in each routine, so it must equal one of the case
     * labels exactly, spacing and capitals included.
     */
    public final VolumeItem item;
    /**
     * Passed through as callCount; only the value 0 changes anything, and only in runVolume and
     * runPanel, where it moves the bar to a final preset after tinting.
     */
    public final int pass;

    /**
     * Kind 0: a VolumeAdapter row, bound by runVolume.
     */
    public SeekBarSetupTask(VolumeAdapter a, VolumeAdapter.VolumeViewHolder h, VolumeItem it, int p) {
        kind = 0; target = a; holder = h; item = it; pass = p;
    }

    /**
     * Kind 1: a VolumePanelAdapter row, bound by runPanel.
     */
    public SeekBarSetupTask(VolumePanelAdapter a, VolumePanelAdapter.PanelViewHolder h, VolumeItem it, int p) {
        kind = 1; target = a; holder = h; item = it; pass = p;
    }

    /**
     * Kind 2: a VolumePanelAdapter2 row, bound by runOverlay against live system values.
     */
    public SeekBarSetupTask(VolumePanelAdapter2 a, VolumePanelAdapter2.VolumeViewHolder h, VolumeItem it, int p) {
        kind = 2; target = a; holder = h; item = it; pass = p;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 takes the default branch and is cast to the overlay types,
        // which matches only objects built by the third constructor.
        switch (kind) {
            case 0:
                runVolume((VolumeAdapter) target, (VolumeAdapter.VolumeViewHolder) holder, item, pass);
                break;
            case 1:
                runPanel((VolumePanelAdapter) target, (VolumePanelAdapter.PanelViewHolder) holder, item, pass);
                break;
            default:
                runOverlay((VolumePanelAdapter2) target, (VolumePanelAdapter2.VolumeViewHolder) holder, item, pass);
        }
    }

    /**
     * Icon comes from the adapter's stored level, while the bar gets a fixed value per row that
     * ignores that level; the tint then follows that fixed value.
     */
    private static void runVolume(VolumeAdapter adapter, VolumeAdapter.VolumeViewHolder holder, VolumeItem item, int callCount) {
        switch (item.name) {
            case "Ring Volume":
                if (adapter.ringVolume <= 0) adapter.applyMuteIcon(holder, "Ring Volume");
                else adapter.applyUnmuteIcon(holder, "Ring Volume");
                // Fixed value unrelated to ringVolume; the stored level only decided the icon on
                // the lines above.
                holder.seekBar.setProgress(55);
                break;
            case "Music Volume":
                if (adapter.musicVolume <= 0) adapter.applyMuteIcon(holder, "Music Volume");
                else adapter.applyUnmuteIcon(holder, "Music Volume");
                holder.seekBar.setProgress(60);
                break;
            case "Call Volume":
                if (adapter.callVolume <= 0) adapter.applyMuteIcon(holder, "Call Volume");
                else adapter.applyUnmuteIcon(holder, "Call Volume");
                holder.seekBar.setProgress(35);
                break;
            case "Alarm Volume":
                // Alarm uses a wider mute threshold than the other rows: a stored level of 3 still
                // shows the mute icon, 4 shows unmute.
                if (adapter.alarmVolume <= 3) adapter.applyMuteIcon(holder, "Alarm Volume");
                else adapter.applyUnmuteIcon(holder, "Alarm Volume");
                holder.seekBar.setProgress(40);
                break;
            case "Notification Volume":
                if (adapter.notificationVolume <= 0) adapter.applyMuteIcon(holder, "Notification Volume");
                else adapter.applyUnmuteIcon(holder, "Notification Volume");
                holder.seekBar.setProgress(24);
                break;
            case "System Volume":
                if (adapter.systemVolume <= 0) adapter.applyMuteIcon(holder, "System Volume");
                else adapter.applyUnmuteIcon(holder, "System Volume");
                holder.seekBar.setProgress(65);
                break;
            case "Brightness":
                if (adapter.brightness <= 0) adapter.applyMuteIcon(holder, "Brightness");
                else adapter.applyUnmuteIcon(holder, "Brightness");
                // setProgress clamps to the bar's max, so this 200 only holds if the bar's max is
                // at least 200.
                holder.seekBar.setProgress(200);
                break;
        }
        boolean hasCircleBg;
        int tint;
        // Tint follows the progress just written, not the stored level. Every fixed value above is
        // 15 or more, so a matched row gets white with no circle unless the max clamps it lower.
        // An unmatched name is tinted by whatever progress the bar already held.
        if (holder.seekBar.getProgress() < 15) {
            tint = ContextCompat.getColor(adapter.context, R.color.blue);
            hasCircleBg = true;
        } else {
            tint = ContextCompat.getColor(adapter.context, R.color.white);
            hasCircleBg = false;
        }
        adapter.updateIconTint(holder, tint, hasCircleBg);
        // Runs after the tint, so on the first pass the bar ends at 200 for Brightness and 80
        // otherwise while keeping the tint chosen from the earlier value; later passes keep the
        // switch's value.
        if (callCount == 0) {
            if (item.name.equals("Brightness"))
                holder.seekBar.setProgress(200);
            else
                holder.seekBar.setProgress(80);
        }
        // Attached last, so none of the setProgress calls above reach this row's new listener.
        holder.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(adapter, holder, item));
    }

    /**
     * Reads the real current level for the row and sizes the bar to that stream's maximum. It
     * picks the icon and tint from the level, sets the bar, and stores the percentage in the
     * shared adapter.scaleFactor before showing it. A name that matches no case gets only the
     * listener.
     */
    private static void runOverlay(VolumePanelAdapter2 adapter, VolumePanelAdapter2.VolumeViewHolder holder, VolumeItem item, int callCount) {
        switch (item.name) {
            case "Ring Volume":
                // Level and max come from the same stream. setMax runs before setProgress so the
                // level isn't clamped against a max left from an earlier binding.
                adapter.ringVolume = adapter.audioManager.getStreamVolume(2);
                holder.seekBar.setMax(adapter.audioManager.getStreamMaxVolume(2));
                if (adapter.ringVolume == 0) adapter.applyMuteIcon(holder, "Ring Volume");
                else adapter.applyUnmuteIcon(holder, "Ring Volume");
                int tintR;
                boolean hasCircleBgR;
                if (adapter.ringVolume < 1) {
                    tintR = ContextCompat.getColor(adapter.context, R.color.blue);
                    hasCircleBgR = true;
                } else {
                    tintR = ContextCompat.getColor(adapter.context, R.color.white);
                    hasCircleBgR = false;
                }
                adapter.updateIconTint(holder, tintR, hasCircleBgR);
                if (callCount == 0) holder.seekBar.setProgress(adapter.ringVolume);
                else holder.seekBar.setProgress(adapter.ringVolume);
                // The float cast avoids integer division: level 5 of max 7 gives 71.43, which
                // intValue truncates to 71%. A max of 0 gives NaN (shown as 0%) or infinity
                // instead of throwing.
                adapter.scaleFactor = (adapter.ringVolume / (float) holder.seekBar.getMax()) * 100.0f;
                holder.percentText.setText(Double.valueOf(adapter.scaleFactor).intValue() + "%");
                break;
            case "Alarm Volume":
                adapter.alarmVolume = adapter.audioManager.getStreamVolume(4);
                holder.seekBar.setMax(adapter.audioManager.getStreamMaxVolume(4));
                // The mute icon covers levels up to 3, but the tint below turns blue only under 1,
                // so levels 1 to 3 show the mute icon in white.
                if (adapter.alarmVolume <= 3) adapter.applyMuteIcon(holder, "Alarm Volume");
                else adapter.applyUnmuteIcon(holder, "Alarm Volume");
                int tintA;
                boolean hasCircleBgA;
                if (adapter.alarmVolume < 1) {
                    tintA = ContextCompat.getColor(adapter.context, R.color.blue);
                    hasCircleBgA = true;
                } else {
                    tintA = ContextCompat.getColor(adapter.context, R.color.white);
                    hasCircleBgA = false;
                }
                adapter.updateIconTint(holder, tintA, hasCircleBgA);
                if (callCount == 0) holder.seekBar.setProgress(adapter.alarmVolume);
                else holder.seekBar.setProgress(adapter.alarmVolume);
                adapter.scaleFactor = (adapter.alarmVolume / (float) holder.seekBar.getMax()) * 100.0f;
                holder.percentText.setText(Double.valueOf(adapter.scaleFactor).intValue() + "%");
                break;
            case "Notification Volume":
                adapter.notificationVolume = adapter.audioManager.getStreamVolume(5);
                holder.seekBar.setMax(adapter.audioManager.getStreamMaxVolume(5));
                if (adapter.notificationVolume == 0) adapter.applyMuteIcon(holder, "Notification Volume");
                else adapter.applyUnmuteIcon(holder, "Notification Volume");
                int tintN;
                boolean hasCircleBgN;
                if (adapter.notificationVolume < 1) {
                    tintN = ContextCompat.getColor(adapter.context, R.color.blue);
                    hasCircleBgN = true;
                } else {
                    tintN = ContextCompat.getColor(adapter.context, R.color.white);
                    hasCircleBgN = false;
                }
                adapter.updateIconTint(holder, tintN, hasCircleBgN);
                if (callCount == 0) holder.seekBar.setProgress(adapter.notificationVolume);
                else holder.seekBar.setProgress(adapter.notificationVolume);
                adapter.scaleFactor = (adapter.notificationVolume / (float) holder.seekBar.getMax()) * 100.0f;
                holder.percentText.setText(Double.valueOf(adapter.scaleFactor).intValue() + "%");
                break;
            case "Call Volume":
                adapter.callVolume = adapter.audioManager.getStreamVolume(0);
                holder.seekBar.setMax(adapter.audioManager.getStreamMaxVolume(0));
                if (adapter.callVolume == 0) adapter.applyMuteIcon(holder, "Call Volume");
                else adapter.applyUnmuteIcon(holder, "Call Volume");
                int tintC;
                boolean hasCircleBgC;
                if (adapter.callVolume < 1) {
                    tintC = ContextCompat.getColor(adapter.context, R.color.blue);
                    hasCircleBgC = true;
                } else {
                    tintC = ContextCompat.getColor(adapter.context, R.color.white);
                    hasCircleBgC = false;
                }
                adapter.updateIconTint(holder, tintC, hasCircleBgC);
                if (callCount == 0) holder.seekBar.setProgress(adapter.callVolume);
                else holder.seekBar.setProgress(adapter.callVolume);
                adapter.scaleFactor = (adapter.callVolume / (float) holder.seekBar.getMax()) * 100.0f;
                holder.percentText.setText(Double.valueOf(adapter.scaleFactor).intValue() + "%");
                break;
            case "System Volume":
                adapter.systemVolume = adapter.audioManager.getStreamVolume(1);
                holder.seekBar.setMax(adapter.audioManager.getStreamMaxVolume(1));
                if (adapter.systemVolume == 0) adapter.applyMuteIcon(holder, "System Volume");
                else adapter.applyUnmuteIcon(holder, "System Volume");
                int tintS;
                boolean hasCircleBgS;
                if (adapter.systemVolume < 1) {
                    tintS = ContextCompat.getColor(adapter.context, R.color.blue);
                    hasCircleBgS = true;
                } else {
                    tintS = ContextCompat.getColor(adapter.context, R.color.white);
                    hasCircleBgS = false;
                }
                adapter.updateIconTint(holder, tintS, hasCircleBgS);
                if (callCount == 0) holder.seekBar.setProgress(adapter.systemVolume);
                else holder.seekBar.setProgress(adapter.systemVolume);
                adapter.scaleFactor = (adapter.systemVolume / (float) holder.seekBar.getMax()) * 100.0f;
                holder.percentText.setText(Double.valueOf(adapter.scaleFactor).intValue() + "%");
                break;
            case "Music Volume":
                adapter.musicVolume = adapter.audioManager.getStreamVolume(3);
                holder.seekBar.setMax(adapter.audioManager.getStreamMaxVolume(3));
                if (adapter.musicVolume == 0) adapter.applyMuteIcon(holder, "Music Volume");
                else adapter.applyUnmuteIcon(holder, "Music Volume");
                int tintM;
                boolean hasCircleBgM;
                // Music turns blue at 1 as well as 0, one step higher than the other streams.
                if (adapter.musicVolume <= 1) {
                    tintM = ContextCompat.getColor(adapter.context, R.color.blue);
                    hasCircleBgM = true;
                } else {
                    tintM = ContextCompat.getColor(adapter.context, R.color.white);
                    hasCircleBgM = false;
                }
                adapter.updateIconTint(holder, tintM, hasCircleBgM);
                if (callCount == 0) holder.seekBar.setProgress(adapter.musicVolume);
                else holder.seekBar.setProgress(adapter.musicVolume);
                adapter.scaleFactor = (adapter.musicVolume / (float) holder.seekBar.getMax()) * 100.0f;
                holder.percentText.setText(Double.valueOf(adapter.scaleFactor).intValue() + "%");
                break;
            case "Brightness":
                // A missing setting reads as 0, which selects the mute icon and the blue tint.
                adapter.brightness = Settings.System.getInt(adapter.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
                // screen_brightness ranges from 0 to 255
                holder.seekBar.setMax(255);
                if (adapter.brightness == 0) adapter.applyMuteIcon(holder, "Brightness");
                else adapter.applyUnmuteIcon(holder, "Brightness");
                int tintB;
                boolean hasCircleBgB;
                // Blue at 25 or less, about the bottom tenth of the 0 to 255 range.
                if (adapter.brightness <= 25) {
                    tintB = ContextCompat.getColor(adapter.context, R.color.blue);
                    hasCircleBgB = true;
                } else {
                    tintB = ContextCompat.getColor(adapter.context, R.color.white);
                    hasCircleBgB = false;
                }
                adapter.updateIconTint(holder, tintB, hasCircleBgB);
                if (callCount == 0) holder.seekBar.setProgress(adapter.brightness);
                else holder.seekBar.setProgress(adapter.brightness);
                // Any exception while computing or showing the percentage is printed, and the text
                // falls back to 0%.
                try {
                    adapter.scaleFactor = (adapter.brightness / (float) holder.seekBar.getMax()) * 100.0f;
                    holder.percentText.setText(Double.valueOf(adapter.scaleFactor).intValue() + "%");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    holder.percentText.setText("0%");
                }
                break;
        }
        // The listener attachment and the permission check share one try, so a failure in either
        // is printed and swallowed and binding of this row just ends.
        try {
            holder.seekBar.setOnSeekBarChangeListener(new OverlaySeekBarListener(adapter, holder, item));
            // The Notification Volume row is dropped when notification policy access isn't
            // granted: PanelStore removes it first, then it leaves the adapter's list, and
            // notifyDataSetChanged redraws the whole list without it.
            if (item.name.equals("Notification Volume")) {
                NotificationManager nm = (NotificationManager) adapter.context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (!nm.isNotificationPolicyAccessGranted()) {
                    PanelStore.removePanel(item, adapter.context);
                    adapter.items.remove(item);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same flow as runVolume with this adapter's own fixed values and applyTint: icon from the
     * stored level (mute at exactly 0, Alarm at 3 or less), fixed progress, tint by that progress,
     * a first-pass final value, then the listener.
     */
    private static void runPanel(VolumePanelAdapter adapter, VolumePanelAdapter.PanelViewHolder holder, VolumeItem item, int callCount) {
        switch (item.name) {
            case "Ring Volume":
                // Ring sets 50 in both branches, so only the icon depends on the level. A negative
                // stored level counts as unmuted here, unlike the <= 0 test in runVolume.
                if (adapter.ringVolume == 0) {
                    adapter.applyMuteIcon(holder, "Ring Volume");
                    holder.seekBar.setProgress(50);
                } else {
                    adapter.applyUnmuteIcon(holder, "Ring Volume");
                    holder.seekBar.setProgress(50);
                }
                break;
            case "Music Volume":
                if (adapter.musicVolume == 0) adapter.applyMuteIcon(holder, "Music Volume");
                else adapter.applyUnmuteIcon(holder, "Music Volume");
                holder.seekBar.setProgress(70);
                break;
            case "Call Volume":
                if (adapter.callVolume == 0) adapter.applyMuteIcon(holder, "Call Volume");
                else adapter.applyUnmuteIcon(holder, "Call Volume");
                holder.seekBar.setProgress(30);
                break;
            case "Alarm Volume":
                if (adapter.alarmVolume <= 3) adapter.applyMuteIcon(holder, "Alarm Volume");
                else adapter.applyUnmuteIcon(holder, "Alarm Volume");
                holder.seekBar.setProgress(90);
                break;
            case "Notification Volume":
                if (adapter.notificationVolume == 0) adapter.applyMuteIcon(holder, "Notification Volume");
                else adapter.applyUnmuteIcon(holder, "Notification Volume");
                holder.seekBar.setProgress(20);
                break;
            case "System Volume":
                if (adapter.systemVolume == 0) adapter.applyMuteIcon(holder, "System Volume");
                else adapter.applyUnmuteIcon(holder, "System Volume");
                holder.seekBar.setProgress(50);
                break;
            case "Brightness":
                if (adapter.brightness == 0) adapter.applyMuteIcon(holder, "Brightness");
                else adapter.applyUnmuteIcon(holder, "Brightness");
                // Brightness's 10 is the only fixed value here below 15, so only that row gets the
                // blue tint with circle background; on the first pass its bar then jumps to 200
                // but keeps that tint.
                holder.seekBar.setProgress(10);
                break;
        }
        boolean hasCircleBg;
        int tint;
        if (holder.seekBar.getProgress() < 15) {
            tint = ContextCompat.getColor(adapter.context, R.color.blue);
            hasCircleBg = true;
        } else {
            tint = ContextCompat.getColor(adapter.context, R.color.white);
            hasCircleBg = false;
        }
        adapter.applyTint(holder, tint, hasCircleBg);
        if (callCount == 0) {
            if (item.name.equals("Brightness"))
                holder.seekBar.setProgress(200);
            else
                holder.seekBar.setProgress(80);
        }
        // Attached after all the progress writes above, so none of them reach it.
        holder.seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(adapter, holder, item));
    }
}
