/*
 * Runs the floating volume panel. The constructor inflates exp_overlay twice, checks every
 * required view on one copy, then wires the other copy's seek bar and buttons and calls
 * loadPreferences and applyVolumeStyle. applyVolumeStyle fills streams from PanelStore, lays out
 * the panel for the stored style and ends with updateShortcuts, which fills the shortcut grid.
 * showOverlay attaches or refreshes the window and arms hideRunnable on handler; resetHideTimer
 * restarts that countdown and removeOverlay cancels it and detaches. streams and visibleShortcuts
 * are passed to the adapters and refilled in place. layoutParams is written by several methods
 * before each addView or updateViewLayout.
 */
package app.volume.overlay;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import static android.content.Context.AUDIO_SERVICE;
import static android.content.Context.LAYOUT_INFLATER_SERVICE;
import static android.content.Context.WINDOW_SERVICE;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.Utils.DetectBackPress;
import com.ixleno.volume.accessibilitycontrol.Utils.SeekVertically;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import volumestyles.custom.volumecontrol.R;

import app.model.ActiveStyle;
import app.model.ShortcutItem;
import app.model.VolumeItem;
import app.prefs.DisplayPrefs;
import app.prefs.PanelStore;
import app.prefs.ShortcutStore;
import app.prefs.UiPrefs;
import app.settings.QuickToggles;
import app.touch.VolumePanelAdapter2;
import app.volume.list.SimpleActionAdapter;
import views.ViewFinder;
import app.host.ShortcutHost;
import app.listeners.ActionClickListener;
import app.listeners.DialogActionListener;
import app.listeners.ClickActionListener;
import decorations.SpacingItemDecoration;


/**
 * A volume panel drawn as an accessibility overlay window rather than shown as a normal activity
 * screen. It is built from a Context and attached and detached through WindowManager by
 * showOverlay and removeOverlay.
 */
public class VolumeOverlay implements DetectBackPress.OnBackPressListener {
    public final Context context;
    public ActiveStyle style;
    /**
     * Tied to the looper of the thread that ran the constructor. hideRunnable, the step runnables
     * and the toggle runnables all run on it one after another.
     */
    public Handler handler;
    /**
     * Panel size in dp from UiPrefs.getSingleUiWidth. It sizes the settings icon square, one
     * shortcut row's height, style 16's column width (+5) and the style 18 and 23 cards (-5).
     */
    public int sizeDp;
    /**
     * Height in dp from UiPrefs.getSingleUiHeight. It is read only by style 16 when 2 or fewer
     * streams remain.
     */
    public int verticalSize;
    /**
     * The single auto-hide task. showOverlay and resetHideTimer post it; removeOverlay and a held
     * seek bar remove it. removeCallbacks matches by reference, so replacing this object while a
     * post is pending would leave that post behind.
     */
    public Runnable hideRunnable;
    /**
     * The number of showOverlay calls since the last removeOverlay; it is used to skip the volume
     * step on the second call.
     */
    public int showCount = 0;
    /**
     * Seconds, not milliseconds. It becomes a delay by appending "000" to its decimal text.
     */
    public int hideDelaySeconds;
    public WindowManager windowManager;
    public FrameLayout background;
    /**
     * Passed to addView and updateViewLayout. loadPreferences writes y and dimAmount;
     * applyVolumeStyle writes gravity, windowAnimations and, for style 23, dimAmount. Style 23's
     * toggle replaces the whole object with a full-screen one.
     */
    public WindowManager.LayoutParams layoutParams;
    public LayoutInflater inflater;
    /**
     * The copy of exp_overlay that is attached to the window. Its back press ends in
     * onBackButtonPressed.
     */
    public DetectBackPress rootView;
    public ConstraintLayout rootLayout;
    /**
     * Shows streams through styleAdapter. applyVolumeStyle replaces its layout manager, animator
     * and adapter on every call.
     */
    public RecyclerView styleRecycler;
    /**
     * The grid of visibleShortcuts inside shortcutLayout. updateShortcuts hides it when nothing is
     * stored.
     */
    public RecyclerView shortcutRecycler;
    public ConstraintLayout shortcutLayout;
    /**
     * The verticalSingleVolume column. applyVolumeStyle hides it at the start and only style 16
     * shows it.
     */
    public ConstraintLayout singleVolumeLayout;
    public final AudioManager audioManager;
    /**
     * Moves STREAM_SYSTEM directly, one progress step per volume index.
     */
    public SeekBar systemVolumeSeekBar;
    /**
     * Every stored panel, while streams holds only the displayed ones.
     */
    public List<VolumeItem> allStreams;
    /**
     * The streams shown by styleAdapter: all panels when expanded or for style 16, otherwise only
     * the first. changeVolumes acts on its first item.
     */
    public ArrayList<VolumeItem> streams = new ArrayList<>();
    /**
     * From Key_Dim_Behind. It selects 0.5 or 0 for layoutParams.dimAmount.
     */
    public boolean dimBehind;
    /**
     * The UiPrefs background colour. Only style 16 reads it here, to colour cardVolume.
     */
    public int accentColor;
    /**
     * From UiPrefs.getSingleUiPosition. loadPreferences maps 0, 1 and any other value to a y
     * offset of -1000, 0 or 1000 px.
     */
    public int screenPosition;
    /**
     * Columns of the shortcut grid, equal to allStreams.size(). At 0 no new grid manager is
     * installed.
     */
    public int spanCount;
    /**
     * The full stored shortcut list. visibleShortcuts is the displayed subset (all when expanded,
     * otherwise only the first), in reverse order.
     */
    public ArrayList<ShortcutItem> shortcuts;
    public ArrayList<ShortcutItem> visibleShortcuts = new ArrayList<>();
    /**
     * Replaced by a new SimpleActionAdapter on every updateShortcuts call.
     */
    public SimpleActionAdapter shortcutAdapter;
    /**
     * Replaced on every applyVolumeStyle call by an adapter built for the current styleId. It
     * stays null until a style has been applied.
     */
    public VolumePanelAdapter2 styleAdapter;
    /**
     * True when the panel is anchored to the end edge. It picks the gravity, window animation,
     * constraint sides, layout direction and which step runnables are used.
     */
    public boolean mirrored;
    /**
     * Expanded state, read from DisplayPrefs.isStartExpanded on each loadPreferences. It also
     * decides whether streams holds one panel or all of them. It further controls several style
     * extras: style 8's extra icon, 16's list, 18's card colours and 21's background.
     */
    public boolean showAllShortcuts;

    /**
     * Builds the panel without attaching it; only showOverlay adds the window. If a required view
     * is missing from exp_overlay, the constructor throws NullPointerException naming it.
     */
    @SuppressLint({"InflateParams", "NotifyDataSetChanged"})
    public VolumeOverlay(Context context){
        this.context = context;
        // new Handler() binds to the calling thread's looper, so the constructor has to run on a
        // thread that has one.
        handler = new Handler();

        // Created once here. This is the only runnable the hide timers post and remove.
        hideRunnable = new ListStepRunnable(this, 0);
        this.audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        this.windowManager =(WindowManager) context.getSystemService(WINDOW_SERVICE);
        this.inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);

        // rootView is the copy shown on screen; the second inflation below is used only for the
        // required-view check.
        View inflate = this.inflater.inflate(R.layout.exp_overlay, null);
        this.rootView = (DetectBackPress) inflate;
        inflate = inflater.inflate(R.layout.exp_overlay, null ,false);
        // Every required view of the layout must exist; the first missing one is reported
        int missingId;
        // The checks pass only if control reaches the end of this block, which then sets up the
        // window and returns. Any break leaves missingId on the failing view and falls through to
        // the throw below.
        bindingCheck:
        {
            missingId = R.id.bgImageView;
            if ((ImageView) ViewFinder.find(inflate, R.id.bgImageView) == null) break bindingCheck;
            missingId = R.id.cardExtraDNDRedmi;
            if ((CardView) ViewFinder.find(inflate, R.id.cardExtraDNDRedmi) == null) break bindingCheck;
            missingId = R.id.cardExtraVibrateMode;
            if ((CardView) ViewFinder.find(inflate, R.id.cardExtraVibrateMode) == null) break bindingCheck;
            missingId = R.id.cardExtraVibrateModeRedmi;
            if ((CardView) ViewFinder.find(inflate, R.id.cardExtraVibrateModeRedmi) == null) break bindingCheck;
            missingId = R.id.cardSingleShortcut;
            if ((CardView) ViewFinder.find(inflate, R.id.cardSingleShortcut) == null) break bindingCheck;
            missingId = R.id.cardVolume;
            if ((CardView) ViewFinder.find(inflate, R.id.cardVolume) == null) break bindingCheck;
            missingId = R.id.extraSettingsIconWindow10;
            if ((ImageView) ViewFinder.find(inflate, R.id.extraSettingsIconWindow10) == null) break bindingCheck;
            missingId = R.id.frameBackground;
            if ((FrameLayout) ViewFinder.find(inflate, R.id.frameBackground) == null) break bindingCheck;
            missingId = R.id.frameHorizontalUI;
            if ((ConstraintLayout) ViewFinder.find(inflate, R.id.frameHorizontalUI) == null) break bindingCheck;
            missingId = R.id.frameShortcutList;
            if ((ConstraintLayout) ViewFinder.find(inflate, R.id.frameShortcutList) == null) break bindingCheck;
            missingId = R.id.iconColorOsSingleShortcut;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconColorOsSingleShortcut) == null) break bindingCheck;
            missingId = R.id.iconDNDModeRedmi;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconDNDModeRedmi) == null) break bindingCheck;
            missingId = R.id.iconImage;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconImage) == null) break bindingCheck;
            missingId = R.id.iconMoreColorOs;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconMoreColorOs) == null) break bindingCheck;
            missingId = R.id.iconMoreExtraMIUI;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconMoreExtraMIUI) == null) break bindingCheck;
            missingId = R.id.iconMoreExtraWindow10;
            if ((ImageFilterView) ViewFinder.find(inflate, R.id.iconMoreExtraWindow10) == null) break bindingCheck;
            missingId = R.id.iconMoreRealMe;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconMoreRealMe) == null) break bindingCheck;
            missingId = R.id.iconSettings;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconSettings) == null) break bindingCheck;
            missingId = R.id.iconSettingsDesignHorizontal;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconSettingsDesignHorizontal) == null) break bindingCheck;
            missingId = R.id.iconVibrateMode;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconVibrateMode) == null) break bindingCheck;
            missingId = R.id.iconVibrateModeRedmi;
            if ((ImageView) ViewFinder.find(inflate, R.id.iconVibrateModeRedmi) == null) break bindingCheck;
            missingId = R.id.lytColorOsExtraBottom;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytColorOsExtraBottom) == null) break bindingCheck;
            missingId = R.id.lytExtraBottom;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytExtraBottom) == null) break bindingCheck;
            missingId = R.id.lytLinearExtra;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytLinearExtra) == null) break bindingCheck;
            missingId = R.id.lytLinearOxygenOs;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytLinearOxygenOs) == null) break bindingCheck;
            missingId = R.id.lytLinearVolumeTitle;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytLinearVolumeTitle) == null) break bindingCheck;
            missingId = R.id.lytMIUIExtraBottom;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytMIUIExtraBottom) == null) break bindingCheck;
            missingId = R.id.lytRealMeExtraBottom;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytRealMeExtraBottom) == null) break bindingCheck;
            missingId = R.id.lytRecyclerView;
            if ((ConstraintLayout) ViewFinder.find(inflate, R.id.lytRecyclerView) == null) break bindingCheck;
            missingId = R.id.lytRedmiExtraBottom;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytRedmiExtraBottom) == null) break bindingCheck;
            missingId = R.id.lytSingleControl;
            if ((ConstraintLayout) ViewFinder.find(inflate, R.id.lytSingleControl) == null) break bindingCheck;
            missingId = R.id.lytSingleShortcutColorOs;
            if ((LinearLayoutCompat) ViewFinder.find(inflate, R.id.lytSingleShortcutColorOs) == null) break bindingCheck;
            missingId = R.id.lytWindow10ExtraBottom;
            if ((ConstraintLayout) ViewFinder.find(inflate, R.id.lytWindow10ExtraBottom) == null) break bindingCheck;
            missingId = R.id.panelName;
            if ((TextView) ViewFinder.find(inflate, R.id.panelName) == null) break bindingCheck;
            missingId = R.id.recycler_view;
            if ((RecyclerView) ViewFinder.find(inflate, R.id.recycler_view) == null) break bindingCheck;
            missingId = R.id.recycler_view_shortcuts;
            if ((RecyclerView) ViewFinder.find(inflate, R.id.recycler_view_shortcuts) == null) break bindingCheck;
            DetectBackPress detectBackPress = (DetectBackPress) inflate;
            missingId = R.id.seekBarVolumeSystem;
            if ((SeekVertically) ViewFinder.find(inflate, R.id.seekBarVolumeSystem) == null) break bindingCheck;
            missingId = R.id.shapeableImageView;
            if ((ShapeableImageView) ViewFinder.find(inflate, R.id.shapeableImageView) == null) break bindingCheck;
            missingId = R.id.singleIconExtraShortcut;
            if ((ImageView) ViewFinder.find(inflate, R.id.singleIconExtraShortcut) == null) break bindingCheck;
            missingId = R.id.singleShortcutName;
            if ((TextView) ViewFinder.find(inflate, R.id.singleShortcutName) == null) break bindingCheck;
            missingId = R.id.textViewVibrateMode;
            if ((TextView) ViewFinder.find(inflate, R.id.textViewVibrateMode) == null) break bindingCheck;
            missingId = R.id.tvDNDModeRedmi;
            if ((TextView) ViewFinder.find(inflate, R.id.tvDNDModeRedmi) == null) break bindingCheck;
            missingId = R.id.tvVibrateModeRedmi;
            if ((TextView) ViewFinder.find(inflate, R.id.tvVibrateModeRedmi) == null) break bindingCheck;
            missingId = R.id.verticalSingleVolume;
            if ((ConstraintLayout) ViewFinder.find(inflate, R.id.verticalSingleVolume) == null) break bindingCheck;
            missingId = R.id.viewSound;
            // viewSound ends the chain with an inverted test: setup runs inside the if, and a
            // missing viewSound falls out to the throw with missingId already set to it.
            Object findR = ViewFinder.find(inflate, R.id.viewSound);
            if (findR != null) {
                // Full width and wrap-content height. The gravity and window animation set here
                // are replaced in applyVolumeStyle according to mirrored.
                this.layoutParams = new WindowManager.LayoutParams(-1, -2, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, 262146, -3);
                this.layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                // From here every lookup uses rootView, the attached copy. The checked copy is not
                // read again once the check passes.
                this.rootLayout = this.rootView.findViewById(R.id.root_lyt);
                this.styleRecycler = this.rootView.findViewById(R.id.recycler_view);
                this.shortcutRecycler = this.rootView.findViewById(R.id.recycler_view_shortcuts);
                // One instance for the panel's lifetime. removeItemDecoration finds it by
                // reference, so the add and remove calls always refer to this object.
                spacingDecoration = new SpacingItemDecoration(10);
                // A back press on the overlay ends in onBackButtonPressed, which removes it.
                this.rootView.setBackButtonListener(this);
                background = rootView.findViewById(R.id.frameBackground);
                shortcutLayout = rootView.findViewById(R.id.frameShortcutList);
                singleVolumeLayout = rootView.findViewById(R.id.verticalSingleVolume);
                // Must run before applyVolumeStyle, which reads mirrored, sizeDp, verticalSize,
                // accentColor and showAllShortcuts. It also writes into layoutParams, so it must
                // follow the line that creates it.
                loadPreferences();
                this.layoutParams.windowAnimations = android.R.style.Animation_Translucent;
                this.rootLayout.setVisibility(View.VISIBLE);
                // Runs once here before any attach, and again on every fresh attach in
                // showOverlay.
                applyVolumeStyle();

                // Captured by the seek bar listener below, which switches it between the muted and
                // volume-up icons.
                ImageView systemVolumeIcon = this.rootView.findViewById(R.id.iconImage);
                systemVolumeSeekBar = this.rootView.findViewById(R.id.seekBarVolumeSystem);
                // Progress comes from the current system stream volume and max from the stream's
                // maximum, so one seek step equals one volume index.
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
                systemVolumeSeekBar.setProgress(currentVolume);
                systemVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));


                // Each change writes the volume and updates the icon. The touch callbacks pause
                // and restart the auto-hide, so the panel stays up during a drag.
                systemVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {
                        // Values outside 0..max are never written to the stream. Such a value at
                        // or below 0 only switches the icon to muted.
                        if (seekProgress < 0 || seekProgress > VolumeOverlay.this.systemVolumeSeekBar.getMax()) {
                            if (seekProgress <= 0) {
                                systemVolumeIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_volume_off_24, null));
                            }
                            return;
                        }
                        // Written with no flags on every change, so dragging updates the volume
                        // live; progress 0 shows the muted icon.
                        VolumeOverlay.this.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, seekProgress, 0);
                        if (seekProgress > 0) {
                            systemVolumeIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_volume_up_24, null));
                        } else {
                            systemVolumeIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_volume_off_24, null));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        try {
                            // Stops the pending auto-hide while the thumb is held.
                            VolumeOverlay.this.handler.removeCallbacks(VolumeOverlay.this.hideRunnable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Writes the released position once more, then restarts the countdown that
                        // onStartTrackingTouch removed.
                        VolumeOverlay.this.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, seekBar.getProgress(), 0);
                        VolumeOverlay.this.resetHideTimer();
                    }
                });
                // Three different classes are called ActionClickListener here. The plain name is
                // the imported app.listeners one; the fully qualified ones are this package's and
                // app.ui2's. Each takes a different argument list.
                this.rootView.findViewById(R.id.shapeableImageView).setOnClickListener(new DialogActionListener(this, context));
                systemVolumeIcon.setOnClickListener(new ActionClickListener(this, systemVolumeIcon, context));
                // rootLayout and rootView get two different listener classes, both built with the
                // value 3.
                rootLayout.setOnClickListener(new VibrateModeClickListener(this, 3));
                this.rootView.setOnClickListener(new app.volume.overlay.ActionClickListener(this, 3));
                this.rootView.findViewById(R.id.iconSettings).setOnClickListener(new ClickActionListener(this, context));
                this.rootView.findViewById(R.id.iconSettingsDesignHorizontal).setOnClickListener(new app.ui2.ActionClickListener(this, context));
                // Returning here skips the throw, which only a break out of bindingCheck can
                // reach.
                return;
            }
        }

        // getResourceName turns missingId into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Rebuilds the shortcut grid. It needs allStreams (for the span count) and style from
     * applyVolumeStyle, which calls it at its end.
     */
    public void updateShortcuts() {
        // Emptied in place, because this same list object is handed to each new
        // SimpleActionAdapter below.
        this.visibleShortcuts.clear();
        // Read fresh from ShortcutStore on every call, so shortcuts saved elsewhere appear on the
        // next rebuild.
        ArrayList<ShortcutItem> shortcutItemArrayList = ShortcutStore.loadShortcuts(this.context);
        // An empty store leaves visibleShortcuts empty, which hides the recycler at the end.
        if (!shortcutItemArrayList.isEmpty()) {
            if (this.showAllShortcuts) {
                this.visibleShortcuts.addAll(shortcutItemArrayList);
            } else {
                // Collapsed keeps only the first stored shortcut, e.g. 4 stored give 1 shown.
                this.visibleShortcuts.add(shortcutItemArrayList.get(0));
            }
        }
        // Follows the panel count, not the shown panels: 3 stored panels give a 3-column grid even
        // when collapsed to one.
        this.spanCount = this.allStreams.size();

        // Reversed here while the grid below also lays out in reverse; changing one without the
        // other changes the visible order.
        Collections.reverse(this.visibleShortcuts);
        // A new list holding every stored shortcut, kept apart from the list ShortcutStore
        // returned. The adapter receives it as the full list beside the visible one.
        ArrayList<ShortcutItem> shortCuts = new ArrayList<>(shortcutItemArrayList);
        this.shortcuts = shortCuts;

        int divide = 1;
        if (this.spanCount > 0) {
            // Number of rows needed for the shortcuts
            int shortcutCount = shortCuts.size() + this.spanCount - 1;
            // Rounded up: 4 shortcuts with 3 streams give (4+3-1)/3 = 2 rows. With spanCount 0
            // no grid is set and divide stays 1.
            divide = shortcutCount / this.spanCount;

            // The span count equals the number of stored panels, so the shortcut grid has one
            // column per panel.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, this.spanCount, RecyclerView.VERTICAL, true) {
                @Override
                public boolean isLayoutRTL() {
                    return mirrored;
                }
            };

            this.shortcutRecycler.setLayoutManager(gridLayoutManager);
            this.shortcutRecycler.setItemAnimator(new DefaultItemAnimator());
        }

        // Built with the current style on each call; the previous adapter is dropped together with
        // its listener.
        this.shortcutAdapter = new SimpleActionAdapter(this.visibleShortcuts, this.shortcuts, this.context, this.style);
        this.shortcutRecycler.setAdapter(this.shortcutAdapter);

        // The show and hide runnables are picked by mirrored; onPanelChanged later replaces the
        // shortcut ones.
        if (this.styleAdapter != null) {
            this.styleShowRunnable = this.mirrored ? new AnimationStepRunnable(this, 1) : new ListStepRunnable(this, 2);
            this.styleHideRunnable = this.mirrored ? new AnimationStepRunnable(this, 2) : new ListStepRunnable(this, 3);
        }

        if (this.shortcutAdapter != null) {
            // Kinds 4 and 3 are the defaults until onToggle stores kinds 1 and 0 in these two
            // fields.
            this.shortcutShowRunnable = new ListStepRunnable(this, 4);
            this.shortcutHideRunnable = new AnimationStepRunnable(this, 3);
        }

        // The cast requires shortcutLayout's parent to be a ConstraintLayout. Any other parent's
        // params throw ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) shortcutLayout.getLayoutParams();
        params.width = -2;
        // Height is one sizeDp per row, e.g. 50 dp x 2 rows = 100 dp, converted to pixels; the
        // width wraps its content.
        float heightDp = (float) (sizeDp * divide);
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());
        shortcutLayout.setLayoutParams(params);

        ConstraintSet set = new ConstraintSet();
        // Cloning copies the current constraints of shortcutLayout's children. Only the recycler's
        // top and bottom are changed, and every other link stays.
        set.clone(this.shortcutLayout);
        // A null style throws here and lands in the catch, which places the list at the top, the
        // same as shortcutsOnTop.
        try {
            if (this.style.shortcutsOnTop) {
                // Both vertical edges are cleared before one is connected, so no earlier opposite
                // link is left to stretch or centre the list.
                set.clear(R.id.recycler_view_shortcuts, ConstraintSet.TOP);
                set.clear(R.id.recycler_view_shortcuts, ConstraintSet.BOTTOM);

                set.connect(R.id.recycler_view_shortcuts, ConstraintSet.TOP, R.id.frameShortcutList, ConstraintSet.TOP, 0);
            } else {
                set.clear(R.id.recycler_view_shortcuts, ConstraintSet.BOTTOM);
                set.clear(R.id.recycler_view_shortcuts, ConstraintSet.TOP);
                set.connect(R.id.recycler_view_shortcuts, ConstraintSet.BOTTOM, R.id.frameShortcutList, ConstraintSet.BOTTOM, 0);
            }
        } catch (Exception ex) {
            set.clear(R.id.recycler_view_shortcuts, ConstraintSet.TOP);
            set.clear(R.id.recycler_view_shortcuts, ConstraintSet.BOTTOM);
            set.connect(R.id.recycler_view_shortcuts, ConstraintSet.TOP, R.id.frameShortcutList, ConstraintSet.TOP, 0);
        }

        // Nothing above takes effect on screen until this apply.
        set.applyTo(this.shortcutLayout);

        // The list is only ever hidden here; showOverlay makes it visible again on a fresh attach.
        if (this.visibleShortcuts.isEmpty()) {
            this.shortcutRecycler.setVisibility(View.GONE);
        }

        // Set last, after the adapter exists. Each rebuild attaches a new ShortcutHost for this
        // overlay.
        this.shortcutAdapter.listener = new ShortcutHost(this);
    }

    /**
     * Rebuilds the panel for the stored active style. It resets style extras, reloads streams and
     * allStreams from PanelStore, and places frameBackground, frameShortcutList and iconSettings
     * by mirrored and shortcutsOnTop. It then builds a VolumePanelAdapter2 for the styleId, sizes
     * the settings icon, installs the adapter and layout manager and calls updateShortcuts.
     * Finally it sets the expand/collapse listener and the bottom-bar clicks. It needs
     * layoutParams and the fields loadPreferences sets. A missing stored style stops it early and
     * removes the overlay.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void applyVolumeStyle() {
        // Every style-specific extra is reset to its default first, so extras from a previously
        // applied style do not stay visible after a switch.
        this.singleVolumeLayout.setVisibility(View.GONE);
        this.rootView.findViewById(R.id.lytLinearOxygenOs).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.lytMIUIExtraBottom).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.lytColorOsExtraBottom).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.lytRealMeExtraBottom).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.iconSettings).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.cardExtraVibrateModeRedmi).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.cardExtraDNDRedmi).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.lytWindow10ExtraBottom).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.lytRedmiExtraBottom).setVisibility(View.GONE);
        ConstraintLayout constraintLayout = this.rootView.findViewById(R.id.lytRecyclerView);
        constraintLayout.setVisibility(View.VISIBLE);
        // Reset to transparent on each call; only style 16 gives this container its own tint
        // later.
        constraintLayout.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
        this.rootView.findViewById(R.id.lytLinearVolumeTitle).setVisibility(View.GONE);


        // Read fresh on every call, so a style chosen elsewhere takes effect on the next rebuild.
        style = UiPrefs.getActiveShape(this.context);
        // A missing stored style clears it, removes the overlay and opens StylesActivity with
        // FromOverlay set. NEW_TASK is required to start an activity from a non-activity context.
        if (this.style == null) {
            UiPrefs.resetActiveShape(this.context);
            Toast.makeText(this.context, "Something went wrong. Please choose volume style again.", Toast.LENGTH_SHORT).show();
            removeOverlay();
            Intent styleIntent = new Intent(this.context, StylesActivity.class);
            styleIntent.putExtra("FromOverlay", true);
            styleIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            styleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The return leaves streams, allStreams, the adapters and all listeners as they were
            // before this call.
            this.context.startActivity(styleIntent);
            return;
        }

        // Cleared in place, because this same list object is passed to each new
        // VolumePanelAdapter2 below.
        this.streams.clear();
        // An empty store leaves streams empty; allStreams is then empty too and the shortcut grid
        // gets no columns.
        ArrayList<VolumeItem> stateVolumes = PanelStore.loadPanels(context);

        // Style 16 always takes every panel and hides its list when collapsed. Other styles show
        // all panels when expanded and only the first one otherwise.
        if (!stateVolumes.isEmpty()) {
            if (this.style.styleId == 16) {
                this.streams.addAll(stateVolumes);
                if (this.showAllShortcuts) {
                    this.styleRecycler.setVisibility(View.VISIBLE);
                } else {
                    this.styleRecycler.setVisibility(View.GONE);
                }
            } else if (this.showAllShortcuts) {
                this.streams.addAll(stateVolumes);
            } else {
                this.streams.add(stateVolumes.get(0));
            }
        }

        // A copy of every stored panel, kept whole even when streams is trimmed; updateShortcuts
        // uses its size as the span count.
        allStreams = new ArrayList<>(stateVolumes);

        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout rootLayout = this.rootLayout;
        // Starts from rootLayout's current constraints, so edges not cleared below keep the links
        // from earlier calls.
        constraintSet.clone(rootLayout);

        LinearLayoutManager linearLayoutManager;

        // Mirrored panels sit at the end edge with reversed horizontal order; otherwise they sit
        // at the start edge in normal order.
        if (this.mirrored) {
            this.layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            this.layoutParams.windowAnimations = android.R.style.Animation_Translucent;
            constraintSet.connect(R.id.frameBackground, ConstraintSet.END, R.id.root_lyt, ConstraintSet.END, 0);
            constraintSet.clear(R.id.frameBackground, ConstraintSet.START);
            constraintSet.connect(R.id.frameBackground, ConstraintSet.TOP, R.id.root_lyt, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.frameBackground, ConstraintSet.BOTTOM, R.id.root_lyt, ConstraintSet.BOTTOM, 0);

            constraintSet.connect(R.id.frameShortcutList, ConstraintSet.END, R.id.root_lyt, ConstraintSet.END, 0);
            constraintSet.clear(R.id.frameShortcutList, ConstraintSet.START);

            constraintSet.connect(R.id.iconSettings, ConstraintSet.END, R.id.root_lyt, ConstraintSet.END, 15);
            constraintSet.clear(R.id.iconSettings, ConstraintSet.START);

            linearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, true);

        } else {
            this.layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            this.layoutParams.windowAnimations = android.R.style.Animation;
            constraintSet.connect(R.id.frameBackground, ConstraintSet.START, R.id.root_lyt, ConstraintSet.START, 0);
            constraintSet.clear(R.id.frameBackground, ConstraintSet.END);
            constraintSet.connect(R.id.frameBackground, ConstraintSet.TOP, R.id.root_lyt, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.frameBackground, ConstraintSet.BOTTOM, R.id.root_lyt, ConstraintSet.BOTTOM, 0);
            constraintSet.connect(R.id.frameShortcutList, ConstraintSet.START, R.id.root_lyt, ConstraintSet.START, 0);
            constraintSet.clear(R.id.frameShortcutList, ConstraintSet.END);
            constraintSet.connect(R.id.iconSettings, ConstraintSet.START, R.id.root_lyt, ConstraintSet.START, 15);
            constraintSet.clear(R.id.iconSettings, ConstraintSet.END);

            linearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
        }

        // The settings icon's side follows the shortcut list. This default pair is used when
        // shortcuts are on top or style is null, and it is swapped below otherwise.
        int destFrame = 4;
        int destAnchorId = 3;
        if (this.style != null) {
            if (this.style.shortcutsOnTop) {
                // Both vertical edges of the shortcut frame are cleared before one is linked, so a
                // link from a previous apply cannot remain.
                constraintSet.clear(R.id.frameShortcutList, ConstraintSet.BOTTOM);
                constraintSet.clear(R.id.frameShortcutList, ConstraintSet.TOP);

                // With shortcutsOnTop the shortcut frame's top hangs from frameBackground's
                // bottom. The else branch does the reverse and puts it above.
                constraintSet.connect(R.id.frameShortcutList, ConstraintSet.TOP, R.id.frameBackground, ConstraintSet.BOTTOM, 0);

                constraintSet.clear(R.id.iconSettings, ConstraintSet.TOP);
                constraintSet.clear(R.id.iconSettings, ConstraintSet.BOTTOM);

            } else {
                // Swapping both values reverses which edge of the icon meets which edge of
                // frameBackground, so the icon moves to the opposite side of the panel along with
                // the shortcut list.
                destFrame = 3;
                destAnchorId = 4;

                constraintSet.clear(R.id.frameShortcutList, ConstraintSet.BOTTOM);
                constraintSet.clear(R.id.frameShortcutList, ConstraintSet.TOP);
                constraintSet.connect(R.id.frameShortcutList, ConstraintSet.BOTTOM, R.id.frameBackground, ConstraintSet.TOP, 0);

                constraintSet.clear(R.id.iconSettings, ConstraintSet.BOTTOM);
                constraintSet.clear(R.id.iconSettings, ConstraintSet.TOP);
            }
        } else {
            constraintSet.clear(R.id.frameShortcutList, ConstraintSet.BOTTOM);
            constraintSet.clear(R.id.frameShortcutList, ConstraintSet.TOP);
            constraintSet.connect(R.id.frameShortcutList, ConstraintSet.TOP, R.id.frameBackground, ConstraintSet.BOTTOM, 0);

            constraintSet.clear(R.id.iconSettings, ConstraintSet.TOP);
            constraintSet.clear(R.id.iconSettings, ConstraintSet.BOTTOM);
        }

        // The 15 margin is in pixels, as all ConstraintSet margins are.
        constraintSet.connect(R.id.iconSettings, destFrame, R.id.frameBackground, destAnchorId, 15);

        // Each style picks its item layout and either the shared tinted background or a
        // transparent one. Styles 6, 15 and 16 replace the horizontal layout manager with a
        // vertical one.
        if (this.style != null) {
            switch (this.style.styleId) {
                // Every case passes its own number as the sixth argument, and default passes 0.
                // Backgrounds: 1, 4, 6, 8, 9, 10, 12, 13, 15, 17, 19 and 20 use tintBackground. 2,
                // 3, 5, 7, 11, 14, 16, 23 and default set it transparent, and 22 tints it
                // off_white_light. 18 and 21 choose by showAllShortcuts.
                case 1:
                    styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_1_volume_style_no_cards, true, true, 1, styleRecycler, this.style);
                    tintBackground(this.background);
                    break;
                case 2:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_2_volume_style_gradient, false, false, 2, styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    break;
                case 3:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_3_volume_style, false, false, 3,styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    break;
                case 4:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_4_volume_style, false, true, 4,styleRecycler, this.style);
                    tintBackground(this.background);
                    break;
                case 5:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_5_volume_style, false, false, 5,styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    break;
                case 6:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_6_volume_style_horizontal,false, true, 6, styleRecycler, this.style);
                    tintBackground(this.background);
                    // Replaces the manager built above with a vertical, non-reversed one, so
                    // mirrored no longer reverses this style's list; 15 and 16 do the same.
                    linearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
                    break;
                case 7:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_7_volume_style, false, true, 7, styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    break;
                case 8:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_8_volume_style, false, true, 8,styleRecycler, this.style);
                    tintBackground(this.background);
                    // Style 8 hides the shared settings icon and shows its own bottom bar; the
                    // extra settings icon appears only when expanded.
                    this.rootView.findViewById(R.id.iconSettings).setVisibility(View.GONE);
                    this.rootView.findViewById(R.id.lytWindow10ExtraBottom).setVisibility(View.VISIBLE);
                    if (this.showAllShortcuts) {
                        this.rootView.findViewById(R.id.extraSettingsIconWindow10).setVisibility(View.VISIBLE);
                    } else {
                        this.rootView.findViewById(R.id.extraSettingsIconWindow10).setVisibility(View.GONE);
                    }
                    // Wired on every style 8 apply, even while the icon is GONE.
                    this.rootView.findViewById(R.id.extraSettingsIconWindow10).setOnClickListener(new app.volume.overlay.ActionClickListener(this, 0));
                    break;
                case 9:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_9_volume_style_round_icons_inside, true, false, 9,styleRecycler, this.style);
                    tintBackground(this.background);
                    break;
                case 10:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_10_volume_style_gradient_green, true, true, 10,styleRecycler, this.style);
                    tintBackground(this.background);
                    break;
                case 11:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_11_volume_style, false, true, 11,styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    break;
                case 12:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_12_volume_style_white_with_green_bg,
                            true, false, 12,styleRecycler, this.style);
                    tintBackground(this.background);
                    break;
                case 13:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_13_volume_style, false, false, 13,styleRecycler, this.style);
                    tintBackground(this.background);
                    break;
                case 14:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_14_volume_style_rgb, false, true, 14,styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    break;
                case 15:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_15_android_horizontal, false, true, 15,styleRecycler, this.style);
                    tintBackground(this.background);
                    linearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
                    break;
                case 16:
                    // Entries named "System Volume" are removed from this style's list; only style
                    // 16 does this.
                    for (int i = 0; i < streams.size(); i++) {
                        if (streams.get(i).name.equals("System Volume")){
                            streams.remove(i);
                        }
                    }

                    // The adapter gets streams after the removal above, so this style never shows
                    // a "System Volume" row.
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_16a_horizontal_volume_style, true, false, 16,styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));

                    // Same tint and 200/255 alpha as tintBackground, applied to the list container
                    // instead of frameBackground.
                    Drawable bgDrawable16 = constraintLayout.getBackground();
                    // The tint changes the drawable returned by getBackground in place;
                    // setBackground puts the same instance back.
                    bgDrawable16.setTint(context.getColor(R.color.off_white_lighter));

                    constraintLayout.setBackground(bgDrawable16);
                    constraintLayout.getBackground().setAlpha(200);

                    linearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
                    // Only style 16 shows this column; the reset at the top hides it for all other
                    // styles.
                    this.singleVolumeLayout.setVisibility(View.VISIBLE);

                    this.rootView.findViewById(R.id.lytLinearVolumeTitle).setVisibility(View.VISIBLE);
                    this.rootView.findViewById(R.id.iconSettings).setVisibility(View.GONE);
                    ConstraintLayout frameHorizontalUILayout = this.rootView.findViewById(R.id.frameHorizontalUI);
                    // When collapsed the list becomes INVISIBLE rather than GONE, so it still
                    // takes up its space in the layout.
                    if (this.showAllShortcuts) {
                        constraintLayout.setVisibility(View.VISIBLE);
                    } else {
                        constraintLayout.setVisibility(View.INVISIBLE);
                    }
                    // params16 collects the height chosen below and the width set after the
                    // constraints. Both are applied together by setLayoutParams.
                    ViewGroup.LayoutParams params16 = this.singleVolumeLayout.getLayoutParams();
                    ConstraintSet set16 = new ConstraintSet();
                    set16.clone(frameHorizontalUILayout);
                    set16.clear(R.id.verticalSingleVolume, ConstraintSet.TOP);
                    set16.clear(R.id.verticalSingleVolume, ConstraintSet.BOTTOM);
                    set16.clear(R.id.verticalSingleVolume, ConstraintSet.START);
                    // All four edges are cleared, so the column is placed only by the links added
                    // below.
                    set16.clear(R.id.verticalSingleVolume, ConstraintSet.END);

                    if (this.mirrored) {
                        // Mirrored puts the column at the end edge with the list on its start
                        // side; otherwise the column is at the start and the list follows it.
                        set16.connect(R.id.verticalSingleVolume, ConstraintSet.END, R.id.frameHorizontalUI, ConstraintSet.END, 5);
                        set16.connect(R.id.lytRecyclerView, ConstraintSet.END, R.id.verticalSingleVolume, ConstraintSet.START, 5);
                        set16.connect(R.id.lytRecyclerView, ConstraintSet.START, R.id.frameHorizontalUI, ConstraintSet.START, 0);
                    } else {
                        set16.connect(R.id.verticalSingleVolume, ConstraintSet.START, R.id.frameHorizontalUI, ConstraintSet.START, 5);
                        set16.connect(R.id.lytRecyclerView, ConstraintSet.START, R.id.verticalSingleVolume, ConstraintSet.END, 5);
                        set16.connect(R.id.lytRecyclerView, ConstraintSet.END, R.id.frameHorizontalUI, ConstraintSet.END, 0);
                    }

                    // With more than 2 streams the column height is 0 dp and it is tied to the
                    // list's top and bottom. Otherwise it takes the stored verticalSize and is
                    // tied to frameHorizontalUI.
                    if (streams.size() > 2) {
                        params16.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 0.0f, this.context.getResources().getDisplayMetrics());
                        set16.connect(R.id.verticalSingleVolume, ConstraintSet.TOP, R.id.lytRecyclerView, ConstraintSet.TOP, 0);
                        set16.connect(R.id.verticalSingleVolume, ConstraintSet.BOTTOM, R.id.lytRecyclerView, ConstraintSet.BOTTOM, 0);
                    } else {
                        float dpHeight = (float) verticalSize;
                        params16.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, dpHeight, this.context.getResources().getDisplayMetrics());
                        set16.connect(R.id.verticalSingleVolume, ConstraintSet.TOP, R.id.frameHorizontalUI, ConstraintSet.TOP, 0);
                        set16.connect(R.id.verticalSingleVolume, ConstraintSet.BOTTOM, R.id.frameHorizontalUI, ConstraintSet.BOTTOM, 0);
                    }
                    set16.applyTo(frameHorizontalUILayout);
                    // Drops any ConstraintSet held by the layout, so the next layout uses only the
                    // constraints applyTo just wrote.
                    frameHorizontalUILayout.setConstraintSet(null);
                    frameHorizontalUILayout.requestLayout();

                    // The column is 5 dp wider than sizeDp, e.g. 50 -> 55 dp.
                    float widthDp = (float) (sizeDp + 5);
                    params16.width = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, widthDp, this.context.getResources().getDisplayMetrics());
                    this.singleVolumeLayout.setLayoutParams(params16);

                    CardView cardVolume16 = this.rootView.findViewById(R.id.cardVolume);
                    // Accent colouring applies only when the style asks for it; otherwise the card
                    // keeps its layout colour.
                    if (this.style.tintBackground) {
                        cardVolume16.setCardBackgroundColor(this.accentColor);
                        cardVolume16.setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
                    }
                    break;
                case 17:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_17_volume_style, false, true, 17,styleRecycler, this.style);
                    this.rootView.findViewById(R.id.lytRealMeExtraBottom).setVisibility(View.VISIBLE);
                    tintBackground(this.background);
                    break;
                case 18:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_19_miui_volume_style, false, true, 18,styleRecycler, this.style);
                    this.rootView.findViewById(R.id.lytMIUIExtraBottom).setVisibility(View.VISIBLE);
                    // The single-shortcut card is resized for style 18 only.
                    CardView cardVolume18Single = this.rootView.findViewById(R.id.cardSingleShortcut);
                    ViewGroup.LayoutParams params18 = cardVolume18Single.getLayoutParams();
                    // The card is 5 dp shorter than sizeDp, e.g. 50 -> 45 dp.
                    float heightDp18 = (float) (sizeDp - 5);
                    params18.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp18, this.context.getResources().getDisplayMetrics());
                    cardVolume18Single.setLayoutParams(params18);

                    CardView cardExtraShortcut18 = this.rootView.findViewById(R.id.cardExtraVibrateMode);
                    ImageView vibrateModeIcon18 = this.rootView.findViewById(R.id.iconVibrateMode);
                    ImageView miuiCustomizeIcon18 = this.rootView.findViewById(R.id.iconMoreExtraMIUI);

                    // Expanded uses the tinted background with the label shown. Collapsed uses a
                    // transparent background and a white card, and hides the label.
                    if (this.showAllShortcuts) {
                        // Expanded uses the shared tint at alpha 200. Collapsed sets the
                        // background tint to transparent.
                        tintBackground(this.background);
                        TextView vibrateModeText18 = this.rootView.findViewById(R.id.textViewVibrateMode);
                        vibrateModeText18.setVisibility(View.VISIBLE);
                        if (this.style.tintBackground) {
                            // With the style's tint, the card takes the seekbar colour and the
                            // MIUI icon the background colour. Without it, both use blue and the
                            // vibrate icon stays white.
                            cardExtraShortcut18.setBackgroundTintList(ColorStateList.valueOf(UiPrefs.getSeekbarColor(this.context)));
                            vibrateModeIcon18.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.white)));
                            miuiCustomizeIcon18.setImageTintList(ColorStateList.valueOf(UiPrefs.getBackgroundColor(this.context)));
                        } else {
                            cardExtraShortcut18.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.blue)));
                            vibrateModeIcon18.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.white)));
                            miuiCustomizeIcon18.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.blue)));
                        }
                    } else {
                        this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                        if (this.style.tintBackground) {
                            cardExtraShortcut18.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.white)));
                            vibrateModeIcon18.setImageTintList(ColorStateList.valueOf(UiPrefs.getSeekbarColor(this.context)));
                        } else {
                            cardExtraShortcut18.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.white)));
                            vibrateModeIcon18.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.blue)));
                        }
                        miuiCustomizeIcon18.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.white)));
                        this.rootView.findViewById(R.id.textViewVibrateMode).setVisibility(View.GONE);
                    }
                    // The icon reflects the ringer mode at the time the style is applied; any
                    // other mode leaves the layout's icon.
                    AudioManager audioManager18 = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager18.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        vibrateModeIcon18.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_volume_up_24, null));
                    } else if (audioManager18.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        vibrateModeIcon18.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_vibrate_mode, null));
                    } else if (audioManager18.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                        vibrateModeIcon18.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_do_not_disturb, null));
                    }
                    break;
                case 19:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_20_vivo_funtouch_os, false, true, 19,styleRecycler, this.style);
                    tintBackground(this.background);
                    break;
                case 20:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_21_oxygen_os, false, true, 20,styleRecycler, this.style);
                    tintBackground(this.background);
                    this.rootView.findViewById(R.id.iconSettings).setVisibility(View.VISIBLE);
                    this.rootView.findViewById(R.id.lytLinearOxygenOs).setVisibility(View.VISIBLE);
                    this.rootView.findViewById(R.id.cardSingleShortcut).setVisibility(View.VISIBLE);
                    // May be null; bindShortcut then builds the container's listener from the
                    // title view.
                    ShortcutItem singleOxygenShortcut20 = ShortcutStore.getOxygenOsShortcut(this.context);
                    LinearLayoutCompat linearLayoutCompat20 = this.rootView.findViewById(R.id.lytLinearOxygenOs);
                    ImageView singleOxygenShortcutIcon20 = this.rootView.findViewById(R.id.singleIconExtraShortcut);
                    // The icon and title come from bindShortcut; the tint below is applied
                    // afterwards, so it overrides the icon's own colours.
                    bindShortcut(singleOxygenShortcut20, linearLayoutCompat20, singleOxygenShortcutIcon20);
                    // Custom shortcuts keep their icon colours; all others take the seekbar
                    // colour.
                    if(singleOxygenShortcut20 != null && !singleOxygenShortcut20.custom){
                        singleOxygenShortcutIcon20.setImageTintList(ColorStateList.valueOf(UiPrefs.getSeekbarColor(this.context)));
                    }
                    break;
                case 21:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_22_color_os_6, false, true, 21,styleRecycler, this.style);

                    LinearLayoutCompat linearLayoutCompat = this.rootView.findViewById(R.id.lytColorOsExtraBottom);
                    linearLayoutCompat.setVisibility(View.VISIBLE);

                    // The single-shortcut icon shows only when collapsed; the background is tinted
                    // only when expanded.
                    if (this.showAllShortcuts) {
                        tintBackground(this.background);
                        this.rootView.findViewById(R.id.iconColorOsSingleShortcut).setVisibility(View.GONE);
                    } else {
                        this.rootView.findViewById(R.id.iconColorOsSingleShortcut).setVisibility(View.VISIBLE);
                        this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    }

                    ShortcutItem singleShortcut21 = ShortcutStore.getColorOsShortcut(this.context);
                    // The icon is looked up inside lytColorOsExtraBottom, while clicks go to
                    // lytSingleShortcutColorOs; both are passed to bindShortcut.
                    ImageView shortcutIcon21 = linearLayoutCompat.findViewById(R.id.iconColorOsSingleShortcut);
                    LinearLayoutCompat linearLayoutCompat21 = this.rootView.findViewById(R.id.lytSingleShortcutColorOs);
                    bindShortcut(singleShortcut21, linearLayoutCompat21, shortcutIcon21);
                    break;
                case 22:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_23_volume_style_oppo, false, false, 22,styleRecycler, this.style);
                    // Unlike tintBackground, this only tints and does not set the drawable's
                    // alpha.
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.off_white_light)));
                    break;
                case 23:
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_24_volume_style_redmi, false, false, 23,styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    this.rootView.findViewById(R.id.lytRedmiExtraBottom).setVisibility(View.VISIBLE);
                    ImageView systemBgImage23 = this.rootView.findViewById(R.id.bgImageView);
                    systemBgImage23.setVisibility(View.VISIBLE);
                    TextView vibrateModeRedmi = this.rootView.findViewById(R.id.tvVibrateModeRedmi);
                    vibrateModeRedmi.setVisibility(View.GONE);
                    TextView DNDModeRedmi23 = this.rootView.findViewById(R.id.tvDNDModeRedmi);
                    DNDModeRedmi23.setVisibility(View.GONE);
                    // Style 23 starts undimmed; onPanelChanged later sets 0.5 when it switches to
                    // a full-screen window.
                    this.layoutParams.dimAmount = 0.0f;
                    CardView cardExtraVibrateRedmi23 = this.rootView.findViewById(R.id.cardExtraVibrateModeRedmi);
                    cardExtraVibrateRedmi23.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams cardVibrateRedmiParams23 = cardExtraVibrateRedmi23.getLayoutParams();
                    // Both Redmi cards are sizeDp - 5 dp tall, e.g. 50 -> 45 dp.
                    float height23 = (float) (sizeDp -5);
                    cardVibrateRedmiParams23.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height23, this.context.getResources().getDisplayMetrics());
                    cardExtraVibrateRedmi23.setLayoutParams(cardVibrateRedmiParams23);
                    CardView cardExtraDNDRedmi23 = this.rootView.findViewById(R.id.cardExtraDNDRedmi);
                    cardExtraDNDRedmi23.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams cardDNDModeRedmi23 = cardExtraDNDRedmi23.getLayoutParams();
                    float heightDNDCard23 = (float) (sizeDp -5);
                    cardDNDModeRedmi23.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDNDCard23, this.context.getResources().getDisplayMetrics());
                    cardExtraDNDRedmi23.setLayoutParams(cardDNDModeRedmi23);

                    ImageView vibrateModeRedmiIcon23 = this.rootView.findViewById(R.id.iconVibrateModeRedmi);
                    ImageView DNDModeRedmiIcon23 = this.rootView.findViewById(R.id.iconDNDModeRedmi);
                    AudioManager audioMngRedmi23 = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                    TextView textViewVibrate23 = this.rootView.findViewById(R.id.tvVibrateModeRedmi);
                    TextView textViewDND23 = this.rootView.findViewById(R.id.tvDNDModeRedmi);
                    // The card colours follow the ringer mode: silent highlights the DND card,
                    // vibrate highlights the vibrate card, and normal leaves both grey.
                    if (audioMngRedmi23.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                        // The labels and colours reflect the ringer mode when the style is
                        // applied. A later mode change shows only after the next apply or a card
                        // click.
                        textViewDND23.setText(R.string.dnd_on);
                        textViewVibrate23.setText(R.string.silent_mode_off);
                        cardExtraDNDRedmi23.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.blue)));
                        cardExtraVibrateRedmi23.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.light_grey)));
                    } else if (audioMngRedmi23.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        textViewDND23.setText(R.string.dnd_off);
                        textViewVibrate23.setText(R.string.silent_mode_on);
                        cardExtraVibrateRedmi23.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.blue)));
                        cardExtraDNDRedmi23.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.light_grey)));
                    } else if (audioMngRedmi23.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        textViewDND23.setText(R.string.dnd_off);
                        textViewVibrate23.setText(R.string.silent_mode_off);
                        cardExtraVibrateRedmi23.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.light_grey)));
                        cardExtraDNDRedmi23.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.light_grey)));
                    }
                    // The last argument tells the two cards apart: 0 for the vibrate card, 1 for
                    // the DND card.
                    cardExtraVibrateRedmi23.setOnClickListener(new RingerModeClickListener(this, vibrateModeRedmiIcon23, cardExtraVibrateRedmi23, 0));
                    cardExtraDNDRedmi23.setOnClickListener(new RingerModeClickListener(this, DNDModeRedmiIcon23, cardExtraDNDRedmi23, 1));
                    break;
                default:
                    // Style id 0 and any unknown id use the design_0 layout with a transparent
                    // background.
                    this.styleAdapter = new VolumePanelAdapter2(this.context, this.streams, R.layout.design_0_volume_style_ios, false,false, 0,styleRecycler, this.style);
                    this.background.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.transparent)));
                    break;
            }
        }

        // One dp size serves as both the width and height of the settings icon.
        float dimensionsInDp = (float) sizeDp;
        // The settings icon is a square of sizeDp dp. The margins set next are raw pixels, not dp.
        int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimensionsInDp, this.context.getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams marginLayoutParams = new ConstraintLayout.LayoutParams(sizeInPixels, sizeInPixels);
        marginLayoutParams.setMargins(20, 10, 20, 10);
        this.rootView.findViewById(R.id.iconSettings).setLayoutParams(marginLayoutParams);

        // Applied after every case has edited constraintSet, so the side placement and the
        // per-style changes take effect together.
        constraintSet.applyTo(rootLayout);
        // Either the horizontal manager chosen by mirrored or the vertical one a style picked
        // above.
        this.styleRecycler.setLayoutManager(linearLayoutManager);
        styleRecycler.setItemAnimator(new DefaultItemAnimator());
        this.styleRecycler.setHasFixedSize(false);
        // The adapter built in the switch replaces the previous one here.
        this.styleRecycler.setAdapter(this.styleAdapter);

        // Must follow the stream rebuild, because updateShortcuts reads allStreams and style.
        updateShortcuts();

        if(this.styleAdapter != null){
            // A new listener object on every call. owner, inherited from OnToggleListener, is this
            // overlay.
            styleAdapter.listener = new OnToggleListener(this) {
                @Override
                public void onToggle(boolean isEnabled) {
                    // Any panel interaction restarts the hide countdown.
                    resetHideTimer();
                    if (VolumeOverlay.this.shortcutAdapter != null) {
                        Runnable rearrangeRunnable;
                        // The posted runnable also replaces the stored shortcut show or hide
                        // runnable, so later posts reuse it.
                        if(isEnabled){
                            // Expanding stores ListStepRunnable kind 1 as the shortcut show
                            // runnable; collapsing stores AnimationStepRunnable kind 0 as the hide
                            // one. These replace the kinds 4 and 3 set in updateShortcuts.
                            rearrangeRunnable = new ListStepRunnable(owner, 1);
                            shortcutShowRunnable = rearrangeRunnable;
                        } else{
                            rearrangeRunnable = new AnimationStepRunnable(owner, 0);
                            shortcutHideRunnable = rearrangeRunnable;
                        }
                        // Posted rather than run inline, so it runs after the current click is
                        // handled.
                        handler.post(rearrangeRunnable);
                    }

                    // Style 23 switches to a full-screen, top-gravity window dimmed at 0.5,
                    // replacing layoutParams entirely.
                    if(VolumeOverlay.this.style.styleId == 23) {
                        // -1 by -1 fills the screen. The flags and format are the same as in the
                        // constructor.
                        VolumeOverlay.this.layoutParams = new WindowManager.LayoutParams(-1, -1, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                                262146, -3);
                        VolumeOverlay.this.layoutParams.dimAmount = 0.5f;
                        VolumeOverlay.this.layoutParams.gravity = Gravity.TOP;
                        VolumeOverlay.this.layoutParams.windowAnimations = android.R.style.Animation_Translucent;

                        ConstraintSet fullScreenSet = new ConstraintSet();
                        // Links frameBackground and frameShortcutList to both horizontal sides of
                        // root_lyt. This centres them in the full-width window instead of the
                        // one-sided placement from applyVolumeStyle.
                        fullScreenSet.clone(VolumeOverlay.this.rootLayout);
                        fullScreenSet.connect(R.id.frameBackground, ConstraintSet.START, R.id.root_lyt, ConstraintSet.START, 0);
                        fullScreenSet.connect(R.id.frameBackground, ConstraintSet.END, R.id.root_lyt, ConstraintSet.END, 0);
                        fullScreenSet.connect(R.id.frameBackground, ConstraintSet.TOP, R.id.root_lyt, ConstraintSet.TOP, 0);
                        fullScreenSet.connect(R.id.frameBackground, ConstraintSet.BOTTOM, R.id.root_lyt, ConstraintSet.BOTTOM, 0);

                        fullScreenSet.connect(R.id.frameShortcutList, ConstraintSet.START, R.id.root_lyt, ConstraintSet.START, 0);
                        fullScreenSet.connect(R.id.frameShortcutList, ConstraintSet.END, R.id.root_lyt, ConstraintSet.END, 0);
                        fullScreenSet.applyTo(VolumeOverlay.this.rootLayout);

                        VolumeOverlay.this.rootView.findViewById(R.id.iconSettings).setVisibility(View.GONE);
                        // Removed before it is added, so repeated toggles never stack the
                        // decoration twice. showOverlay removes it again on the next show.
                        VolumeOverlay.this.styleRecycler.removeItemDecoration(VolumeOverlay.this.spacingDecoration);
                        VolumeOverlay.this.styleRecycler.addItemDecoration(VolumeOverlay.this.spacingDecoration);

                        if (VolumeOverlay.this.rootView.getWindowToken() != null || VolumeOverlay.this.rootView.getParent() != null) {
                            // no need to recreate view, but need to set visibility
                            VolumeOverlay.this.rootView.setVisibility(View.VISIBLE);
                            VolumeOverlay.this.styleRecycler.setVisibility(View.VISIBLE);
                            VolumeOverlay.this.windowManager.updateViewLayout(VolumeOverlay.this.rootView, VolumeOverlay.this.layoutParams);
                        } else {
                            // The view is added only when it has neither a token nor a parent,
                            // using the new full-screen params.
                            VolumeOverlay.this.windowManager.addView(VolumeOverlay.this.rootView, VolumeOverlay.this.layoutParams);
                        }

                        if (VolumeOverlay.this.styleAdapter != null) {
                            // isRtl picks between the show runnables with the mode labels hidden
                            // and the hide runnables with the labels shown.
                            if (styleAdapter.isRtl) {
                                handler.post(VolumeOverlay.this.styleShowRunnable);
                                if(shortcutAdapter!= null){
                                    handler.post(VolumeOverlay.this.shortcutShowRunnable);
                                }
                                VolumeOverlay.this.rootView.findViewById(R.id.tvVibrateModeRedmi).setVisibility(View.GONE);
                                VolumeOverlay.this.rootView.findViewById(R.id.tvDNDModeRedmi).setVisibility(View.GONE);
                            } else {
                                handler.post(VolumeOverlay.this.styleHideRunnable);
                                if(shortcutAdapter!= null){
                                    handler.post(VolumeOverlay.this.shortcutHideRunnable);
                                }
                                VolumeOverlay.this.rootView.findViewById(R.id.tvVibrateModeRedmi).setVisibility(View.VISIBLE);
                                VolumeOverlay.this.rootView.findViewById(R.id.tvDNDModeRedmi).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
        }

        // These five listeners are replaced on every call, each class getting its own int. They
        // are wired even when the current style hides their views.
        rootView.findViewById(R.id.iconMoreExtraMIUI).setOnClickListener(new VibrateModeClickListener(this, 0));
        rootView.findViewById(R.id.cardExtraVibrateMode).setOnClickListener(new app.volume.overlay.ActionClickListener(this, 1));
        rootView.findViewById(R.id.iconMoreColorOs).setOnClickListener(new VibrateModeClickListener(this, 1));
        rootView.findViewById(R.id.lytRealMeExtraBottom).setOnClickListener(new app.volume.overlay.ActionClickListener(this, 2));
        rootView.findViewById(R.id.iconMoreExtraWindow10).setOnClickListener(new VibrateModeClickListener(this, 2));
    }
    /**
     * Tints the background drawable off-white and sets its alpha to 200 of 255, about 78% opaque.
     * The view must already have a background drawable.
     */
    public final void tintBackground(FrameLayout backgroundLayout){
        Drawable bgDrawable17 = backgroundLayout.getBackground();

        // The drawable is changed in place and the same instance is set back, so repeated calls
        // only retint it.
        bgDrawable17.setTint(ContextCompat.getColor(context,R.color.off_white_lighter));

        backgroundLayout.setBackground(bgDrawable17);
        // The alpha is on the background drawable, not the view, so the child views stay fully
        // opaque.
        backgroundLayout.getBackground().setAlpha(200);
    }

    /**
     * Steps the first displayed stream one notch up or down, matched by its display name; names
     * not listed change nothing. streams must be non-empty.
     */
    public final void changeVolumes(boolean increaseVolume) {
        Log.e("Check", "changeVolumes: ");
        VolumeItem item = this.streams.get(0);

        int n;
        // Each branch maps one display name to one stream and returns. All six stream cases pass
        // the same flags value.
        if (increaseVolume) {
            switch (item.name) {
                case "Music Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 4);
                    return;
                case "Ring Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_RAISE, 4);
                    return;
                case "Alarm Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_RAISE, 4);
                    return;
                case "Notification Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_RAISE, 4);
                    return;
                case "System Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_RAISE, 4);
                    return;
                case "Call Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, 4);
                    return;
                case "Brightness":
                    // Brightness is read with a default of 0. Above 245 it is written as 255;
                    // otherwise it is raised by 10.
                    n = Settings.System.getInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
                    // e.g. 240 becomes 250 and 250 becomes 255, so the written value never passes
                    // 255.
                    if (n > 245) {
                        Settings.System.putInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
                        return;
                    } else {
                        Settings.System.putInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, n + 10);
                        return;
                    }
            }
        } else {
            switch (item.name) {
                case "Music Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 4);
                    return;
                case "Ring Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_LOWER, 4);
                    return;
                case "Alarm Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_LOWER, 4);
                    return;
                case "Notification Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_LOWER, 4);
                    return;
                case "System Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_LOWER, 4);
                    return;
                case "Call Volume":
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, 4);
                    return;
                case "Brightness":
                    // Below 10 it is written as 10; otherwise it is lowered by 10, e.g. 40 -> 30.
                    // Writing this setting needs the WRITE_SETTINGS grant.
                    n = Settings.System.getInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
                    if (n < 10) {
                        Settings.System.putInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 10);
                        return;
                    } else {
                        Settings.System.putInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, n - 10);
                        return;
                    }
            }
        }
    }

    /**
     * Cancels the hide timer, hides and detaches rootView and resets showCount. Exceptions, such
     * as removing a view that is not attached, are logged, so repeated calls are tolerated.
     */
    public void removeOverlay() {
        // Reset before any removal step, so even a failed detach makes the next showOverlay count
        // from 1.
        showCount = 0;
        try {
            // The outer catch runs only if removeCallbacks itself throws; it then repeats the same
            // detach steps.
            handler.removeCallbacks(hideRunnable);
            try {
                // Hidden first, so the panel disappears even when removeView throws for a view
                // that is not attached.
                this.rootView.setVisibility(View.GONE);
                this.windowManager.removeView(rootView);
                this.rootView.invalidate();
                ((ViewGroup) this.rootView.getParent()).removeAllViews();
                ((ViewGroup) this.rootView.getWindowToken()).removeAllViews();
            } catch (Exception e) {
                Log.e("Error2", e.toString());
            }
        }catch (Exception ex){
            ex.printStackTrace();
            try {
                this.rootView.setVisibility(View.GONE);
                this.windowManager.removeView(rootView);
                this.rootView.invalidate();
                ((ViewGroup) this.rootView.getParent()).removeAllViews();
                ((ViewGroup) this.rootView.getWindowToken()).removeAllViews();
            } catch (Exception e) {
                Log.e("Error2", e.toString());
            }
        }
    }

    /**
     * Sets the icon and title for one shortcut and wires up its container. A null shortcut gets a
     * listener built with the title view instead of the shortcut.
     */
    public final void bindShortcut(ShortcutItem shortcut, LinearLayoutCompat clickContainer, ImageView shortcutIcon) {
        // singleShortcutName is shared by styles 20 and 21. It always comes from rootView,
        // whatever container is passed.
        TextView titleText = rootView.findViewById(R.id.singleShortcutName);
        if (shortcut != null) {
            // Built-in names get a fixed icon or a state icon read at bind time. Names are
            // compared exactly, and any other name is treated as an app package.
            switch (shortcut.name) {
                case "Settings":
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_settings, null));
                    break;
                case "Toggle rotation":
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_auto_rotate_on, null));
                    break;
                case "Mute alarm volume":
                    // The alarm counts as unmuted above 3, matching runShortcut, which sets the
                    // alarm to 3 when muting.
                    if (this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM) > 3) {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_access_alarm_24, null));
                    } else {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_alarm_mute_24, null));
                    }
                    break;
                case "Screenshot":
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_screenshot, null));
                    break;
                case "Toggle auto brightness":
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_auto_brightness_on, null));
                    break;
                case "Mute Media volume":
                    // Music and notification count as muted only at 0, unlike the alarm's
                    // threshold of 3.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_music_note_24, null));
                    } else {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_music_mute_24, null));
                    }
                    break;
                case "Open Sound Settings":
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_sound_settings, null));
                    break;
                case "Flashlight":
                    // The torch icon follows the static QuickToggles.torchOn, not a camera query.
                    if (QuickToggles.torchOn) {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_flash_on_24, null));
                    } else {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_flash_off_24, null));
                    }
                    break;
                case "Mute notification volume":
                    if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_notifications_active_24, null));
                    } else {
                        shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_notifications_mute_24, null));
                    }
                    break;
                case "Open Volume Styles":
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.mipmap.ic_launcher, null));
                    break;
                default:
                    // Other names are app shortcuts. The icon comes from the matching installed
                    // non-system package; with no match the icon is left unchanged.
                    String packageName = shortcut.packageName;
                    List<PackageInfo> packages = this.context.getPackageManager().getInstalledPackages(0);
                    // Every installed package is scanned, and the loop keeps going after a match.
                    for (int i = 0; i < packages.size(); i++) {
                        PackageInfo packageInfo = packages.get(i);
                        // System apps are skipped, so a shortcut to a system app keeps whatever
                        // icon the view already had.
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && packageName.equals(String.valueOf(packageInfo.packageName))) {
                            Drawable drawable = packageInfo.applicationInfo.loadIcon(this.context.getPackageManager());
                            shortcutIcon.setImageDrawable(drawable);
                        }
                    }
                    break;
            }
            titleText.setText(shortcut.name);
            clickContainer.setOnClickListener(new ActionClickListener(this, shortcut, shortcutIcon));
        } else {
            clickContainer.setOnClickListener(new ActionClickListener(this, shortcutIcon, titleText));
        }
    }

    /**
     * Cycles the ringer mode normal -> vibrate -> silent -> normal, pairing each mode with an
     * interruption filter (priority, none, all). It needs notification policy access; without it
     * the overlay is removed and the access settings screen is opened.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void toggleRingerMode(ImageView myImage, TextView textView) {
        NotificationManager mNotificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The interruption filter is changed only with policy access; without access nothing is
        // changed and the settings screen is opened instead.
        if (mNotificationManager.isNotificationPolicyAccessGranted()) {
            try {
                AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                // getRingerMode is read once per test, up to three times. A mode outside the three
                // leaves the icon, the text and the ringer unchanged.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    // DND On Changing to DND Off
                    mNotificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                    myImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_volume_up_24, null));
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    textView.setText(R.string.normal_mode);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    // Silent Mode On -> Changing to DND On
                    mNotificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    myImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_do_not_disturb, null));
                    textView.setText(R.string.do_not_disturn_mode);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    // Silent Mode Off -> changing to silent Mode ON
                    mNotificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    myImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_vibrate_mode, null));
                    textView.setText(R.string.vibrate_mode);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            // Redraws every panel after the change.
            this.styleAdapter.notifyDataSetChanged();
        } else {
            // The panel is removed before the settings screen is opened.
            removeOverlay();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            // NEW_TASK is required to start an activity from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads display settings into fields and into layoutParams, so layoutParams must already
     * exist; the constructor creates it before the first call.
     */
    public final void loadPreferences() {
        // mirrored comes from UiPrefs.isHandleShowType.
        this.mirrored = UiPrefs.isHandleShowType(this.context);
        this.sizeDp = UiPrefs.getSingleUiWidth(this.context);
        this.verticalSize = UiPrefs.getSingleUiHeight(this.context);
        this.screenPosition = UiPrefs.getSingleUiPosition(this.context);
        UiPrefs.getSingleUiCorner(this.context);
        this.accentColor = UiPrefs.getBackgroundColor(this.context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Dim defaults to on, which gives a dimAmount of 0.5 below.
        this.dimBehind = prefs.getBoolean("Key_Dim_Behind", true);
        this.showAllShortcuts = DisplayPrefs.isStartExpanded(this.context);
        // Stores the default preferences in the static UiPrefs.preferences, which the next line
        // reads. Any other code using that field sees the same object.
        UiPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Seconds the panel stays up before hideRunnable runs; the default is 5.
        this.hideDelaySeconds = UiPrefs.preferences.getInt("Key_Single_Ui_visibility_time", 5);
        if (this.screenPosition == 0) {
            // y is an offset from the vertical-centre gravity. Position 0 shifts the window 1000
            // px up, 1 keeps it centred, and any other value shifts it 1000 px down.
            this.layoutParams.y = -1000;
        } else if (this.screenPosition == 1) {
            this.layoutParams.y = 0;
        } else {
            layoutParams.y = 1000;
        }

        // Only dimAmount is written here; whether it shows depends on the window flags passed when
        // layoutParams was built.
        if (this.dimBehind) {
            this.layoutParams.dimAmount = 0.5f;
        } else {
            this.layoutParams.dimAmount = 0.0f;
        }
    }

    /**
     * Runs a shortcut and closes the panel first. resetHideTimer followed by removeOverlay leaves
     * no pending hide, since removeOverlay cancels it.
     */
    public final void runShortcut(ShortcutItem shortcut, ImageView shortcutIcon) {
        resetHideTimer();
        removeOverlay();

        switch (shortcut.name) {
            case "Settings":
                QuickToggles.openDisplaySettings(this.context);
                break;
            case "Open Volume Styles":
                // Same extra and flags as the missing-style path in applyVolumeStyle.
                Intent intent = new Intent(this.context, StylesActivity.class);
                intent.putExtra("FromOverlay", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.context.startActivity(intent);
                break;
            case "Toggle rotation":
                QuickToggles.toggleAutoRotate(shortcutIcon, this.context);
                break;
            case "Toggle auto brightness":
                QuickToggles.toggleBrightness(shortcutIcon, this.context);
                break;
            case "Mute alarm volume":
                // Muting drops the alarm to 3 instead of 0. The > 3 test here and in bindShortcut
                // treats 3 or less as muted. Unmuting raises it one step.
                if (this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM) > 3) {
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_alarm_mute_24, null));
                    this.audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
                    this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
                } else {
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_access_alarm_24, null));
                    this.audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_RAISE, 0);
                }
                break;
            case "Mute Media volume":
                // Muting sends ADJUST_MUTE and then sets index 0. Unmuting sends a single
                // ADJUST_RAISE. Notifications below work the same way.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_music_mute_24, null));
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_music_note_24, null));
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                }
                break;
            case "Open Sound Settings":
                QuickToggles.openSoundSettings(this.context);
                break;
            case "Flashlight":
                QuickToggles.toggleFlash(shortcutIcon, this.context);
                break;
            case "Mute notification volume":
                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) {
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_notifications_mute_24, null));
                    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
                    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
                } else {
                    shortcutIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_baseline_notifications_active_24, null));
                    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_RAISE, 0);
                }
                break;
            default:
                try {
                    String selectedPackage = shortcut.packageName;
                    boolean isAppInstalled;
                    try {
                        // An uninstalled package and a disabled one both count as not installed
                        // and show a toast.
                        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(selectedPackage, 0);
                        if (applicationInfo != null) {
                            isAppInstalled = applicationInfo.enabled;
                        } else {
                            isAppInstalled = false;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        isAppInstalled = false;
                    }
                    if (isAppInstalled) {
                        // A package without a launch intent fails in startActivity and ends in the
                        // outer catch.
                        Intent i = this.context.getPackageManager().getLaunchIntentForPackage(shortcut.packageName);
                        this.context.startActivity(i);
                    } else {
                        Toast.makeText(this.context, shortcut.name + " app is not enabled.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.e("TAG", ex.getMessage());
                }
                break;
        }
    }

    /**
     * Shows the panel or, if it is already up, refreshes it and may step the volume.
     * isChangeVolume picks raise or lower for changeVolumes. firstPress lets the attaching call
     * change the volume too, when Key_first_press_change_volume is set. Every call arms
     * hideRunnable and increments showCount. Failures inside the attach logic are logged, not
     * thrown.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showOverlay(boolean isChangeVolume, boolean firstPress) {
        // The delay is built by appending "000" to the seconds, so the default 5 becomes "5000"
        // and is parsed as 5000 ms; any exception only skips scheduling the hide.
        String hideAfter = hideDelaySeconds + "000";
        try {
            // Posted before the attach check on every call. The already-shown branch then calls
            // resetHideTimer, which drops this post and arms a fresh one.
            handler.postDelayed(hideRunnable, Long.parseLong(hideAfter));
        } catch (Exception e) {
            e.printStackTrace();
        }

        showCount++;
        try {
            // A view with neither a window token nor a parent is not attached, so it is added and
            // fully rebuilt. A view that has a parent but no token only has its adapters
            // refreshed.
            if (this.rootView.getWindowToken() == null) {
                if (this.rootView.getParent() == null) {
                    Log.e("Check", "overlay new created: ");
                    // Added with the params from before loadPreferences; updateViewLayout below
                    // then applies the refreshed ones.
                    this.windowManager.addView(rootView, layoutParams);
                    // Preferences and style are reread on every fresh attach, so settings changed
                    // while the panel was hidden show up.
                    loadPreferences();
                    applyVolumeStyle();
                    updateShortcuts();
                    windowManager.updateViewLayout(rootView, layoutParams);
                    rootView.setVisibility(View.VISIBLE);
                    this.styleRecycler.setVisibility(View.VISIBLE);
                    this.shortcutRecycler.setVisibility(View.VISIBLE);
                    // Only the call that creates the window looks at firstPress; later calls use
                    // the showCount rule below instead.
                    if (firstPress) {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
                        // The opening press changes the volume only when this preference is set;
                        // it defaults to false.
                        if (prefs.getBoolean("Key_first_press_change_volume", false)) {
                            changeVolumes(isChangeVolume);
                        }
                    }
                } else {
                    // A parent without a window token: only the two adapters are redrawn, and
                    // nothing is re-added or re-laid out.
                    if (this.styleAdapter != null) {
                        styleAdapter.notifyDataSetChanged();
                    }
                    if (this.shortcutAdapter != null) {
                        shortcutAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Replaces the hide posted at the top of this call, leaving one countdown pending.
                resetHideTimer();
                Log.e("Check", "showVolumeUI:Already Created " + rootView.getVisibility());
                // showCount counts calls since the last removeOverlay, which resets it to 0. The
                // creating call makes it 1, so the next call while visible (count 2) only
                // refreshes, and only the third and later calls change the volume.
                if (showCount != 2 && rootView.getVisibility() == View.VISIBLE) {
                    changeVolumes(isChangeVolume);
                }
                if (this.styleAdapter != null) {
                    styleAdapter.notifyDataSetChanged();
                }
                if (this.shortcutAdapter != null) {
                    shortcutAdapter.notifyDataSetChanged();
                }
                // loadPreferences rewrites layoutParams.y and dimAmount, which updateViewLayout
                // below then applies to the shown window.
                loadPreferences();
                this.rootView.setVisibility(View.VISIBLE);
                this.styleRecycler.setVisibility(View.VISIBLE);
                windowManager.updateViewLayout(rootView, layoutParams);
            }

            // Runs after either branch, so the spacing that style 23's toggle adds is taken off on
            // the next show.
            this.styleRecycler.removeItemDecoration(this.spacingDecoration);
        } catch (Exception e) {
            Log.e("Check", e.toString());
        }
    }

    /**
     * Restarts the countdown: removes any pending hideRunnable and posts it again after
     * hideDelaySeconds, e.g. 5 -> 5000 ms.
     */
    public void resetHideTimer() {
        // e.g. 12 seconds gives "12000", parsed as 12000 ms.
        String hideAfter = hideDelaySeconds + "000";
        try {
            // Removing first keeps one pending hide, however often this is called.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, Long.parseLong(hideAfter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int NONE = 0;
    /**
     * Added only by style 23's toggle and removed by that toggle and by showOverlay.
     */
    public SpacingItemDecoration spacingDecoration;

    /**
     * Set in updateShortcuts. onToggle replaces the two shortcut runnables and posts them, and
     * style 23's toggle also posts the style pair.
     */
    public Runnable styleShowRunnable;
    public Runnable shortcutShowRunnable;
    public Runnable styleHideRunnable;
    public Runnable shortcutHideRunnable;

    @Override
    public void onBackButtonPressed() {
        removeOverlay();
    }

    /**
     * Menu and clear presses are ignored.
     */
    @Override
    public void onMenuButtonPressed() {
    }

    @Override
    public void onClearButtonPressed() {
    }

    /**
     * The styleAdapter's listener: the adapter's expand/collapse controls call onToggle with the
     * expanded state from before the click. applyVolumeStyle supplies the body.
     */
    public abstract static class OnToggleListener implements VolumePanelAdapter2.PanelListener {
        /**
         * owner and volumeOverlay hold the same overlay; the body in applyVolumeStyle reads owner.
         */
        public final VolumeOverlay owner;
        public final VolumeOverlay volumeOverlay;

        public OnToggleListener(VolumeOverlay owner) {
            this.owner = owner;
            this.volumeOverlay = owner;
        }

        public abstract void onToggle(boolean isEnabled);
    }
}
