/*
 * Binds every entry of a ShortcutItem list to the same icon tile layout, with a single view type
 * and no add tile. The constructor reads colours, corner radius and the dp tile width from
 * UiPrefs, and fetches the installed package list once. onBindViewHolder then sizes, colours and
 * shapes each icon and picks its drawable from stream volumes, the torch flag, rotation and
 * brightness settings, a fixed resource, or the icon of a user-installed app whose package name
 * matches. Each tile's clicks go to an ItemClickListener, which is given this adapter, the item,
 * its bound position and the holder.
 */
package app.volume.list;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import viewbinding.ShortcutTileBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.touch.BuilderFactory;
import app.touch.ItemClickListener;
import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.prefs.DisplayPrefs;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.settings.QuickToggles;
import app.listeners.LogHelper;
import volumestyles.custom.volumecontrol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw adapter type: onBindViewHolder casts each holder to BindingViewHolder, which holds because
 * onCreateViewHolder creates no other type.
 */
public class SimpleActionAdapter extends RecyclerView.Adapter {

    // Needed for debugging.
    public final String tag = SimpleActionAdapter.class.getCanonicalName();

    /**
     * Kept by reference from the constructor argument; every index, including 0, is bound as a
     * shortcut tile.
     */
    public ArrayList<ShortcutItem> items;
    public Context context;
    public int backgroundColor;
    public int tintColor;
    public ClickListener listener;
    public ActiveStyle settings;
    /**
     * Looked up once; the three mute tiles read their stream volume from it on every bind.
     */
    public final AudioManager audioManager;
    public int cornerRadius;
    public int iconSize;

    /**
     * Snapshot taken in the constructor with flags 0; apps installed later get no icon until a new
     * adapter is built.
     */
    public List<PackageInfo> installedPackages;

    public interface ClickListener {

    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public ShortcutTileBinding binding;

        public BindingViewHolder(ShortcutTileBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShortcutTileBinding binding = ShortcutTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // viewType is ignored, so every position gets the same tile layout.
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        final BindingViewHolder holder = (BindingViewHolder) viewHolder;

        ShortcutItem item = items.get(position);

        ViewGroup.LayoutParams params = holder.binding.icon.getLayoutParams();
        // Square icon 10 px smaller than iconSize, e.g. 120 px gives 110 x 110.
        params.width = iconSize - 10;
        params.height = params.width;
        holder.binding.icon.setLayoutParams(params);

        // With tintBackground set, non-custom icons take the seekbar colour and custom items get a
        // null tint so their own colours show. Otherwise the tint list is left as it was on this
        // recycled view.
        if (settings.tintBackground) {
            holder.binding.icon.setBackgroundColor(backgroundColor);
            holder.binding.icon.setImageTintList(item.custom ? null : ColorStateList.valueOf(tintColor));
        } else {
            // When tintBackground is off, style id 14 gets a black background and every other
            // style white.
            if (settings.styleId == 14) holder.binding.icon.setBackgroundColor(Color.BLACK);
            else holder.binding.icon.setBackgroundColor(Color.WHITE);

        }

        ShapeAppearanceModel shapeAppearanceModel;
        // setAllCornerSizes takes pixels: the preference radius when useCustomCorners is set,
        // otherwise a fixed 10, over the icon's current shape model.
        if (settings.useCustomCorners) {
            ShapeAppearanceModel currentModel = holder.binding.icon.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder = BuilderFactory.create(currentModel, currentModel);
            builder.setAllCornerSizes(cornerRadius);
            shapeAppearanceModel = builder.build();
        } else {
            ShapeAppearanceModel currentModel = holder.binding.icon.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder = BuilderFactory.create(currentModel, currentModel);
            builder.setAllCornerSizes(10.0F);
            shapeAppearanceModel = builder.build();
        }
        holder.binding.icon.setShapeAppearanceModel(shapeAppearanceModel);

        String name = item.packageName;

        // For each item set the matching icon.
        switch (item.name) {
            // The ringing icon shows only when the volume is above 3, so 3 shows muted and 4 shows
            // ringing. All three volume cases log the level on each bind.
            case "Mute alarm volume": {
                int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                LogHelper.logError("current_volume ", current_volume, tag);

                if (current_volume > 3) {
                    holder.binding.icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.ic_baseline_access_alarm_24,
                                    null));
                } else {
                    holder.binding.icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.ic_baseline_alarm_mute_24,
                                    null));
                }

                break;
            }
            case "Mute Media volume": {
                int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                LogHelper.logError("current_volume ", current_volume, tag);

                // Any level above 0 shows the note icon; only exactly 0 shows the muted one.
                if (current_volume > 0) {
                    holder.binding.icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.ic_baseline_music_note_24,
                                    null));
                } else {
                    holder.binding.icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.ic_baseline_music_mute_24,
                                    null));
                }

                break;
            }
            case "Mute notification volume": {
                int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                LogHelper.logError("current_volume ", current_volume, tag);

                // Same rule as media, on the notification stream.
                if (current_volume > 0) {
                    holder.binding.icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.ic_baseline_notifications_active_24,
                                    null));
                } else {
                    holder.binding.icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.ic_baseline_notifications_mute_24,
                                    null));
                }

                break;
            }
            case "Flashlight": {
                // Reads the static QuickToggles.torchOn flag as it is at bind time; the camera is
                // not queried.
                if (QuickToggles.torchOn) {
                    holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_on_24, null));
                } else {
                    holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_off_24, null));
                }
                break;
            }

            case "Toggle rotation": {

                // A missing setting defaults to 0, the off icon; only the exact value 1 counts as
                // enabled.
                int rotation = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                boolean rotationEnabled = rotation == 1;

                holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), rotationEnabled ? R.drawable.ic_auto_rotate_on : R.drawable.ic_auto_rotate_off, null));

                break;
            }
            case "Toggle auto brightness": {


                // A missing setting defaults to automatic, so the on icon shows; any other stored
                // mode shows the off icon.
                boolean brightnessEnabled = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;

                holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), brightnessEnabled ? R.drawable.ic_auto_brightness_on : R.drawable.ic_brightness_off, null));

                break;
            }
            case "Open Sound Settings": {
                holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sound_settings, null));

                break;
            }
            case "Screenshot": {
                holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_screenshot, null));

                break;
            }
            case "Settings": {
                // The Settings tile is drawn with the brightness drawable.
                holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_brightness_24, null));
                break;
            }
            case "Open Volume Styles": {
                holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, null));

                break;
            }
            default:
                // Only non-system packages are matched. With no match, the tile is left empty, and
                // name must be non-null once a user package is reached.
                holder.binding.icon.setImageDrawable(null);
                // Each bind scans the whole list without stopping at a match, so with duplicate
                // names the last matching user package's icon is shown.
                for (PackageInfo pack : this.installedPackages) {
                    boolean isUserInstalledPackage = (pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;

                    if (isUserInstalledPackage) {
                        if (name.equals(String.valueOf(pack.packageName))) {
                            holder.binding.icon.setImageDrawable(
                                    pack.applicationInfo.loadIcon(
                                            context.getPackageManager()));
                        }
                    }
                }
        }

        // Every bind replaces the listener with one that captures this item, the holder and the
        // position from this bind, not a live adapter position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, position, holder));

    }

    // Return the size of your data set (invoked by the layout manager).
    @Override
    public int getItemCount() {
        // One tile per entry; there is no extra slot.
        return items.size();
    }


    @SuppressLint("NotifyDataSetChanged")
    public SimpleActionAdapter(
            ArrayList<ShortcutItem> shortcutItems,
            ArrayList<ShortcutItem> shortcutCustomItems,
            Context context,
            ActiveStyle settings) {
        // Created but not kept.
        new Handler();
        // Kept by reference, so changes the caller makes to this list show on the next bind.
        this.items = shortcutItems;
        this.context = context;
        this.settings = settings;

        ShortcutStore.loadShortcuts(context);

        DisplayPrefs.isStartExpanded(context);

        backgroundColor = UiPrefs.getBackgroundColor(context);
        tintColor = UiPrefs.getSeekbarColor(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        cornerRadius = UiPrefs.getSingleUiCorner(context);

        // Converts the dp width to pixels and truncates: 60 dp at density 2.0 gives 120, and 61 dp
        // at 1.5 gives 91.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UiPrefs.getSingleUiWidth(context), context.getResources().getDisplayMetrics());

        // Read once here; every bind of an app tile scans this snapshot.
        installedPackages = context.getPackageManager().getInstalledPackages(0);
    }
}
