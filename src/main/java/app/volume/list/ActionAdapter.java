/*
 * Feeds a RecyclerView of shortcut tiles from a shared list of ShortcutItem. Position 0 is drawn
 * as an add tile and every other position as an icon tile. The constructor reads colours, corner
 * radius and tile width from UiPrefs and takes one snapshot of the installed packages.
 * onCreateViewHolder picks the layout through getItemViewType, and onBindViewHolder sizes, colours
 * and shapes each icon, then chooses its drawable from live system state (stream volumes, the
 * torch flag, rotation and brightness settings), a fixed resource, or a matching user app.
 * ReloadTask and ItemRefreshTask are built over this adapter and the same item list, and are kept
 * as Runnables beside the handler.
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
import android.view.View;
import android.view.ViewGroup;

import viewbinding.ShortcutTileBinding;
import viewbinding.AddShortcutTileBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.listeners.DialogCloseListener;
import app.util.ItemRefreshTask;
import app.touch.BuilderFactory;
import app.touch.ItemClickListener;
import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.prefs.UiPrefs;
import com.google.android.material.shape.ShapeAppearanceModel;
import tasks.ReloadTask;
import app.settings.QuickToggles;
import app.listeners.LogHelper;
import volumestyles.custom.volumecontrol.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Needed for debugging.
    public final String tag = ActionAdapter.class.getCanonicalName();

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds the adapter. The adapter must therefore be constructed on a thread that has a Looper,
     * normally the main thread, or this initializer throws.
     */
    public final Handler handler = new Handler();
    /**
     * Both Runnables are built in the constructor over this adapter and the very same list object
     * as items. What they do is defined in ItemRefreshTask and ReloadTask.
     */
    public Runnable updateTask;
    public Runnable reloadTask;

    /**
     * Shared, not copied: the caller's list, both tasks and this field are one object, so a change
     * made through any of them shows on the next bind. getItemCount counts every entry, including
     * the one at index 0 that renders as the add tile.
     */
    public ArrayList<ShortcutItem> items;
    public Context context;
    /**
     * Both colours are read from UiPrefs once, in the constructor, so a later preference change
     * only takes effect in a new adapter.
     */
    public int backgroundColor;
    public int tintColor;
    public ActionListener listener;
    public ActiveStyle settings;
    /**
     * Looked up once; the three mute tiles read their stream volume from it on every bind.
     */
    public final AudioManager audioManager;

    /**
     * Fetched once in the constructor with flags 0, so an app installed afterwards gets no icon
     * until a new adapter is built. Every bind of an app tile scans this whole list.
     */
    public List<PackageInfo> installedPackages;

    /**
     * Snapshot of the list's order and membership as passed in, taken before the tasks exist; the
     * ShortcutItem objects themselves are the same ones that items holds.
     */
    public final List<ShortcutItem> originalItems;

    /**
     * Used as a pixel radius only when settings.useCustomCorners is set; otherwise a fixed 10 px
     * radius applies.
     */
    public int cornerRadius;
    /**
     * Tile width in pixels, converted from dp in the constructor; the add image is drawn 7 px
     * smaller and each icon 10 px smaller.
     */
    public int iconSize;

    public interface ActionListener {

    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public ShortcutTileBinding binding;

        public BindingViewHolder(ShortcutTileBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Inner, not static, because its constructor reads iconSize, backgroundColor, settings and
     * cornerRadius from the enclosing adapter, so holders can be built only after the adapter
     * constructor has set them. The add tile is styled once here, because onBindViewHolder does no
     * work for view type 0.
     */
    public class AddItemViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_ADD = 0;

        public AddItemViewHolder(AddShortcutTileBinding binding) {
            super(binding.root);

            ViewGroup.LayoutParams params = binding.image.getLayoutParams();
            // Example: an iconSize of 120 px gives a 113 x 113 image.
            params.height = params.width = iconSize - 7;
            binding.image.setLayoutParams(params);
            binding.image.setBackgroundColor(backgroundColor);

            // The if/else decides the final background: the preference colour when tintBackground
            // is set, plain white otherwise.
            if (settings.tintBackground) {
                binding.image.setBackgroundColor(backgroundColor);
            } else {
                binding.image.setBackgroundColor(Color.WHITE);
            }

            ShapeAppearanceModel shapeAppearanceModel;
            // The builder starts from the image's current shape model, so only the corner sizes
            // change; setAllCornerSizes takes pixels, either the preference radius or a fixed 10.
            if (settings.useCustomCorners) {
                ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(binding.image.getShapeAppearanceModel());
                builder.setAllCornerSizes(cornerRadius);
                shapeAppearanceModel = builder.build();
            } else {
                ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(binding.image.getShapeAppearanceModel());
                builder.setAllCornerSizes(10.0F);
                shapeAppearanceModel = builder.build();
            }

            binding.image.setShapeAppearanceModel(shapeAppearanceModel);

            // A tap on the add tile goes to DialogCloseListener, which is handed this holder.
            binding.image.setOnClickListener(new DialogCloseListener(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 returns TYPE_ADD (0); every other position returns 1, which the other
        // methods treat as a shortcut tile. Moving the add tile means changing this check and the
        // != 0 test in onBindViewHolder together.
        if (position == 0) {
            return AddItemViewHolder.TYPE_ADD;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both layouts are inflated on each call, and only the one that matches viewType is
        // returned.
        ShortcutTileBinding binding = ShortcutTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_add_item, parent, false);
        // The add layout's root must itself be a ShapeableImageView. A null root fails here with
        // "rootView", and any other view type fails at the cast below. The same view is passed as
        // both root and image of AddShortcutTileBinding.
        Objects.requireNonNull(addView, "rootView");
        ShapeableImageView addImage = (ShapeableImageView) addView;
        AddShortcutTileBinding addBindingItem = new AddShortcutTileBinding(addImage, addImage);

        if (viewType == AddItemViewHolder.TYPE_ADD) {
            return new AddItemViewHolder(addBindingItem);
        } else {
            return new BindingViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Read before the type check, so position 0 is looked up in items even though the add tile
        // uses nothing from it.
        final ShortcutItem item = items.get(position);

        // View type 0 is the add tile, which its constructor has already styled, so it gets no
        // binding work and no click listener here.
        if (viewHolder.getItemViewType() != 0) {

            final BindingViewHolder holder = (BindingViewHolder) viewHolder;

            ViewGroup.LayoutParams params = holder.binding.icon.getLayoutParams();
            // Square icon: an iconSize of 120 px gives 110 x 110.
            params.width = iconSize - 10;
            params.height = params.width;
            holder.binding.icon.setLayoutParams(params);

            // With tintBackground set, the tile takes the preference background and non-custom
            // icons take the seekbar colour as tint; custom items get a null tint so their own
            // colours show. Otherwise the background is white and the tint list is not touched, so
            // a recycled view keeps whatever tint it last had.
            if (settings.tintBackground) {
                holder.binding.icon.setBackgroundColor(backgroundColor);
                holder.binding.icon.setImageTintList(item.custom ? null : ColorStateList.valueOf(tintColor));
            } else {
                holder.binding.icon.setBackgroundColor(Color.WHITE);

            }

            ShapeAppearanceModel shapeAppearanceModel;
            if (settings.useCustomCorners) {
                ShapeAppearanceModel currentModel = holder.binding.icon.getShapeAppearanceModel();
                // Same corner rule as the add tile: the preference radius or a fixed 10 px,
                // applied over the icon's current shape model.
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

            // Read only by the default branch, which compares it with installed package names.
            String name = item.packageName;

            // For each item set the matching icon.
            switch (item.name) {
                // The alarm tile shows the ringing icon only when the volume is above 3, so a
                // volume of 3 shows the muted icon and 4 the ringing one. Each of the three volume
                // cases logs the level through LogHelper.logError on every bind.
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
                // Media uses a threshold of 0: any audible level shows the note icon, and only
                // exactly 0 shows the muted one.
                case "Mute Media volume": {
                    int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    LogHelper.logError("current_volume ", current_volume, tag);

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

                // Same rule as media, on the notification stream.
                case "Mute notification volume": {
                    int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                    LogHelper.logError("current_volume ", current_volume, tag);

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
                    // QuickToggles.torchOn is a static flag, so the icon shows whatever that flag
                    // holds at bind time; the camera is not queried.
                    if (QuickToggles.torchOn) {
                        holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_on_24, null));
                    } else {
                        holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_off_24, null));
                    }
                    break;
                }

                case "Toggle rotation": {

                    // A missing setting defaults to 0 and shows the rotate-off icon; only the
                    // exact value 1 counts as enabled.
                    int rotation = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    boolean rotationEnabled = rotation == 1;

                    holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), rotationEnabled ? R.drawable.ic_auto_rotate_on : R.drawable.ic_auto_rotate_off, null));

                    break;
                }
                case "Toggle auto brightness": {


                    // A missing setting defaults to automatic and so shows the on icon; any other
                    // stored mode shows the off icon.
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
                    holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_settings, null));

                    break;
                }
                case "Open Volume Styles": {
                    holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, null));
                    break;
                }
                default:
                    // Only packages without FLAG_SYSTEM are matched, so system apps never get an
                    // icon here. When nothing matches, the tile is left empty. name
                    // must be non-null once a user package is reached.
                    holder.binding.icon.setImageDrawable(null);
                    // The loop does not stop at a match, so if two user entries carried this name,
                    // the later one's icon would be shown.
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

            // Every bind replaces the previous listener with a new one that captures this item,
            // the holder and the position from this bind, not a live adapter position.
            holder.itemView.setOnClickListener(new ItemClickListener(this, item, position, holder));

        }
    }

    // Return the size of your data set (invoked by the layout manager).
    @Override
    public int getItemCount() {
        // Includes index 0, whose slot is drawn as the add tile.
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public ActionAdapter(ArrayList<ShortcutItem> shortcutItems, Context context, ActiveStyle settings) {

        // Kept by reference; the same list goes to originalItems' copy and to both tasks below.
        this.items = shortcutItems;
        this.context = context;
        this.settings = settings;

        backgroundColor = UiPrefs.getBackgroundColor(context);
        tintColor = UiPrefs.getSeekbarColor(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        cornerRadius = UiPrefs.getSingleUiCorner(context);

        // Converts the dp width to pixels and truncates: 60 dp at density 2.0 gives 120, and 61 dp
        // at 1.5 gives 91.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UiPrefs.getSingleUiWidth(context), context.getResources().getDisplayMetrics());

        // Copied before either task is built, so it matches the list exactly as it was passed in.
        originalItems = new ArrayList<ShortcutItem>(shortcutItems);

        reloadTask = new ReloadTask(this, shortcutItems);
        updateTask = new ItemRefreshTask(this, shortcutItems);

        // Queried last, after everything else is set; bind only reads this list and never
        // refreshes it.
        installedPackages = context.getPackageManager().getInstalledPackages(0);
    }
}
