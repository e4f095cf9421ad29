/*
 * Routes clicks from the style screens, the shortcut and app lists, the volume panel and the
 * overlay through one listener. Each constructor records an integer kind plus up to three objects.
 * onClick casts those objects back according to kind and runs the matching action: applying or
 * customizing a style, saving or deleting shortcuts, muting streams, running quick toggles or
 * launching apps, and opening accessibility settings. The casts hold only because each kind value
 * is set by exactly one constructor, which fixes the object types. Kind 9 is served by the default
 * branch.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.CreateShortcutActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts.OpenAppActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.SuccessDialogActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;
import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

import java.util.Objects;

import volumestyles.custom.volumecontrol.R;

import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.constraint.ViewBindings;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import app.settings.QuickToggles;
import app.touch.VolumePanelAdapter2;
import app.volume.list.AppListAdapter;
import app.volume.list.ShortcutListAdapter;
import app.volume.overlay.VolumeOverlay;
import app.host.ShortcutHost;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Selects the branch of onClick and is set once by the constructor. Values 0 to 8 have their
	 * own case, and any other value runs the overlay ringer toggle.
	 */
	public final int kind;
	/**
	 * The object whose state or methods the action uses: an activity, an adapter or the overlay,
	 * depending on kind.
	 */
	public final Object owner;
	/**
	 * first and second carry the per-kind arguments exactly as each constructor assigns them.
	 */
	public final Object first;
	public final Object second;

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				final ApplyStyleActivity activity = (ApplyStyleActivity) owner;
				final androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) first;
				final String model = (String) second;
				int state = ApplyStyleActivity.NONE;
				Objects.requireNonNull(activity);
				// The dialog is dismissed before either path, so it closes even when applying
				// fails and only the toast remains.
				dialog.dismiss();
				// With no pending apply request, the button opens the customization screen for
				// this style, passing the style string and this activity's list position.
				if (!activity.applyRequested) {
					Intent intent = new Intent(activity, CustomizationActivity.class);
					intent.putExtra("StylesModel", model);
					intent.putExtra("position", activity.position);
					activity.startActivity(intent);
				} else {
					if (activity.selectedStyle != null) {
						UiPrefs.setActiveShape(activity.selectedStyle, activity);
						// After the new shape is stored, the overlay held statically by the
						// accessibility service is removed if one exists.
						VolumeOverlay v = MyAccessibilityService.volumeOverlay;
						if (v != null) {
							v.removeOverlay();
						}
						activity.startActivity(new Intent(activity, SuccessDialogActivity.class));
						activity.finish();
					} else {
						// With no selected style, the activity stays open and only a toast is
						// shown.
						Toast.makeText(activity, "Unable to apply, try again!", 0).show();
					}
				}
				break;
			}
			case 1: {
				final CustomizationActivity activity = (CustomizationActivity) owner;
				final Dialog dialog = (Dialog) first;
				final ShortcutItem item = (ShortcutItem) second;
				int state = CustomizationActivity.NONE;
				Objects.requireNonNull(activity);
				dialog.dismiss();
				// The shortcut is removed from storage before the list is refreshed, so the
				// refresh sees the removal.
				ShortcutStore.removeShortcut(item, activity);
				activity.refreshShortcuts();
				break;
			}
			case 2: {
				final VolumePanelAdapter2 adapter = (VolumePanelAdapter2) owner;
				final VolumeItem item = (VolumeItem) first;
				final VolumePanelAdapter2.VolumeViewHolder holder = (VolumePanelAdapter2.VolumeViewHolder) second;
				Objects.requireNonNull(adapter);
				try {
					String str = item.name;
					// The item's display name maps to a local code 0 to 4 that only picks the
					// branch below; these codes are not AudioManager stream constants. An
					// unrecognized name leaves -1, and the click returns without changing
					// anything.
					int stream = -1;
					switch (str) {
						case "Music Volume":
							stream = 2;
							break;
						case "Ring Volume":
							stream = 0;
							break;
						case "Alarm Volume":
							stream = 3;
							break;
						case "Notification Volume":
							stream = 4;
							break;
						case "System Volume":
							stream = 1;
							break;
					}
					// Ring: muting also switches the ringer to vibrate, and the cached ring level
					// is zeroed.
					if (stream == 0) {
						adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
						adapter.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						adapter.ringVolume = 0;
						adapter.applyMuteIcon(holder, "Ring Volume");
					} else if (stream != 1) {
						if (stream != 2) {
							if (stream != 3) {
								if (stream != 4) {
									return;
								}
								adapter.notificationVolume = 0;
								adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
								adapter.applyMuteIcon(holder, "Notification Volume");
							} else {
								// Alarm is not reset to zero. The cached value, label and seek bar
								// show 3, and the early return skips the shared 0% update below.
								adapter.alarmVolume = 3;
								adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
								adapter.applyMuteIcon(holder, "Alarm Volume");
								holder.percentText.setText("3%");
								holder.seekBar.setProgress(3);
								return;
							}
						} else {
							adapter.musicVolume = 0;
							adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
							adapter.applyMuteIcon(holder, "Music Volume");
						}
					} else {
						adapter.systemVolume = 0;
						adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0);
						adapter.applyMuteIcon(holder, "System Volume");
					}
					// This tail is shared by ring, system, music and notification: the row shows
					// 0% and its seek bar is set to 0.
					holder.percentText.setText("0%");
					holder.seekBar.setProgress(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			case 3: {
				final VolumePanelAdapter2 adapter = (VolumePanelAdapter2) owner;
				final ShortcutItem item = (ShortcutItem) first;
				final VolumePanelAdapter2.VolumeViewHolder holder = (VolumePanelAdapter2.VolumeViewHolder) second;
				Objects.requireNonNull(adapter);
				// Toggles that change state receive this row's icon so they can redraw it.
				final androidx.appcompat.widget.AppCompatImageView imageView = holder.singleShortcutIcon;
				final Context context = adapter.context;
				final String name = item.name;
				Objects.requireNonNull(name);
				// Fixed shortcut names map to built-in actions. Any other name is treated as an
				// installed app, using the package name stored on the item.
				switch (name) {
					case "Open Sound Settings":
						QuickToggles.openSoundSettings(context);
						break;
					case "Toggle auto brightness":
						QuickToggles.toggleBrightness(imageView, context);
						break;
					case "Open Volume Styles": {
						// Opens the styles screen with FromOverlay set, starting it from the
						// adapter's context rather than from an activity.
						final Intent intent2 = new Intent(context, StylesActivity.class);
						intent2.putExtra("FromOverlay", true);
						intent2.addFlags(268435456);
						intent2.addFlags(536870912);
						context.startActivity(intent2);
						break;
					}
					case "Mute notification volume": {
						// Notification works as a toggle. Above 0 it mutes, forces the level to 0
						// and shows the mute icon; at 0 it raises the stream one step and shows
						// the active icon. Example: level 5 becomes 0, and the next click raises
						// it again.
						final int vol = adapter.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
						Log.e(adapter.tag, "AttachShortCutAdapter:current_volume " + vol);
						if (vol > 0) {
							imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_notifications_mute_24, null));
							adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
							adapter.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
						} else {
							imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_notifications_active_24, null));
							adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_RAISE, 0);
						}
						break;
					}
					case "Mute alarm volume": {
						final int vol = adapter.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
						Log.e(adapter.tag, "AttachShortCutAdapter:current_volume " + vol);
						// Alarm uses 3 instead of 0 as its floor. At level 5 the stream is muted,
						// set to 3 and shown with the mute icon; at 3 or below it is raised one
						// step and shown with the alarm icon.
						if (vol > 3) {
							imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_alarm_mute_24, null));
							adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
							adapter.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
						} else {
							imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_access_alarm_24, null));
							adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_RAISE, 0);
						}
						break;
					}
					case "Mute Media volume": {
						// Media follows the same toggle with a floor of 0 as notification.
						final int vol = adapter.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						Log.e(adapter.tag, "AttachShortCutAdapter:current_volume " + vol);
						if (vol > 0) {
							imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_music_mute_24, null));
							adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
							adapter.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
						} else {
							imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_music_note_24, null));
							adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
						}
						break;
					}
					case "Toggle rotation":
						QuickToggles.toggleAutoRotate(imageView, context);
						break;
					case "Settings":
						QuickToggles.openDisplaySettings(context);
						break;
					case "Flashlight":
						Log.e(adapter.tag, "AttachShortCutAdapter: FLASHLIGHT");
						QuickToggles.toggleFlash(imageView, context);
						break;
					default:
						// The app is started only if its ApplicationInfo reports it enabled. A
						// package that is not found leaves enable false, so the toast is shown
						// instead.
						try {
							boolean enable = false;
							try {
								ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(item.packageName, 0);
								if (applicationInfo != null) {
									enable = applicationInfo.enabled;
								}
							} catch (PackageManager.NameNotFoundException e2) {
								e2.printStackTrace();
							}
							if (enable) {
								context.startActivity(context.getPackageManager().getLaunchIntentForPackage(item.packageName));
							} else {
								Toast.makeText(context, item.name + " app is not enabled.", 0).show();
							}
						} catch (Exception e) {
							// Any other exception from the lookup or the launch is logged by its
							// message only.
							Log.e("TAG", e.getMessage());
						}
						break;
				}
				break;
			}
			case 4: {
				final AppListAdapter adapter = (AppListAdapter) owner;
				final PackageInfo installedPackage = (PackageInfo) first;
				final AppListAdapter.AppViewHolder holder = (AppListAdapter.AppViewHolder) second;
				Objects.requireNonNull(adapter);
				// This item is built with false as its last argument and is used only by the three
				// vendor-specific stores below.
				final ShortcutItem item = new ShortcutItem(String.valueOf(installedPackage.applicationInfo.loadLabel(adapter.context.getPackageManager())), installedPackage.packageName, "", false);
				// On OxygenOS, EMUI or ColorOS, a tap saves the app as that vendor's shortcut and
				// then finishes the hosting screen, which requires adapter.context to be an
				// Activity.
				if (adapter.isOxygenOs) {
					ShortcutStore.saveOxygenOsShortcut(item, adapter.context);
				} else if (adapter.isEmui) {
					ShortcutStore.saveEmuiShortcut(item, adapter.context);
				} else if (adapter.isColorOs) {
					ShortcutStore.saveColorOsShortcut(item, adapter.context);
				} else {
					// On other platforms the row acts as a multi-select. The check box state
					// decides whether the app is saved or removed, the label is tinted to match,
					// and the screen stays open. This path uses true as the item's last argument.
					final ShortcutItem item2 = new ShortcutItem(String.valueOf(installedPackage.applicationInfo.loadLabel(adapter.context.getPackageManager())), installedPackage.packageName, "", true);
					if (((CheckBox) holder.binding.slotB).isChecked()) {
						((TextView) holder.binding.slotD).setTextColor(adapter.context.getColor(R.color.colorPrimary));
						ShortcutStore.saveShortcut(item2, adapter.context);
						return;
					}
					((TextView) holder.binding.slotD).setTextColor(adapter.context.getColor(R.color.day_night_text_color_dark));
					ShortcutStore.removeShortcut(item2, adapter.context);
					return;
				}
				((Activity) adapter.context).finish();
				break;
			}
			case 5: {
				final ShortcutListAdapter adapter = (ShortcutListAdapter) owner;
				final ShortcutItem item = (ShortcutItem) first;
				final ShortcutListAdapter.ShortcutViewHolder holder = (ShortcutListAdapter.ShortcutViewHolder) second;
				Objects.requireNonNull(adapter);
				Log.e("TAG", "itemView:isOxygenOs " + adapter.isOxygenOs);
				Log.e("TAG", "itemView:isEMUI " + adapter.isEmui);
				Log.e("TAG", "itemView:isColorOsExtra " + adapter.isColorOs);
				// The Open App entry saves nothing; it opens the app picker. On the three vendor
				// platforms it passes an extra whose key and value are the same string, and on
				// other platforms it passes no extra.
				if (item.name.equals("Open App")) {
					if (adapter.isOxygenOs) {
						adapter.context.startActivity(new Intent(adapter.context, OpenAppActivity.class).putExtra("OxygenOsExtra", "OxygenOsExtra"));
						return;
					} else if (adapter.isEmui) {
						adapter.context.startActivity(new Intent(adapter.context, OpenAppActivity.class).putExtra("EMUIExtra", "EMUIExtra"));
						return;
					} else if (adapter.isColorOs) {
						adapter.context.startActivity(new Intent(adapter.context, OpenAppActivity.class).putExtra("ColorOsExtra", "ColorOsExtra"));
						return;
					} else {
						adapter.context.startActivity(new Intent(adapter.context, OpenAppActivity.class));
						return;
					}
				} else {
					// Other entries are saved through the CreateShortcutActivity reached through
					// the adapter's host reference, and the cast requires that target to be that
					// activity.
					ShortcutListAdapter.ShortcutHostRef hostRef = adapter.host;
					final ViewBindings binding = holder.binding;
					final CreateShortcutActivity activity = (CreateShortcutActivity) ((ShortcutHost) hostRef).target;
					// OxygenOS and EMUI save to their own stores and close the screen. Every other
					// case saves to the general store, ticks the row and tints its label while the
					// screen stays open; the activity's ColorOS flag is not read here.
					if (activity.isOxygenOs) {
						ShortcutStore.saveOxygenOsShortcut(item, activity);
						activity.finish();
						return;
					} else if (activity.isEmui) {
						ShortcutStore.saveEmuiShortcut(item, activity);
						activity.finish();
						return;
					} else {
						ShortcutStore.saveShortcut(item, activity);
						((CheckBox) binding.slotB).setChecked(true);
						((TextView) binding.slotD).setTextColor(activity.getColor(R.color.colorPrimary));
						// Each branch of kind 5 ends in a return, so control never reaches kind 6
						// even though this case has no break.
						return;
					}
				}
			}
			case 6: {
				final MainActivity activity = (MainActivity) owner;
				final CheckBox checkBox = (CheckBox) second;
				final androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) first;
				String[] permissions = MainActivity.PERMISSIONS;
				Objects.requireNonNull(activity);
				// Nothing happens unless the acknowledgement box exists and is ticked. The dialog
				// then stays open on a click with the box unticked.
				if (checkBox != null && checkBox.isChecked()) {
					dialog.dismiss();
					// Assigning the default preferences to UiPrefs.preferences here also replaces
					// that shared reference.
					SharedPreferences.Editor editor = (UiPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(activity)).edit();
					editor.putBoolean("KeyServiceFirstDialog", true);
					editor.apply();
					Intent intent4 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
					Bundle bundle = new Bundle();
					// The fragment key is this package name and the service class name joined by a
					// slash. The same value goes both as a direct extra and inside the
					// show-fragment bundle.
					String string = activity.getPackageName() + "/" + MyAccessibilityService.class.getName();
					bundle.putString(":settings:fragment_args_key", string);
					intent4.putExtra(":settings:fragment_args_key", string);
					intent4.putExtra(":settings:show_fragment_args", bundle);
					try {
						intent4.setFlags(268435456);
						activity.startActivity(intent4);
					} catch (Exception unused) {
						Intent intent5 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
						intent5.setFlags(268435456);
						activity.startActivity(intent5);
					}
				}
				break;
			}
			case 7: {
				final VolumeOverlay overlay = (VolumeOverlay) owner;
				final ImageView imageView2 = (ImageView) first;
				final Context context2 = (Context) second;
				Objects.requireNonNull(overlay);
				overlay.systemVolumeSeekBar.setProgress(0);
				// The seek bar is reset first, then the stream is
				// muted.
				overlay.audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0);
				// context2 only supplies the resources for the volume-off drawable.
				imageView2.setImageDrawable(ResourcesCompat.getDrawable(context2.getResources(), R.drawable.ic_baseline_volume_off_24, null));
				break;
			}
			case 8: {
				final VolumeOverlay overlay = (VolumeOverlay) owner;
				final ShortcutItem item = (ShortcutItem) first;
				final ImageView imageView3 = (ImageView) second;
				int state = VolumeOverlay.NONE;
				// The overlay runs the shortcut itself and is given the icon to update.
				overlay.runShortcut(item, imageView3);
				break;
			}
			// Reached by kind 9 and any other value: the overlay toggles the ringer mode and
			// updates the given icon and text.
			default: {
				final VolumeOverlay overlay = (VolumeOverlay) owner;
				final ImageView imageView4 = (ImageView) first;
				final TextView v = (TextView) second;
				int state = VolumeOverlay.NONE;
				overlay.toggleRingerMode(imageView4, v);
				break;
			}
		}
	}

	/**
	 * Kind 3: a shortcut tile on the volume panel, where the holder supplies the icon that toggles
	 * redraw.
	 */
	public ActionClickListener(final VolumePanelAdapter2 adapter, final ShortcutItem item, final VolumePanelAdapter2.VolumeViewHolder holder) {
		this.kind = 3;
		this.owner = adapter;
		this.first = item;
		this.second = holder;
	}

	/**
	 * Kind 6 stores the check box in second and the dialog in first, the reverse of the parameter
	 * order here.
	 */
	public ActionClickListener(final MainActivity activity, final CheckBox second, final androidx.appcompat.app.AlertDialog dialog) {
		this.kind = 6;
		this.owner = activity;
		this.second = second;
		this.first = dialog;
	}

	public ActionClickListener(final VolumeOverlay overlay, final ShortcutItem item, final ImageView imageView) {
		this.kind = 8;
		this.owner = overlay;
		this.first = item;
		this.second = imageView;
	}

	public ActionClickListener(final CustomizationActivity activity, final Dialog dialog, final ShortcutItem item) {
		this.kind = 1;
		this.owner = activity;
		this.first = dialog;
		this.second = item;
	}

	public ActionClickListener(final AppListAdapter adapter, final PackageInfo installedPackage, final AppListAdapter.AppViewHolder holder) {
		this.kind = 4;
		this.owner = adapter;
		this.first = installedPackage;
		this.second = holder;
	}

	/**
	 * Kind 7: the system-volume mute button on the overlay.
	 */
	public ActionClickListener(final VolumeOverlay overlay, final ImageView imageView, final Context context) {
		this.kind = 7;
		this.owner = overlay;
		this.first = imageView;
		this.second = context;
	}

	public ActionClickListener(final ApplyStyleActivity activity, final androidx.appcompat.app.AlertDialog dialog, final String model) {
		this.kind = 0;
		this.owner = activity;
		this.first = dialog;
		this.second = model;
	}

	public ActionClickListener(final ShortcutListAdapter adapter, final ShortcutItem item, final ShortcutListAdapter.ShortcutViewHolder holder) {
		this.kind = 5;
		this.owner = adapter;
		this.first = item;
		this.second = holder;
	}

	public ActionClickListener(final VolumeOverlay overlay, final ImageView imageView, final TextView v) {
		this.kind = 9;
		this.owner = overlay;
		this.first = imageView;
		this.second = v;
	}

	/**
	 * Kind 2: the mute action for one stream row of the volume panel.
	 */
	public ActionClickListener(final VolumePanelAdapter2 adapter, final VolumeItem item, final VolumePanelAdapter2.VolumeViewHolder holder) {
		this.kind = 2;
		this.owner = adapter;
		this.first = item;
		this.second = holder;
	}
}
