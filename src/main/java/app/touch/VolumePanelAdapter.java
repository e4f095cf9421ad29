/*
 * Adapts a list of VolumeItem rows into a RecyclerView volume panel whose look is chosen by a
 * numeric panelStyle plus the ActiveStyle config. The constructor reads colours, corner radius and
 * sizes from the UiPrefs and DisplayPrefs stores once, so a later preference change needs a new
 * adapter. onBindViewHolder decides per row whether the trailing more icon shows, which drawable
 * and click handler it gets and where it sits, then sizes the card, tints it and posts
 * SeekBarSetupTask to finish the seek bar. applyMuteIcon, applyUnmuteIcon, applyTint and
 * applyThumbIcon swap the row icon, tint or thumb icon by style and stream name.
 */
package app.touch;

import android.util.TypedValue;
import android.graphics.PorterDuffColorFilter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listeners.DialogActionListener;
import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.prefs.DisplayPrefs;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import app.settings.QuickToggles;
import app.util.ItemRefreshTask;
import volumestyles.custom.volumecontrol.R;

/**
 * Every row uses the same item layout, so views that the layout lacks come back null in
 * PanelViewHolder and are checked before use in some branches.
 */
public class VolumePanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of resources, system services and preference reads; it is also used to inflate rows.
     */
    public final Context context;
    /**
     * Layout resource inflated for every row, whatever the position.
     */
    public final int itemLayoutId;
    /**
     * The list that positions index into; getItemCount and the last-row checks use its size.
     */
    public final List<VolumeItem> items;
    /**
     * When true, each row gets a shaped icon background sized to iconSize and the unmute icon is
     * set during binding; when false that background is hidden.
     */
    public boolean shapedStyle;
    /**
     * Read from DisplayPrefs.isStartExpanded; it flips arrow directions and, for style 22, hides
     * the more icon on every row.
     */
    public boolean rtl;

    /**
     * Raw preference value in dp; rowHeight holds its pixel conversion.
     */
    public int spacing;
    /**
     * Corner size applied to the card and the more icon when config.useCustomCorners is set.
     */
    public int cornerRadius;
    /**
     * Card background colour, used when config.tintBackground is set and as the unselected tint in
     * applyTint.
     */
    public int cardColor;
    /**
     * Seek bar colour, used for the thumb, progress layers, the more icon's background tint and
     * the selected tint in applyTint.
     */
    public int tintColor;
    /**
     * Icon size in pixels, converted from a dp preference; row widths and icon sizes are derived
     * from it.
     */
    public int iconSize;
    /**
     * Pixel value of spacing; it is a row's height in most styles but its width in styles 6, 15
     * and 16.
     */
    public int rowHeight;
    /**
     * Read from UiPrefs.isHandleShowType; for style 19 it skips the constraint rearrangement of
     * the last row.
     */
    public boolean nightMode;
    /**
     * Style number that selects every branch in binding and in the icon and tint helpers; values
     * from 0 to 23 appear in the switches.
     */
    public int panelStyle;
    /**
     * Supplies the useCustomCorners and tintBackground switches read during binding and tinting.
     */
    public ActiveStyle config;
    /**
     * Separate ArrayList built from the constructor list, so later adds or removes on items are
     * not reflected here.
     */
    public final List<VolumeItem> itemsCopy;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the adapter.
     */
    public final Handler handler = new Handler();
    public PanelCallback listener;

    /**
     * Binding resets each recycled row completely: the more-icon branch, shape, size, tint, label
     * and seek bar setup all run on every call, so a row never keeps another position's state as
     * long as each branch sets what it changes.
     */
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PanelViewHolder holder = (PanelViewHolder) viewHolder;
        VolumeItem panel = items.get(position);
        // Only the first word becomes the label, for example "Music Volume" gives "Music"; a name
        // without spaces is shown whole.
        String[] data = panel.name.split(" ");
        // These params are edited in place below and handed back with setLayoutParams at the end
        // so that the card is laid out again.
        ViewGroup.LayoutParams rowParams = holder.card.getLayoutParams();
        ConstraintSet set;

        // Styles 8, 16, 17, 18 and 21 never show the more icon
        if (this.panelStyle != 8 && this.panelStyle != 16 && this.panelStyle != 17 && this.panelStyle != 18 && this.panelStyle != 21) {
            // Style 19 puts an arrow only on the last row, facing left or right by rtl; every
            // other row hides it along with the sound view.
            if (this.panelStyle == 19) {
                if (position == this.items.size() - 1) {
                    holder.iconMore.setVisibility(View.VISIBLE);
                    if (this.rtl) {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null));
                    } else {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
                    }

                    // ConstraintSet side ids 6 and 7 are START and END: the card is pinned to the
                    // parent's start and the arrow is chained after the card and pinned to the
                    // parent's end. clone copies the row's current constraints and applyTo writes
                    // the edited set back.
                    if (!this.nightMode) {
                        set = new ConstraintSet();
                        set.clone(holder.root);
                        set.clear(R.id.cardVolume, 6);
                        set.clear(R.id.cardVolume, 7);
                        set.connect(R.id.cardVolume, 6, R.id.root_lyt, 6, 0);
                        set.clear(R.id.iconMore, 7);
                        set.clear(R.id.iconMore, 6);
                        set.connect(R.id.iconMore, 6, R.id.cardVolume, 7, 0);
                        set.connect(R.id.iconMore, 7, R.id.root_lyt, 7, 0);
                        set.applyTo(holder.root);
                    }

                    // The third argument tells ArrowIconClickListener which caller set it: 1 here,
                    // 0 for the first-row arrow further down.
                    holder.iconMore.setOnClickListener(new ArrowIconClickListener(this, holder, 1));
                } else {
                    // The sound view exists only in some layouts, so a null check comes before
                    // hiding it.
                    if (holder.soundView != null) {
                        holder.soundView.setVisibility(View.GONE);
                    }

                    holder.iconMore.setVisibility(View.GONE);
                }
            } else if (this.panelStyle == 6) {
                // Style 6 puts the toggle arrow on the first row only; other rows hide the title
                // and arrow but show the name.
                if (position == 0) {
                    set = new ConstraintSet();
                    set.clone(holder.root);
                    int visibility;
                    // With rtl the arrow points up and is aligned top and bottom (ids 3 and 4)
                    // with the title, which is shown; otherwise it points down, centres on the
                    // card vertically, and the title and name are hidden.
                    if (this.rtl) {
                        ImageViewBinder.bindImage(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null, holder.iconMore, set, R.id.iconMore, 3);
                        set.clear(R.id.iconMore, 4);
                        set.connect(R.id.iconMore, 3, R.id.titleText, 3, 0);
                        set.connect(R.id.iconMore, 4, R.id.titleText, 4, 0);
                        visibility = View.VISIBLE;
                    } else {
                        ImageViewBinder.bindImage(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null, holder.iconMore, set, R.id.iconMore, 3);
                        set.clear(R.id.iconMore, 4);
                        set.connect(R.id.iconMore, 3, R.id.cardVolume, 3, 0);
                        set.connect(R.id.iconMore, 4, R.id.cardVolume, 4, 0);
                        visibility = View.GONE;
                    }

                    // One visibility value drives both the title and the name, so they always
                    // appear or disappear together on the first row.
                    holder.titleText.setVisibility(visibility);

                    holder.panelName.setVisibility(visibility);
                    set.applyTo(holder.root);
                    // Styles 6 and 15 give the first-row arrow a ToggleClickListener with argument
                    // 0; style 7's shortcut icon uses argument 1.
                    holder.iconMore.setOnClickListener(new ToggleClickListener(this, 0));
                } else {
                    holder.titleText.setVisibility(View.GONE);

                    holder.iconMore.setVisibility(View.GONE);
                    holder.panelName.setVisibility(View.VISIBLE);
                }
            } else if (this.panelStyle == 15) {
                // Style 15 anchors the first-row arrow to the top of the root. With rtl the card's
                // top is moved under the arrow, so the arrow sits above the card; otherwise the
                // arrow is centred in the root and the card starts at the root's top, overlapping
                // it.
                if (position == 0) {
                    set = new ConstraintSet();
                    set.clone(holder.root);

                    if (this.rtl) {
                        ImageViewBinder.bindImage(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null, holder.iconMore, set, R.id.iconMore, 3);
                        set.clear(R.id.iconMore, 4);
                        set.connect(R.id.iconMore, 3, R.id.root_lyt, 3, 0);
                        set.clear(R.id.cardVolume, 3);
                        set.connect(R.id.cardVolume, 3, R.id.iconMore, 4, 0);
                    } else {
                        ImageViewBinder.bindImage(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null, holder.iconMore, set, R.id.iconMore, 3);
                        set.clear(R.id.iconMore, 4);
                        set.connect(R.id.iconMore, 3, R.id.root_lyt, 3, 0);
                        set.connect(R.id.iconMore, 4, R.id.root_lyt, 4, 0);
                        set.clear(R.id.cardVolume, 3);
                        set.connect(R.id.cardVolume, 3, R.id.root_lyt, 3, 0);
                    }

                    set.applyTo(holder.root);
                    holder.iconMore.setOnClickListener(new ToggleClickListener(this, 0));
                } else {
                    // Only the first row keeps the arrow for style 15; it is hidden on recycled
                    // rows so it does not carry over.
                    holder.iconMore.setVisibility(View.GONE);
                }
            } else if (this.panelStyle == 20) {
                // Style 20 first makes the icon visible and then hides it for middle rows, so the
                // first and last rows show it and a recycled middle row does not.
                holder.iconMore.setVisibility(View.VISIBLE);
                if (position == 0) {
                    if (this.rtl) {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_arrow_back_24, null));
                    } else {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_arrow_forward_24, null));
                    }

                    // Only the first row's arrow gets a click listener in style 20; the settings
                    // icon on the last row gets none here.
                    holder.iconMore.setOnClickListener(new DialogActionListener(this, holder));
                } else if (position == this.items.size() - 1) {
                    // The last row shows a settings icon with a fixed colour filter instead of an
                    // arrow.
                    holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_settings, null));
                    holder.iconMore.setColorFilter(-16777216);
                } else {
                    holder.iconMore.setVisibility(View.GONE);
                }
            } else if (this.panelStyle == 22) {
                Log.e("TAG", "oppoStyle: ");
                // Style 22 hides the more icon and sound view on every row when rtl is set;
                // otherwise only the first row shows the icon, and the sound view, if present, is
                // hidden on the rest.
                if (this.rtl) {
                    holder.iconMore.setVisibility(View.GONE);
                    if (holder.soundView != null) {
                        holder.soundView.setVisibility(View.GONE);
                    }
                } else if (position == 0) {
                    holder.iconMore.setVisibility(View.VISIBLE);
                } else {
                    holder.iconMore.setVisibility(View.GONE);
                    if (holder.soundView != null) {
                        holder.soundView.setVisibility(View.GONE);
                    }
                }
            } else if (position == 0) {
                // Style 7 shows the chosen shortcut's icon on the first row
                if (this.panelStyle == 7) {
                    // Only layouts with the shortcut view give a non-null field; the visibility
                    // change is guarded for that case.
                    if (holder.iconShortcut != null) {
                        holder.iconShortcut.setVisibility(View.VISIBLE);
                    }

                    // The saved shortcut picks the first-row icon; for the mute entries the icon
                    // also reflects the current stream level read from AudioManager.
                    ShortcutItem singleSuggestion = ShortcutStore.getEmuiShortcut(this.context);
                    AudioManager audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
                    // With no saved shortcut, the shortcut view keeps whatever drawable it already
                    // had, but the click listener below is still attached.
                    if (singleSuggestion != null) {
                        switch (singleSuggestion.name) {
                            case "Settings":
                                holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_settings, null));
                                break;
                            case "Screenshot":
                                holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_screenshot, null));
                                break;
                            case "Mute Media volume":
                                // Media and notification show their active icon while the stream
                                // volume is above 0 and the mute icon at 0.
                                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_music_note_24, null));
                                } else {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_music_mute_24, null));
                                }
                                break;
                            case "Mute notification volume":
                                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_notifications_active_24, null));
                                } else {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_notifications_mute_24, null));
                                }

                                break;
                            case "Mute alarm volume":
                                // The alarm stream uses a threshold of 3: a volume of 3 or less
                                // shows the mute icon, 4 or more shows the active one.
                                if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) > 3) {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_access_alarm_24, null));
                                } else {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_alarm_mute_24, null));
                                }
                                break;
                            case "Flashlight":
                                // The flashlight icon follows the static QuickToggles.torchOn flag
                                // rather than querying the camera.
                                if (QuickToggles.torchOn) {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_flash_on_24, null));
                                } else {
                                    holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_flash_off_24, null));
                                }
                                break;
                            case "Toggle rotation":
                                holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_auto_rotate_on, null));
                                break;
                            case "Toggle auto brightness":
                                holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_auto_brightness_on, null));
                                break;
                            case "Open Volume Styles":
                                holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.mipmap.ic_launcher, null));
                                break;
                            case "Open Sound Settings":
                                holder.iconShortcut.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_sound_settings, null));
                                break;
                            default:
                                // An app shortcut: show the icon of the matching user-installed package
                                String pkg = singleSuggestion.packageName;
                                PackageManager pm = this.context.getPackageManager();
                                // Every installed package is listed and scanned on each bind of
                                // this row; the loop has no break, so the whole list is always
                                // walked.
                                List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
                                Iterator<PackageInfo> iterator = packageInfoList.iterator();

                                while (iterator.hasNext()) {
                                    PackageInfo pack = iterator.next();
                                    // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so system
                                    // packages never match even when their name equals the saved
                                    // package.
                                    boolean isSystem = (pack.applicationInfo.flags & 1) != 0;
                                    // String.valueOf turns a null package name into "null" instead
                                    // of throwing; when nothing matches, the icon keeps its
                                    // previous drawable.
                                    if (!isSystem && pkg.equals(String.valueOf(pack.packageName))) {
                                        holder.iconShortcut.setImageDrawable(pack.applicationInfo.loadIcon(this.context.getPackageManager()));
                                    }
                                }
                        }
                    }

                    // Argument 1 marks the shortcut icon, as opposed to 0 used by the arrow
                    // toggles of styles 6 and 15.
                    holder.iconShortcut.setOnClickListener(new ToggleClickListener(this, 1));
                }

                // Reached only for position 0 of the styles not handled above; the icon is made
                // visible because a recycled row may have hidden it.
                holder.iconMore.setVisibility(View.VISIBLE);
                // The drawable depends on the style: vertical dots, horizontal dots, double
                // arrows, plain arrows or keyboard arrows, with rtl mirroring each directional
                // choice.
                if (this.panelStyle == 1 || this.panelStyle == 17) {
                    holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_more_vert_24, null));
                } else if (this.panelStyle == 4) {
                    holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                } else if (this.panelStyle == 10) {
                    if (this.rtl) {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_double_arrow_left, null));
                    } else {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_double_arrow_right, null));
                    }
                } else if (this.panelStyle == 12) {
                    if (this.rtl) {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_arrow_back_24, null));
                    } else {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_arrow_forward_24, null));
                    }
                } else if (this.panelStyle != 11 && this.panelStyle != 13) {
                    if (this.panelStyle == 23) {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                    } else if (this.panelStyle != 6 && this.panelStyle != 15) {
                        if (this.rtl) {
                            holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null));
                        } else {
                            holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
                        }
                    } else if (this.rtl) {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null));
                    } else {
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null));
                    }
                } else {
                    holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                }

                // Argument 0 distinguishes this first-row arrow from style 19's last-row arrow,
                // which passes 1.
                holder.iconMore.setOnClickListener(new ArrowIconClickListener(this, holder, 0));
            } else {
                // Rows after the first in the remaining styles hide the shortcut, the sound view
                // and the more icon.
                if (this.panelStyle == 7 && holder.iconShortcut != null) {
                    holder.iconShortcut.setVisibility(View.GONE);
                }

                if (holder.soundView != null) {
                    holder.soundView.setVisibility(View.GONE);
                }

                holder.iconMore.setVisibility(View.GONE);
            }
        } else {
            // Styles 8, 16, 17, 18 and 21 get no more icon on any row.
            holder.iconMore.setVisibility(View.GONE);
        }

        ShapeAppearanceModel.Builder builder;
        // In the shaped path the icon background takes a new corner model built from its current
        // one, and its frame is made square at iconSize.
        if (this.shapedStyle) {
            ViewGroup.LayoutParams iconParams = holder.bgShapeFrame.getLayoutParams();
            ShapeAppearanceModel currentModel = holder.iconShapeBg.getShapeAppearanceModel();
            builder = BuilderFactory.create(currentModel, currentModel);
            builder.setAllCornerSizes(this.cornerRadius);
            builder.setAllCornerSizes(42.0F);
            ShapeAppearanceModel shapeAppearanceModel = builder.build();
            holder.iconShapeBg.setShapeAppearanceModel(shapeAppearanceModel);
            // Width copies height, so the frame is iconSize by iconSize pixels.
            iconParams.height = this.iconSize;
            iconParams.width = iconParams.height;
            // Shaped rows start with the unmute icon for this item's name; other rows get no icon
            // change here.
            this.applyUnmuteIcon(holder, panel.name);
        } else {
            // Without a shaped style the shape background is removed from layout entirely rather
            // than just made invisible.
            holder.iconShapeBg.setVisibility(View.GONE);
            // Styles 6 and 7 keep the more icon's shape from the layout; the others get corners of
            // 20 by default, or the preferred radius with useCustomCorners.
            if (this.panelStyle != 6 && this.panelStyle != 7) {
                if (!this.config.useCustomCorners) {
                    ShapeAppearanceModel currentModel = holder.iconMore.getShapeAppearanceModel();
                    builder = BuilderFactory.create(currentModel, currentModel);
                    builder.setAllCornerSizes(20.0F);
                    ShapeAppearanceModel shapeAppearanceModel = builder.build();
                    holder.iconMore.setShapeAppearanceModel(shapeAppearanceModel);
                } else {
                    ShapeAppearanceModel currentModel = holder.iconMore.getShapeAppearanceModel();
                    builder = BuilderFactory.create(currentModel, currentModel);
                    builder.setAllCornerSizes(this.cornerRadius);
                    ShapeAppearanceModel shapeAppearanceModel = builder.build();
                    holder.iconMore.setShapeAppearanceModel(shapeAppearanceModel);
                }

                // The more icon's background takes tintColor only when tintBackground is set;
                // otherwise the layout's tint stays.
                if (this.config.tintBackground) {
                    holder.iconMore.setBackgroundTintList(ColorStateList.valueOf(this.tintColor));
                }
            }

            // Style 20 keeps the icon's layout size; style 7 does too, since neither size branch
            // below applies to it.
            if (this.panelStyle != 20) {
                ViewGroup.LayoutParams iconParams = holder.iconMore.getLayoutParams();
                // Style 14 makes the icon 5 px shorter than wide; the others are square and 7 px
                // smaller, so an iconSize of 96 gives 96 by 91 or 89 by 89.
                if (this.panelStyle == 14) {
                    iconParams.height = this.iconSize - 5;
                    iconParams.width = this.iconSize;
                } else if (this.panelStyle != 7) {
                    iconParams.height = this.iconSize - 7;
                    iconParams.width = iconParams.height;
                }
            }
        }

        // In most styles a row is iconSize wide and rowHeight tall; styles 6, 15 and 16 swap the
        // two, making horizontal rows iconSize tall and rowHeight wide.
        if (this.panelStyle != 6 && this.panelStyle != 15 && this.panelStyle != 16) {
            // The first row of style 14 grows by iconSize, so with iconSize 96 and rowHeight 400
            // it is 496 tall.
            if (this.panelStyle == 14 && position == 0) {
                rowParams.height = this.iconSize + this.rowHeight;
                rowParams.width = this.iconSize;
            } else if (this.panelStyle != 7 || position != 0) {
                if (this.panelStyle == 23) {
                    rowParams.height = this.rowHeight;
                    // Style 23 rows are 24 px wider than the icon.
                    rowParams.width = this.iconSize + 24;
                } else {
                    rowParams.height = this.rowHeight;
                    rowParams.width = this.iconSize;
                }
            } else {
                // The first row of style 7 adds iconSize plus 32 px above the usual height, making
                // room for the shortcut icon; with 96 and 400 that is 528.
                rowParams.height = this.iconSize + 32 + this.rowHeight;
                rowParams.width = this.iconSize;
            }
        } else {
            rowParams.height = this.iconSize;
            rowParams.width = this.rowHeight;
        }

        // All seek bar and card tinting is skipped unless tintBackground is set, leaving the
        // layout's own colours.
        if (this.config.tintBackground) {
            Log.e("TAG", "onBindViewHolder:BackgroundColor ");
            // SRC_IN paints the thumb's opaque pixels in tintColor while keeping its shape.
            Drawable thumb = holder.seekBar.getThumb();
            if (thumb != null) {
                thumb.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN);
                holder.seekBar.setThumb(thumb);
            }

            // The casts assume the progress drawable is a LayerDrawable with ScaleDrawable
            // progress layers and a GradientDrawable background; any other shape or a missing
            // layer throws, the error is logged, and the bar keeps its default colours.
            try {
                LayerDrawable seekBarDrawable = (LayerDrawable) holder.seekBar.getProgressDrawable();
                ScaleDrawable primaryLayer = (ScaleDrawable) seekBarDrawable.findDrawableByLayerId(R.id.progress);
                ScaleDrawable secondaryLayer = (ScaleDrawable) seekBarDrawable.findDrawableByLayerId(R.id.secondaryProgress);
                GradientDrawable backgroundLayer = (GradientDrawable) seekBarDrawable.findDrawableByLayerId(R.id.background);
                PorterDuffColorFilter primaryTint = new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
                PorterDuffColorFilter secondaryTint = new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
                // mutate gives each layer its own state, so the filter does not spread to other
                // bars that share the same drawable resource.
                secondaryLayer.mutate().setColorFilter(secondaryTint);
                primaryLayer.mutate().setColorFilter(primaryTint);
                // Setting the drawable again makes the bar redraw with the tinted layers.
                holder.seekBar.setProgressDrawable(seekBarDrawable);
            } catch (Exception e) {
                Log.e("TAG", "onBindViewHolder: " + e.getMessage());
            }

            // Style 13 keeps the card's layout colour even when tinting is on.
            if (this.panelStyle != 13) {
                holder.card.setCardBackgroundColor(this.cardColor);
                holder.card.setBackgroundTintList(ColorStateList.valueOf(this.cardColor));
            }
        }

        // The card keeps the layout's radius unless custom corners are enabled.
        if (this.config.useCustomCorners) {
            holder.card.setRadius(this.cornerRadius);
        }

        // Applies the size chosen above; without this call the edited params would not trigger a
        // new layout.
        holder.card.setLayoutParams(rowParams);
        holder.panelName.setText(data[0]);

        // All seek bars share one touch listener instance.
        holder.seekBar.setOnTouchListener(CustomizationParentTouchListener.instance);

        // post runs the seek bar setup later on the UI thread, after this bind call returns, with
        // the holder, item and position captured for that run.
        holder.seekBar.post(new SeekBarSetupTask(this,holder,panel,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(this.itemLayoutId, parent, false);
        return new PanelViewHolder(view);
    }

    /**
     * Tints the row icon, percent text and more icon by selection, but only styles 0, 2, 3, 4, 9,
     * 18, 21 and 23 are affected; any other style passes through unchanged.
     */
    public final void applyTint(PanelViewHolder holder, int colorPrimary, boolean isSelected) {
        if (this.panelStyle == 0 || this.panelStyle == 9 || this.panelStyle == 18 || this.panelStyle == 21 || this.panelStyle == 23 || this.panelStyle == 2 || this.panelStyle == 3 || this.panelStyle == 4) {
            if (!this.config.tintBackground) {
                // With tintBackground off, only styles 2, 3 and 18 get a tint here; 0, 4, 9, 21
                // and 23 keep their current colours, apart from the style 23 step at the end.
                if (this.panelStyle != 0 && this.panelStyle != 4 && this.panelStyle != 9 && this.panelStyle != 21 && this.panelStyle != 23) {
                    // Selected style 2 rows use the app's colorPrimary resource for the icon and
                    // more icon; unselected rows use the colour passed in, for the icon only.
                    if (this.panelStyle == 2) {
                        if (isSelected) {
                            holder.iconImage.setImageTintList(ColorStateList.valueOf( ContextCompat.getColor(context, R.color.colorPrimary)));
                            holder.iconMore.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                        }else {
                            holder.iconImage.setImageTintList(ColorStateList.valueOf(colorPrimary));
                        }

                    } else {
                        // Styles 3 and 18 tint the icon and percent text with the passed colour,
                        // and style 18 also tints the more icon.
                        holder.iconImage.setImageTintList(ColorStateList.valueOf(colorPrimary));
                        holder.percentText.setTextColor(colorPrimary);
                        if (this.panelStyle != 3) {
                            holder.iconMore.setImageTintList(ColorStateList.valueOf(colorPrimary));
                        }
                    }
                }
            } else {
                // With tintBackground on, a selected row uses tintColor and an unselected row uses
                // cardColor, so an unselected icon blends into the card.
                if (isSelected) {
                    holder.iconImage.setImageTintList(ColorStateList.valueOf(this.tintColor));
                    holder.percentText.setTextColor(this.tintColor);
                } else {
                    holder.iconImage.setImageTintList(ColorStateList.valueOf(this.cardColor));
                    holder.percentText.setTextColor(this.cardColor);
                }

                // The more icon is always tinted cardColor, except style 4, which uses black.
                if (this.panelStyle != 4) {
                    holder.iconMore.setImageTintList(ColorStateList.valueOf(this.cardColor));
                } else {
                    holder.iconMore.setImageTintList(ColorStateList.valueOf( ContextCompat.getColor(context, R.color.black)));
                }
            }
        }

        // Style 23 always ends with a white icon when selected and light grey otherwise,
        // overriding any tint set above.
        if (this.panelStyle == 23) {
            holder.iconImage.setImageTintList(ColorStateList.valueOf(isSelected ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.light_grey)));
        }
    }

    /**
     * Shows the muted icon for a stream name: one group of styles uses the filled drawables, the
     * other the hollow ones, and style 13 puts a rotated icon into the seek bar thumb instead.
     */
    public final void applyMuteIcon(PanelViewHolder holder, String name) {

        // Names not listed leave the current icon alone; style 13 matches no case here and is
        // handled by the thumb switch below.
        switch (this.panelStyle) {
            case 0:
            case 1:
            case 4:
            case 6:
            case 9:
            case 10:
            case 15:
            case 16:
            case 21:
            case 22:
            case 23:
                switch (name) {
                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_system_mute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_ring_mute, null));
                        break;
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_mute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filledl_alarm_mute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_notification_mute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_call_mute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_min, null));
                        break;
                }
                break;
            // This group falls through into an empty default, so it ends the same way as the break
            // in the first group.
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
                switch (name) {

                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_mute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_mute, null));
                        break;
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_music_single_mute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_mute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_mute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_mute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_min, null));

                        break;
                }
            default:

        }
        // Style 3 also turns the percent text blue whenever the muted icon is applied.
        if (this.panelStyle == 3) {
            holder.percentText.setTextColor( ContextCompat.getColor(context, R.color.blue));
        }

        // Style 13 draws its stream icon inside the thumb, so the rotated drawable goes through
        // applyThumbIcon.
        if (this.panelStyle == 13) {
            switch (name) {
                case "System Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_mute_rotated, null), holder);
                    break;
                case "Ring Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_mute_rotated, null), holder);
                    break;
                case "Music Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_mute_rotated, null), holder);
                    break;
                case "Call Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_mute_rotated, null), holder);
                    break;
                case "Alarm Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_mute_rotated, null), holder);
                    break;
                case "Notification Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_mute_rotated, null), holder);
                    break;
                case "Brightness":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_min_rotated, null), holder);
                    break;
            }
        }

    }

    /**
     * Mirror of applyMuteIcon with the unmuted drawables and the same style groups; bindings call
     * it for shaped styles, and brightness shows its maximum icon.
     */
    public final void applyUnmuteIcon(PanelViewHolder holder, String name) {

        // Styles outside both groups, such as 13, change no image here and only take the rotated
        // thumb path below.
        switch (this.panelStyle) {
            case 0:
            case 1:
            case 4:
            case 6:
            case 9:
            case 10:
            case 15:
            case 16:
            case 21:
            case 22:
            case 23:
                switch (name) {
                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_system_unmute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_ring_unmute, null));
                        break;
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_unmute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_alarm_unmute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_notification_unmute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_call_unmute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_max, null));
                        break;
                }
                break;
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 17:
            case 18:

            case 19:
            case 20:
                switch (name) {
                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_unmute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_unmute, null));
                        break;
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_music_single_unmute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_unmute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_unmute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_unmute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_max, null));
                        break;
                }
            default:

        }

        // Rotated thumb drawables are used for style 13 because its layout draws the stream icon
        // inside the seek bar thumb.
        if (this.panelStyle == 13) {
            switch (name) {
                case "System Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_unmute_rotated, null), holder);
                    break;
                case "Ring Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_unmute_rotated, null), holder);
                    break;
                case "Music Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_unmute_rotated, null), holder);
                    break;
                case "Call Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_unmute_rotated, null), holder);
                    break;
                case "Alarm Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_unmute_rotated, null), holder);
                    break;
                case "Notification Volume":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_unmute_rotated, null), holder);
                    break;
                case "Brightness":
                    this.applyThumbIcon(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_max_rotated, null), holder);
                    break;
            }
        }

    }

    /**
     * Reads all preferences and sizes once; the icon size and the row size are converted from dp
     * to pixels with the screen density.
     */
    @SuppressLint("NotifyDataSetChanged")
    public VolumePanelAdapter(Context context, List<VolumeItem> createList, int itemLayoutId, boolean shapedStyle, int panelStyle, ActiveStyle config) {
        // Every stored level starts at 10.
        this.ringVolume = 10;
        this.callVolume = 10;
        this.alarmVolume = 10;
        this.musicVolume = 10;
        this.notificationVolume = 10;
        this.systemVolume = 10;
        this.brightness = 10;
        this.context = context;
        this.items = createList;
        this.itemLayoutId = itemLayoutId;
        this.shapedStyle = shapedStyle;
        this.panelStyle = panelStyle;
        this.config = config;
        // Copying lets itemsCopy keep the starting order even if the caller's list changes later.
        this.itemsCopy = new ArrayList<>(createList);
        this.nightMode = UiPrefs.isHandleShowType(context);
        this.rtl = DisplayPrefs.isStartExpanded(context);

        this.cornerRadius = UiPrefs.getSingleUiCorner(context);
        this.cardColor = UiPrefs.getBackgroundColor(context);
        this.tintColor = UiPrefs.getSeekbarColor(context);
        this.spacing = UiPrefs.getSingleUiHeight(context);
        // dp to px: a width preference of 48 on a screen with density 2.0 gives an iconSize of 96,
        // with the cast truncating any fraction.
        this.iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UiPrefs.getSingleUiWidth(context), context.getResources().getDisplayMetrics());
        // spacing stays in dp while rowHeight holds the same value in pixels.
        this.rowHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.spacing, context.getResources().getDisplayMetrics());
        // Both runnables are built from the original list object, not from itemsCopy.
        this.updateTask = new ItemRefreshTask(this, createList);
        this.refreshTask = new TaskRunnable(this, createList);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces the icon layer of a layered seek bar thumb; the thumb must be a LayerDrawable
     * containing a layer with id icon, or the cast fails.
     */
    public final void applyThumbIcon(Drawable icon, PanelViewHolder holder) {
        LayerDrawable layers = (LayerDrawable)holder.seekBar.getThumb();
        layers.setDrawableByLayerId(R.id.icon, icon);
        // Layer 0 is sized to 15 px less than the icon in both dimensions, for example 81 by 81
        // for an iconSize of 96.
        layers.setLayerSize(0, this.iconSize - 15, this.iconSize - 15);
        // Setting the thumb again makes the bar take up the changed layers and sizes.
        holder.seekBar.setThumb(layers);
        // setThumb recomputes the thumb offset from the new drawable, so the offset is reset to 0
        // afterwards.
        holder.seekBar.setThumbOffset(0);
    }

    /**
     * Per-stream levels, each 10 after construction.
     */
    public int ringVolume;
    public int callVolume;
    public int alarmVolume;
    public int musicVolume;
    public int notificationVolume;
    public int systemVolume;
    public int brightness;
    /**
     * Assigned in the constructor from ItemRefreshTask and TaskRunnable, both built with the item
     * list.
     */
    public Runnable updateTask;
    public Runnable refreshTask;

    public interface PanelCallback {
    }

    /**
     * Holds every view a row layout might contain; findViewById returns null for ids the inflated
     * layout lacks, which is why some views are null-checked during binding.
     */
    public static class PanelViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public SeekBar seekBar;
        public CardView card;
        public ImageView iconImage;
        public ShapeableImageView iconMore;
        public ShapeableImageView iconShapeBg;
        public ShapeableImageView iconShortcut;
        public FrameLayout bgShapeFrame;
        public TextView panelName;
        public TextView percentText;
        public View soundView;
        public TextView titleText;

        public PanelViewHolder(View itemView) {
            super(itemView);
            this.root = itemView.findViewById(R.id.root_lyt);
            this.seekBar = itemView.findViewById(R.id.seekBar);
            this.card = itemView.findViewById(R.id.cardVolume);
            this.iconImage = itemView.findViewById(R.id.iconImage);
            this.iconMore = itemView.findViewById(R.id.iconMore);
            this.iconShapeBg = itemView.findViewById(R.id.iconShapeBg);
            this.iconShortcut = itemView.findViewById(R.id.iconSingleShortcut);
            this.bgShapeFrame = itemView.findViewById(R.id.bgShapeFrame);
            this.panelName = itemView.findViewById(R.id.panelName);
            this.percentText = itemView.findViewById(R.id.textPercent);
            this.soundView = itemView.findViewById(R.id.viewSound);
            this.titleText = itemView.findViewById(R.id.titleText);
        }
    }
}
