/*
 * Static helpers behind quick-setting buttons. The brightness-mode and auto-rotate toggles flip a
 * system setting and swap the button's icon to match. Without write-settings permission, they
 * remove the volume overlay and open the system screen that grants it. Torch state is kept in the
 * static torchOn field rather than read from the camera, so it is shared across calls and starts
 * off when the process starts. The flash warning is drawn as an accessibility overlay window.
 */
package app.settings;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import app.ui2.ActionClickListener;


import volumestyles.custom.volumecontrol.R;

public class QuickToggles {
    /**
     * Set only by toggleFlash, so torch changes made outside this class are not reflected here.
     */
    public static boolean torchOn= false;
    /**
     * Reassigned on every toggleFlash call.
     */
    public static CameraManager cameraManager;

    public static void toggleBrightness(ImageView brightness, Context context) {
        if (Settings.System.canWrite(context)) {
            // A missing value counts as automatic, so the first toggle on such a device switches
            // to manual.
            int bright = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            // Any stored value other than automatic, not just manual, becomes automatic.
            bright = bright == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            brightness.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), bright == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? R.drawable.ic_auto_brightness_on : R.drawable.ic_brightness_off, null));
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, bright);
        } else {
            // NEW_TASK is needed because the context may not be an Activity.
            MyAccessibilityService.volumeOverlay.removeOverlay();
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void toggleAutoRotate(ImageView rotate, Context context) {
        if (Settings.System.canWrite(context)) {
            // A value of 1 means auto-rotate is on; a missing value counts as off, so the first
            // toggle turns it on.
            int autoRotation = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            autoRotation = autoRotation == 1 ? 0 : 1;
            rotate.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), autoRotation == 1 ? R.drawable.ic_auto_rotate_on : R.drawable.ic_auto_rotate_off, null));
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, autoRotation);
        } else {
            MyAccessibilityService.volumeOverlay.removeOverlay();
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Flips torchOn and asks the first camera to match. The icon is first set from the old state,
     * then overwritten with the new one, so the final icon always shows the state just requested.
     */
    public static void toggleFlash(ImageView TorchToggle, Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String cameraId = null;
        try {
            // Only the first camera id is used; with no cameras the index throws and cameraId
            // stays null. It is fetched again before each torch call.
            cameraId = cameraManager.getCameraIdList()[0];
        } catch (CameraAccessException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        if (torchOn) {
            TorchToggle.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_on_24, null));
        } else {
            TorchToggle.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_off_24, null));
        }


        // A missing flash shows the warning but does not stop the toggle below, so torchOn still
        // flips.
        boolean isFlashAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (!isFlashAvailable){
            showFlashWarning(context);
        }

        if (torchOn) {
            torchOn = false;
            TorchToggle.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_off_24, null));
            try {
                if (cameraManager != null) {
                    // An empty camera list throws IndexOutOfBoundsException here, which the
                    // general handler turns into the warning. By then torchOn has already flipped.
                    cameraId = cameraManager.getCameraIdList()[0];
                    cameraManager.setTorchMode(cameraId, false);
                }
            } catch (CameraAccessException e) {
                Log.e("TAG", e.toString());
            }catch (Exception e){
                // Covers failures that are not camera-access errors, such as no cameras, or an id
                // whose camera has no flash unit (setTorchMode then throws
                // IllegalArgumentException).
                showFlashWarning(context);
            }
        } else {
            torchOn = true;
            TorchToggle.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_on_24, null));
            try {
                if (cameraManager != null) {
                    cameraId = cameraManager.getCameraIdList()[0];
                    cameraManager.setTorchMode(cameraId, true);
                }
            } catch (CameraAccessException e) {
                Log.e("TAG", e.toString());
            }catch (Exception e){
                showFlashWarning(context);
            }
        }
    }

    /**
     * Opens the top-level settings screen. NO_HISTORY and EXCLUDE_FROM_RECENTS keep it off the
     * back stack and the recents list once the user leaves it.
     */
    public static void openDisplaySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(intent);
    }

    public static void openSoundSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(intent);
    }

    public static void showFlashWarning(Context context) {
        // TYPE_ACCESSIBILITY_OVERLAY needs the context of a running accessibility service. From
        // any other context addView fails, and the exception is only printed.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                PixelFormat.TRANSLUCENT);

        params.windowAnimations = android.R.style.Animation_InputMethod;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.no_flash_light_warning, null, false);
        params.gravity = Gravity.CENTER;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            // The view was just inflated, so this check passes on every call and repeated warnings
            // add separate windows.
            if (view.getWindowToken() == null &&
                    view.getParent() == null) {
                windowManager.addView(view, params);
                view.callOnClick();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        View finalView1 = view;
        // The OK button's listener gets both the context and the inflated view. It is attached
        // after addView even when adding failed.
        view.findViewById(R.id.BtnOk).setOnClickListener(new ActionClickListener(context, finalView1));
    }


}
