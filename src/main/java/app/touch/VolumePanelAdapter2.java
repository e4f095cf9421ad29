/*
 * Binds a list of VolumeItem rows into a RecyclerView for a volume panel whose look is picked by
 * an integer panelType. The constructor reads UI and display preferences once into public fields:
 * sizes converted from dp to pixels, colors, a corner radius, and the isRtl and useLightStyle
 * flags. It also builds the runnables kept in touchCallback and deferredTask. onBindViewHolder
 * combines panelType, row position and those fields to set the trailing moreIcon (glyph,
 * visibility, constraints, click listener), size the card and icons, and tint the seek bar.
 * updateIconTint, applyMuteIcon, applyUnmuteIcon and updateSeekBarThumb restyle an already bound
 * holder for the current panelType; no shown method here calls them.
 */
package app.touch;

import android.util.TypedValue;
import android.graphics.PorterDuffColorFilter;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener;

import app.gestures.TouchCallback;
import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.prefs.DisplayPrefs;
import app.prefs.PanelStore;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import app.settings.QuickToggles;
import volumestyles.custom.volumecontrol.R;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder must cast each holder back to
 * VolumeViewHolder. onCreateViewHolder is the only place holders are made, and it always returns
 * that type. Every field is public and most are mutable, and the helper objects built with `this`
 * can read or change them.
 */
public class VolumePanelAdapter2 extends RecyclerView.Adapter {

    public final String tag = VolumePanelAdapter2.class.getCanonicalName();
    public final Context context;
    public final AudioManager audioManager;
    public final List<VolumeItem> items;
    /**
     * Read once from PanelStore when the adapter is built, not on each bind.
     */
    public final List<VolumeItem> pinnedItems;
    public final Handler handler;
    public boolean compact;
    /**
     * Layout resource inflated for every row. The same layout is used for all positions, so
     * per-position differences come only from the changes made in onBindViewHolder.
     */
    public final int layoutId;
    /**
     * Selects the visual variant. Nearly every branch in the bind and styling methods tests this
     * value against fixed integers.
     */
    public int panelType;
    public int callVolume;
    public int brightness, notificationVolume, systemVolume, iconSize;
    /**
     * Chooses which touch callback class the constructor creates and whether RowStepRunnable
     * receives 0 or 1. In panel type 19 it also decides whether the last row's constraints are
     * rearranged.
     */
    public boolean useLightStyle;
    public int padding;
    public int cornerRadius;
    public int iconPadding;
    public int tintColor, accentColor;
    /**
     * Read from DisplayPrefs.isStartExpanded. Throughout the bind it flips arrow direction, and
     * for several panel types it decides whether moreIcon or the title is shown.
     */
    public boolean isRtl;
    public int musicVolume, alarmVolume;
    public float scaleFactor;
    public PanelListener listener;
    public int ringVolume;
    public ActiveStyle settings;
    public Runnable touchCallback, deferredTask;

    /**
     * The row width and height preferences are stored twice. iconPadding keeps the height
     * preference in dp, and padding holds it in pixels. The colors and corner radius are copied
     * from UiPrefs here, so preference changes after construction do not reach this adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    public VolumePanelAdapter2(Context context, ArrayList<VolumeItem> items, int panelLayout, boolean compact, boolean statusState, int panelStyle, RecyclerView recyclerView, ActiveStyle activePanel) {
        this.context = context;
        this.items = items;
        this.compact = compact;
        layoutId = panelLayout;
        panelType = panelStyle;
        settings = activePanel;
        pinnedItems = PanelStore.loadPanels(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        useLightStyle = UiPrefs.isHandleShowType(context);
        isRtl = DisplayPrefs.isStartExpanded(context);
        cornerRadius = UiPrefs.getSingleUiCorner(context);
        tintColor = UiPrefs.getBackgroundColor(context);
        accentColor = UiPrefs.getSeekbarColor(context);
        iconPadding = UiPrefs.getSingleUiHeight(context);

        // iconSize is the row's short side in pixels and padding is its long side. Both come from
        // the single-UI width and height preferences converted from dp.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UiPrefs.getSingleUiWidth(context), context.getResources().getDisplayMetrics());
        // Casting applyDimension's float to int truncates. For example, 50 dp at density 2.75
        // gives 137.5, so the value stored is 137 pixels.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconPadding, context.getResources().getDisplayMetrics());
        // The no-argument Handler constructor binds to the Looper of the calling thread, so the
        // adapter must be constructed on a thread that has one.
        handler = new Handler();

        // Only the touch callback class differs between the two styles; both store it in
        // touchCallback. Both also create a RowStepRunnable for this adapter, passing 0 for the
        // default style and 1 for the light style.
        if (!useLightStyle) {
            touchCallback = new TaskRunnable(this, recyclerView);
            deferredTask = new RowStepRunnable(this, 0);
        } else {
            touchCallback = new TouchCallback(this, recyclerView);
            deferredTask = new RowStepRunnable(this, 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row view itself. The parent is still
        // passed so the layout's root layout params are resolved against it.
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new VolumeViewHolder(v);
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility", "DefaultLocale", "SetTextI18n", "NewApi"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast cannot fail for holders from onCreateViewHolder, since that method only ever
        // returns VolumeViewHolder.
        VolumeViewHolder mHolder = (VolumeViewHolder) holder;
        VolumeItem item = items.get(position);
        // Only name[0] is used later, so a name such as "Music Volume" is shown as "Music". An
        // empty name splits to a single empty string and shows as blank text.
        String[] name = item.name.split(" ");
        // These params are changed in place below and reassigned to the card near the end of the
        // bind, so the new width and height take effect.
        ViewGroup.LayoutParams slidersParams = mHolder.cardView.getLayoutParams();

        Log.e(tag, "onBindViewHolder: " + panelType);

        // Panel types 8, 16, 17, 18 and 21 hide moreIcon on every row. For these types the
        // position-based branches below never run.
        if (panelType == 8 || panelType == 16 || panelType == 17 || panelType == 18 || panelType == 21) {
            mHolder.moreIcon.setVisibility(View.GONE);
        } else {
            // Type 20 uses moreIcon at both ends of the list. The first row gets a forward or back
            // arrow, chosen by isRtl, that toggles through RingerToggleListener mode 0. The last
            // row gets a black settings icon that opens StylesLauncherListener mode 0. Middle rows
            // hide it. A one-item list takes only the first-row branch.
            if (panelType == 20) {
                mHolder.moreIcon.setVisibility(View.VISIBLE);
                if (position == 0) {
                    mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), isRtl ? R.drawable.ic_baseline_arrow_back_24 : R.drawable.ic_baseline_arrow_forward_24, null));
                    mHolder.moreIcon.setOnClickListener(new RingerToggleListener(this, mHolder, 0));
                } else if (position == items.size() - 1) {
                    mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_settings, null));
                    mHolder.moreIcon.setColorFilter(Color.BLACK);
                    mHolder.moreIcon.setOnClickListener(new StylesLauncherListener(this, 0));
                } else {
                    mHolder.moreIcon.setVisibility(View.GONE);
                }
            } else {
                // Type 23 shows moreIcon on every row unless isRtl is set. It uses the fully
                // qualified app.ui2.ActionClickListener, which is a different class from the
                // imported app.listeners.ActionClickListener used for shortcuts and the row icon.
                if (panelType == 23) {
                    mHolder.moreIcon.setVisibility(isRtl ? View.GONE : View.VISIBLE);
                    mHolder.moreIcon.setOnClickListener(new app.ui2.ActionClickListener(this, mHolder));
                } else if (panelType == 22) {
                    Log.e("TAG", "oppoStyle: ");
                    if (!isRtl) {
                        if (position == 0) {
                            mHolder.moreIcon.setVisibility(View.VISIBLE);
                        } else {
                            mHolder.moreIcon.setVisibility(View.GONE);
                            if (mHolder.soundView != null) {
                                mHolder.soundView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mHolder.moreIcon.setVisibility(View.GONE);
                        if (mHolder.soundView != null) {
                            mHolder.soundView.setVisibility(View.GONE);
                        }
                    }
                    mHolder.moreIcon.setOnClickListener(new ArrowIconListener(this, mHolder, 1));
                } else if (panelType == 19) {
                    if (position == items.size() - 1) {
                        mHolder.moreIcon.setVisibility(View.VISIBLE);
                        mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), isRtl ? R.drawable.ic_baseline_keyboard_arrow_left_24 : R.drawable.ic_baseline_keyboard_arrow_right_24, null));
                        // In the default style, ConstraintSet side constants 6 and 7 are START and
                        // END. The card's end link is removed and its start is pinned to the
                        // root's start. moreIcon is then chained from the card's end to the root's
                        // end, so the arrow sits after the slider. applyTo rewrites the row's
                        // constraints in place, so they stay on this holder's views after the
                        // bind.
                        if (!useLightStyle) {
                            ConstraintSet set = new ConstraintSet();
                            set.clone(mHolder.rootLayout);
                            set.clear(R.id.cardVolume, 6);
                            set.clear(R.id.cardVolume, 7);
                            set.connect(R.id.cardVolume, 6, R.id.root_lyt, 6, 0);

                            set.clear(R.id.iconMore, 7);
                            set.clear(R.id.iconMore, 6);
                            set.connect(R.id.iconMore, 6, R.id.cardVolume, 7, 0);
                            set.connect(R.id.iconMore, 7, R.id.root_lyt, 7, 0);
                            set.applyTo(mHolder.rootLayout);
                        }
                        mHolder.moreIcon.setOnClickListener(new CollapseToggleListener(this, 1));
                    } else {
                        if (mHolder.soundView != null) {
                            mHolder.soundView.setVisibility(View.GONE);
                        }
                        mHolder.moreIcon.setVisibility(View.GONE);
                    }
                } else if (panelType == 15) {
                    if (position == 0) {
                        ConstraintSet set = new ConstraintSet();
                        set.clone(mHolder.rootLayout);
                        if (isRtl) {
                            ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null, mHolder.moreIcon, set, R.id.iconMore, 3);
                            set.clear(R.id.iconMore, 4);
                            set.connect(R.id.iconMore, 3, R.id.root_lyt, 3, 0);
                            set.clear(R.id.cardVolume, 3);
                            set.connect(R.id.cardVolume, 3, R.id.iconMore, 4, 0);
                        } else {
                            ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null, mHolder.moreIcon, set, R.id.iconMore, 3);
                            set.clear(R.id.iconMore, 4);
                            set.connect(R.id.iconMore, 3, R.id.root_lyt, 3, 0);
                            set.connect(R.id.iconMore, 4, R.id.root_lyt, 4, 0);
                            set.clear(R.id.cardVolume, 3);
                            set.connect(R.id.cardVolume, 3, R.id.root_lyt, 3, 0);
                        }
                        set.applyTo(mHolder.rootLayout);
                        // Type 15 sends clicks to CollapseToggleListener mode 0, while type 19
                        // uses mode 1, so the two collapse arrows are told apart by that number.
                        mHolder.moreIcon.setOnClickListener(new CollapseToggleListener(this, 0));
                    } else {
                        mHolder.moreIcon.setVisibility(View.GONE);
                    }
                } else if (panelType == 6) {
                    if (position == 0) {
                        ConstraintSet set = new ConstraintSet();
                        set.clone(mHolder.rootLayout);
                        if (isRtl) {
                            ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null, mHolder.moreIcon, set, R.id.iconMore, 3);
                            set.clear(R.id.iconMore, 4);
                            set.connect(R.id.iconMore, 3, R.id.titleText, 3, 0);
                            set.connect(R.id.iconMore, 4, R.id.titleText, 4, 0);
                            mHolder.titleText.setVisibility(View.VISIBLE);
                        } else {
                            ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null, mHolder.moreIcon, set, R.id.iconMore, 3);
                            set.clear(R.id.iconMore, 4);
                            set.connect(R.id.iconMore, 3, R.id.cardVolume, 3, 0);
                            set.connect(R.id.iconMore, 4, R.id.cardVolume, 4, 0);
                            mHolder.titleText.setVisibility(View.GONE);
                        }
                        // nameText copies titleText's visibility, so on the first row of type 6
                        // both labels are shown together or hidden together. Later rows force the
                        // title off and the name on.
                        mHolder.nameText.setVisibility(mHolder.titleText.getVisibility());
                        set.applyTo(mHolder.rootLayout);
                        // This first-row arrow opens StylesLauncherListener mode 1, unlike the
                        // settings icon of type 20, which uses mode 0.
                        mHolder.moreIcon.setOnClickListener(new StylesLauncherListener(this, 1));
                    } else {
                        mHolder.titleText.setVisibility(View.GONE);
                        mHolder.moreIcon.setVisibility(View.GONE);
                        mHolder.nameText.setVisibility(View.VISIBLE);
                    }
                } else if (position == 0) {
                    // Type 7 adds a single shortcut button on the first row. Its icon is chosen
                    // from the saved shortcut's name. When no shortcut is saved, the button falls
                    // back to RingerToggleListener mode 1.
                    if (panelType == 7) {
                        if (mHolder.singleShortcutIcon != null) {
                            mHolder.singleShortcutIcon.setVisibility(View.VISIBLE);
                        }

                        // A fresh AudioManager is fetched here even though the field audioManager
                        // already holds the same system service.
                        ShortcutItem shortcut = ShortcutStore.getEmuiShortcut(context);
                        AudioManager mAudio = (AudioManager) context.getSystemService(
                                Context.AUDIO_SERVICE);

                        if (shortcut != null) {
                            // Names are matched exactly, including case. The three mute entries
                            // show a different icon depending on the stream's current level. Music
                            // and notification show their active icon when the level is above 0.
                            // Alarm needs a level above 3 before it shows the active icon instead
                            // of the muted one.
                            switch (shortcut.name) {
                                case "Open Volume Styles":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, null));
                                    break;
                                case "Mute Media volume":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), mAudio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0 ? R.drawable.ic_baseline_music_note_24 : R.drawable.ic_baseline_music_mute_24, null));

                                    break;
                                case "Mute alarm volume":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), mAudio.getStreamVolume(AudioManager.STREAM_ALARM) > 3 ? R.drawable.ic_baseline_access_alarm_24 : R.drawable.ic_baseline_alarm_mute_24, null));

                                    break;
                                case "Mute notification volume":
                                    mHolder.singleShortcutIcon.setImageDrawable(mAudio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0 ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_notifications_active_24, null) : ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_notifications_mute_24, null));
                                    break;
                                case "Flashlight":
                                    // The flashlight icon reflects the static QuickToggles.torchOn
                                    // flag at bind time, not a query to the camera.
                                    mHolder.singleShortcutIcon.setImageDrawable(QuickToggles.torchOn ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_on_24, null) : ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_flash_off_24, null));
                                    break;
                                case "Open Sound Settings":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sound_settings, null));
                                    break;
                                case "Settings":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_settings, null));
                                    break;
                                case "Toggle rotation":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_auto_rotate_on, null));
                                    break;
                                case "Toggle auto brightness":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_auto_brightness_on, null));
                                    break;
                                case "Screenshot":
                                    mHolder.singleShortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_screenshot, null));
                                    break;
                                default:
                                    // Any other shortcut is an installed user app: show its launcher icon
                                    String mPackageName = shortcut.packageName;
                                    PackageManager pm = context.getPackageManager();
                                    List<PackageInfo> packList = pm.getInstalledPackages(0);

                                    // Scans every installed package and uses the icon of a
                                    // non-system package whose name equals the shortcut's
                                    // packageName. If no package matches, setImageDrawable is
                                    // never called and the view keeps whatever drawable it already
                                    // had.
                                    for (int i = 0; i < packList.size(); i++) {
                                        PackageInfo pi = packList.get(i);
                                        boolean flag = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                                        if (!flag && (mPackageName.equals(String.valueOf(pi.packageName)))) {
                                            mHolder.singleShortcutIcon.setImageDrawable(pi.applicationInfo.loadIcon(context.getPackageManager()));
                                        }
                                    }
                                    break;
                            }
                            // The click listener gets the shortcut itself, so the action follows
                            // the saved shortcut rather than the icon picked above.
                            mHolder.singleShortcutIcon.setOnClickListener(new ActionClickListener(this, shortcut, mHolder));
                        } else {
                            mHolder.singleShortcutIcon.setOnClickListener(new RingerToggleListener(this, mHolder, 1));
                        }
                    }

                    // Type 4 with isRtl set is the one case in this branch where the first row
                    // hides moreIcon.
                    if (panelType == 4 && isRtl) {
                        mHolder.moreIcon.setVisibility(View.GONE);
                    } else {
                        mHolder.moreIcon.setVisibility(View.VISIBLE);

                        // Picks the first-row glyph per panel type. Types without a case of their
                        // own, such as 0, 9, 2, 3, 5, 7 and 14, fall to the default right arrow,
                        // or the left arrow when isRtl is set.
                        switch (panelType) {
                            case 13:
                                mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                                break;
                            case 10:
                                mHolder.moreIcon.setImageDrawable(isRtl ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_double_arrow_left, null) : ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_double_arrow_right, null));
                                break;
                            case 12:
                                mHolder.moreIcon.setImageDrawable(isRtl ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_arrow_back_24, null) : ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_arrow_forward_24, null));
                                break;
                            case 17:
                                mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_vert_24, null));
                                break;
                            case 11:
                            case 23:
                                mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                                break;
                            case 4:
                                mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                                break;
                            case 1:
                                mHolder.moreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_vert_24, null));
                                break;
                            case 15:
                            case 6:
                                mHolder.moreIcon.setImageDrawable(isRtl ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null) : ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null));
                                break;
                            case 0:
                            case 9:
                            default:
                                mHolder.moreIcon.setImageDrawable(isRtl ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null) : ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
                                break;
                        }

                        // ArrowIconListener mode 0 is shared by all these panel types, while type
                        // 22 uses mode 1.
                        mHolder.moreIcon.setOnClickListener(new ArrowIconListener(this, mHolder, 0));
                    }
                } else {
                    if (panelType == 7) {
                        if (mHolder.singleShortcutIcon != null) {
                            mHolder.singleShortcutIcon.setVisibility(View.GONE);
                        }
                    }

                    if (mHolder.soundView != null) {
                        mHolder.soundView.setVisibility(View.GONE);
                    }

                    mHolder.moreIcon.setVisibility(View.GONE);
                }
            }
        }

        // In compact mode only the icon frame is resized, to a square of iconSize minus 5 pixels
        // (137 becomes 132). The shape background, moreIcon shape and moreIcon size are left as
        // inflated.
        if (compact) {
            ViewGroup.LayoutParams mIconFrameParams = mHolder.shapeFrame.getLayoutParams();
            mIconFrameParams.height = iconSize - 5;
            mIconFrameParams.width = iconSize - 5;
        } else {
            // Outside compact mode the shape background is always hidden. moreIcon is given
            // rounded corners here, except in types 6 and 7.
            mHolder.shapeBackground.setVisibility(View.GONE);

            if (panelType != 6 && (panelType != 7)) {
                ShapeAppearanceModel.Builder mShapeBuilder;
                // The corner size is 15 unless the active style enables custom corners, in which
                // case the radius from UiPrefs is used. The same radius is also applied to the
                // card further down.
                if (!settings.useCustomCorners) {
                    mShapeBuilder = BuilderFactory.create(mHolder.moreIcon.getShapeAppearanceModel(), mHolder.moreIcon.getShapeAppearanceModel());
                    mShapeBuilder.setAllCornerSizes(15);
                } else {
                    mShapeBuilder = BuilderFactory.create(mHolder.moreIcon.getShapeAppearanceModel(), mHolder.moreIcon.getShapeAppearanceModel());
                    mShapeBuilder.setAllCornerSizes(cornerRadius);
                }

                ShapeAppearanceModel mShapeModel = mShapeBuilder.build();
                mHolder.moreIcon.setShapeAppearanceModel(mShapeModel);

                if (settings.tintBackground) {
                    mHolder.moreIcon.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                }
            }

            // Types 19 and 20 keep moreIcon's inflated size. Type 14 gets iconSize wide by
            // iconSize minus 5 tall. Type 7 is left alone. Every other type gets a square of
            // iconSize minus 7, so iconSize 100 gives 93 by 93.
            if ((panelType != 19) && (panelType != 20)) {
                ViewGroup.LayoutParams lytParams = mHolder.moreIcon.getLayoutParams();

                if (panelType == 14) {
                    lytParams.height = iconSize - 5;
                    lytParams.width = iconSize;
                } else {
                    if (panelType != 7) {
                        lytParams.height = iconSize - 7;
                        lytParams.width = iconSize - 7;
                    }
                }
            }
        }

        // Most types lay the card out vertically: width iconSize, height padding. With iconSize
        // 100 and padding 400 that gives 100 by 400. Types 6, 15 and 16 swap the two axes into a
        // horizontal 400 by 100 bar. On the first row, type 14 adds iconSize to the height (500),
        // and type 7 adds a further 32 pixels (532) to make room for the shortcut button. Type 23
        // widens every card by 24 pixels.
        if (panelType != 6 && (panelType != 15)
                && (panelType != 16)) {
            if (panelType == 14 && position == 0) {
                slidersParams.height = iconSize + padding;
                slidersParams.width = iconSize;
            } else {
                if (panelType == 7 && position == 0) {
                    slidersParams.height = iconSize + 32 + padding;
                    slidersParams.width = iconSize;
                } else {
                    if (panelType == 23) {
                        slidersParams.height = padding;
                        slidersParams.width = iconSize + 24;
                    } else {
                        slidersParams.height = padding;
                        slidersParams.width = iconSize;
                    }
                }
            }
        } else {
            slidersParams.height = iconSize;
            slidersParams.width = padding;
        }

        // Applied after the general sizing, so for type 22 with isRtl set, every row grows to
        // iconSize plus padding, for example 500 instead of 400.
        if (panelType == 22 && isRtl) {
            slidersParams.height = iconSize + padding;
        }

        // When the style asks for tinting, the thumb is recolored with SRC_IN, so its shape is
        // kept and filled with the accent color. The card takes tintColor except in type 13.
        if (settings.tintBackground) {
            Drawable mThumbDrawable = mHolder.seekBar.getThumb();

            if (mThumbDrawable != null) {
                mThumbDrawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                mHolder.seekBar.setThumb(mThumbDrawable);
            }

            if (panelType != 13) {
                mHolder.cardView.setCardBackgroundColor(tintColor);
                mHolder.cardView.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }

            // Expects the progress drawable to be a LayerDrawable with scale layers under the ids
            // progress and secondaryProgress and a GradientDrawable background. A different
            // drawable type or a missing layer throws, is caught and logged, and the bind
            // continues with only the thumb and card tinted.
            try {
                LayerDrawable seekDrawable = (LayerDrawable) mHolder.seekBar.getProgressDrawable();
                ScaleDrawable seekBarFillLayer = (ScaleDrawable) seekDrawable.findDrawableByLayerId(R.id.progress);
                ScaleDrawable seekBarBufferLayer = (ScaleDrawable) seekDrawable.findDrawableByLayerId(R.id.secondaryProgress);
                GradientDrawable seekBarBgLayer = (GradientDrawable) seekDrawable.findDrawableByLayerId(R.id.background);
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                PorterDuffColorFilter bufferColorFilter = new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                // mutate gives these layers their own state, so the accent filter does not spread
                // to other seek bars built from the same drawable resource.
                seekBarBufferLayer.mutate().setColorFilter(bufferColorFilter);
                seekBarFillLayer.mutate().setColorFilter(colorFilter);
                // The track background is set to a fixed grey resource rather than to a preference
                // color.
                seekBarBgLayer.setColor(ContextCompat.getColor(context, R.color.bluish_grey_dark));
                mHolder.seekBar.setProgressDrawable(seekDrawable);
            } catch (Exception e) {
                Log.e("TAG", "onBindViewHolder: " + e.getMessage());
            }
        }

        // Every type except 6 takes the custom corner radius on the card when custom corners are
        // on. Otherwise the card keeps its inflated radius.
        if (panelType != 6 && (settings.useCustomCorners)) {
            mHolder.cardView.setRadius(cornerRadius);
        }

        // Writing the mutated params back is what applies the sizes chosen above. Changing the
        // object alone does not request a new layout.
        mHolder.cardView.setLayoutParams(slidersParams);

        mHolder.nameText.setText(name[0]);

        // A single shared listener instance is set on every row's seek bar.
        mHolder.seekBar.setOnTouchListener(OverlayParentTouchListener.INSTANCE);
        // post queues SeekBarSetupTask on the seek bar's message queue, so it runs after this bind
        // returns rather than inside it. It receives the holder, the item and the position.
        mHolder.seekBar.post(new SeekBarSetupTask(this, mHolder, item, position));

        // Tapping the row's main icon passes the VolumeItem itself to the listener, which uses the
        // same imported ActionClickListener class as the shortcut button.
        mHolder.iconImage.setOnClickListener(new ActionClickListener(this, item, mHolder));
    }

    /**
     * Recolors a bound row for the current panelType. The value passed as ringerMode is applied
     * directly as a color int. Only types 0, 2, 3, 4, 9, 18, 21 and 23 are handled, and other
     * types return unchanged.
     */
    public final void updateIconTint(VolumeViewHolder mHolder, int ringerMode, boolean isPinned) {
        if (panelType == 0 || (panelType == 9 || panelType == 18) || (panelType == 21) || panelType == 23 || (panelType == 2 || panelType == 3) || panelType == 4) {
            if (!settings.tintBackground) {
                // Without background tinting, types 0, 4, 9, 21 and 23 change nothing in this
                // block. Type 2 uses the primary color for the icon and moreIcon on pinned rows,
                // otherwise ringerMode on the icon. Types 3 and 18 apply ringerMode to the icon
                // and percent text, and type 18 also tints moreIcon.
                if (panelType == 0 || panelType == 4 || panelType == 9 || panelType == 21 || panelType == 23) {
                    // Ignore
                } else if (panelType == 2) {
                    if (isPinned) {
                        mHolder.iconImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                        mHolder.moreIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                    } else {
                        mHolder.iconImage.setImageTintList(ColorStateList.valueOf(ringerMode));
                    }
                } else {
                    mHolder.iconImage.setImageTintList(ColorStateList.valueOf(ringerMode));
                    mHolder.percentText.setTextColor(ringerMode);

                    if (panelType != 3) {
                        mHolder.moreIcon.setImageTintList(ColorStateList.valueOf(ringerMode));
                    }
                }
            } else {
                // With background tinting, a pinned row shows its icon and percent text in the
                // accent color and other rows use tintColor. moreIcon always takes tintColor.
                if (isPinned) {
                    mHolder.iconImage.setImageTintList(ColorStateList.valueOf(accentColor));
                    mHolder.percentText.setTextColor(accentColor);
                } else {
                    mHolder.iconImage.setImageTintList(ColorStateList.valueOf(tintColor));
                    mHolder.percentText.setTextColor(tintColor);
                }

                mHolder.moreIcon.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }

        // Runs after the tinting above, so for type 23 it always overrides the icon tint: white
        // when pinned, light grey otherwise.
        if (panelType == 23) {
            mHolder.iconImage.setImageTintList(isPinned ? ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)) : ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_grey)));
        }
    }

    /**
     * Sets the muted icon for a row whose title exactly matches one of seven volume or brightness
     * titles. Any other title leaves the icon unchanged. The first type group gets hollow icons
     * and the second mostly filled ones, with a single-stroke music icon in the first group.
     * Brightness uses the same hollow minimum icon in both groups.
     */
    public final void applyMuteIcon(VolumeViewHolder mHolder, String itemTitle) {
        switch (panelType) {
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
                switch (itemTitle) {
                    case "System Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_system_mute, null));
                        break;
                    case "Call Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_call_mute, null));
                        break;
                    case "Ring Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_ring_mute, null));
                        break;
                    case "Brightness":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_brightness_min, null));
                        break;
                    case "Music Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_music_single_mute, null));
                        break;
                    case "Alarm Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_alarm_mute, null));
                        break;
                    case "Notification Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_notification_mute, null));
                        break;
                }
                break;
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
                switch (itemTitle) {
                    case "System Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_system_mute, null));
                        break;
                    case "Call Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_call_mute, null));
                        break;
                    case "Ring Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_ring_mute, null));
                        break;
                    case "Brightness":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_brightness_min, null));
                        break;
                    case "Music Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_music_mute, null));
                        break;
                    case "Alarm Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filledl_alarm_mute, null));
                        break;
                    case "Notification Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_notification_mute, null));
                        break;
                }
                break;
        }
        // Type 3 also turns the percent text blue when a row is muted. applyUnmuteIcon has no
        // matching step to change it back.
        if (panelType == 3) {
            mHolder.percentText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }
        // Type 13 is in neither group above, so its iconImage is never changed here. Its muted
        // state appears only as a rotated icon drawn inside the seek bar thumb.
        if (panelType == 13) {
            switch (itemTitle) {
                case "System Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_system_mute_rotated, null), mHolder);
                    break;
                case "Call Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_call_mute_rotated, null), mHolder);
                    break;
                case "Ring Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_ring_mute_rotated, null), mHolder);
                    break;
                case "Brightness":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_brightness_min_rotated, null), mHolder);
                    break;
                case "Music Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_music_mute_rotated, null), mHolder);
                    break;
                case "Alarm Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_alarm_mute_rotated, null), mHolder);
                    break;
                case "Notification Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_notification_mute_rotated, null), mHolder);
                    break;
            }
        }
    }

    /**
     * Mirror of applyMuteIcon that uses the unmuted and maximum-brightness drawables with the same
     * type groups and exact title match. Unknown titles and unlisted types leave the icon as it
     * was.
     */
    public final void applyUnmuteIcon(VolumeViewHolder mHolder, String itemTitle) {
        switch (panelType) {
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
                switch (itemTitle) {
                    case "System Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_system_unmute, null));
                        break;
                    case "Call Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_call_unmute, null));
                        break;
                    case "Ring Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_ring_unmute, null));
                        break;
                    case "Brightness":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_brightness_max, null));
                        break;
                    case "Music Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_music_single_unmute, null));
                        break;
                    case "Alarm Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_alarm_unmute, null));
                        break;
                    case "Notification Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_notification_unmute, null));
                        break;
                }
                break;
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
                switch (itemTitle) {
                    case "System Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_system_unmute, null));
                        break;
                    case "Call Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_call_unmute, null));
                        break;
                    case "Ring Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_ring_unmute, null));
                        break;
                    case "Brightness":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_brightness_max, null));
                        break;
                    case "Music Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_music_unmute, null));
                        break;
                    case "Alarm Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_alarm_unmute, null));
                        break;
                    case "Notification Volume":
                        mHolder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_filled_notification_unmute, null));
                        break;
                }
                break;
        }
        // As with muting, type 13 shows the state only in the thumb, through the rotated unmuted
        // drawables.
        if (panelType == 13) {
            switch (itemTitle) {
                case "System Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_system_unmute_rotated, null), mHolder);
                    break;
                case "Call Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_call_unmute_rotated, null), mHolder);
                    break;
                case "Ring Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_ring_unmute_rotated, null), mHolder);
                    break;
                case "Brightness":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_brightness_max_rotated, null), mHolder);
                    break;
                case "Music Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_music_unmute_rotated, null), mHolder);
                    break;
                case "Alarm Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_alarm_unmute_rotated, null), mHolder);
                    break;
                case "Notification Volume":
                    updateSeekBarThumb(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hollow_notification_unmute_rotated, null), mHolder);
                    break;
            }
        }
    }

    /**
     * The thumb must already be a LayerDrawable that contains a layer with id icon, or the cast or
     * the replacement fails. Layer 0 is resized to a square of iconSize minus 15, so iconSize 100
     * gives 85 by 85. The thumb offset is set to 0 so the thumb is not shifted beyond the track
     * ends.
     */
    public final void updateSeekBarThumb(Drawable mDrawable, VolumeViewHolder mHolder) {
        LayerDrawable ringImage = (LayerDrawable) mHolder.seekBar.getThumb();
        ringImage.setDrawableByLayerId(R.id.icon, mDrawable);
        ringImage.setLayerSize(0, iconSize - 15, iconSize - 15);
        mHolder.seekBar.setThumb(ringImage);
        mHolder.seekBar.setThumbOffset(0);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, held by reference. Changes to that list show
        // up here once the adapter is notified.
        return items.size();
    }

    /**
     * Looks up every child view once per inflated row. findViewById returns null for any id the
     * layout lacks, which is why the bind null-checks soundView and singleShortcutIcon before use.
     */
    public static class VolumeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public SeekBar seekBar;
        public CardView cardView;
        public ImageView iconImage;
        public ShapeableImageView moreIcon;
        public ShapeableImageView shapeBackground;
        public FrameLayout shapeFrame;
        public ShapeableImageView singleShortcutIcon;
        public TextView nameText;
        public TextView percentText;
        public View soundView;
        public TextView titleText;

        public VolumeViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_lyt);
            seekBar = itemView.findViewById(R.id.seekBar);
            cardView = itemView.findViewById(R.id.cardVolume);
            iconImage = itemView.findViewById(R.id.iconImage);
            moreIcon = itemView.findViewById(R.id.iconMore);
            shapeBackground = itemView.findViewById(R.id.iconShapeBg);
            shapeFrame = itemView.findViewById(R.id.bgShapeFrame);
            singleShortcutIcon = itemView.findViewById(R.id.iconSingleShortcut);
            nameText = itemView.findViewById(R.id.panelName);
            percentText = itemView.findViewById(R.id.textPercent);
            soundView = itemView.findViewById(R.id.viewSound);
            titleText = itemView.findViewById(R.id.titleText);
        }
    }

    /**
     * Type of the public listener field. It declares no methods.
     */
    public interface PanelListener {
    }
}
