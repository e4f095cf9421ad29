/*
 * Binds volume and brightness rows into a RecyclerView and styles each row from a numeric style id
 * copied out of ActiveStyle, plus colours, a corner radius and sizes read from UiPrefs once in the
 * constructor. onCreateViewHolder inflates the same layout for every row, and VolumeViewHolder
 * looks up its child views by id. onBindViewHolder then uses the style id, the row position and
 * the compact flag to pick which "more" icon shows and where it sits. It also sizes the card and
 * the icon background, applies tints and corners, and defers seek bar setup to a task posted on
 * the row view. applyMuteIcon and applyUnmuteIcon pick the row icon from the item's name, and
 * updateIconTint recolours a row's icon and text. All of these read the same viewType and settings
 * fields, which are set in the constructor.
 */
package app.touch;

import android.graphics.PorterDuffColorFilter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickActionListener;
import app.listeners.DialogActionListener;
import app.model.ActiveStyle;
import app.model.VolumeItem;
import app.prefs.UiPrefs;
import app.ui2.ActionClickListener;
import app.ui2.TermsClickListener;
import app.util.ItemRefreshTask;
import volumestyles.custom.volumecontrol.R;

/**
 * Styling state lives in public mutable fields. Nothing in this class redraws rows when a field
 * changes, so a changed field only affects rows as they are next bound.
 */
public class VolumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Resolves to "app.touch.VolumeAdapter" and is the log tag used on every bind.
     */
    public final String tag;
    /**
     * Holds the caller's list by reference. getItemCount and onBindViewHolder both read it, so
     * caller edits show up on the next bind, but the adapter gets no notification of them.
     */
    public final List<VolumeItem> items;
    public final int itemLayoutRes;
    /**
     * A snapshot taken at construction. Items added to or removed from items later are not
     * reflected here.
     */
    public final List<VolumeItem> itemsCopy;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter.
     * Constructing the adapter on a thread with no Looper throws.
     */
    public final Handler handler =new Handler();
    public final Context context;
    /**
     * Supplies tintBackground and useCustomCorners, which bind reads on every call, and styleId,
     * which bind reads directly only for the style-3 check.
     */
    public ActiveStyle settings;
    public Runnable updateRunnable;
    public Runnable resetRunnable;
    /**
     * The corner value from prefs is passed straight to setAllCornerSizes and CardView.setRadius,
     * which both take pixels, so it is not converted from dp.
     */
    public  int cardRadius;
    public  int cardColor;
    public  int tintColor;
    /**
     * Holds the single-UI height preference in dp. It is converted to pixels as itemWidthPx in the
     * constructor.
     */
    public  int iconSize;
    public boolean isCompactLayout;
    /**
     * When true, bind calls applyUnmuteIcon for the row icon and skips the icon-background shaping
     * and sizing done in the else branch.
     */
    public boolean muted;
    /**
     * viewType is a copy of settings.styleId taken once. Replacing settings later leaves this copy
     * at the old id, and nearly every branch in this class tests this copy. itemHeightPx and
     * itemWidthPx are the dp preferences converted to whole pixels.
     */
    public int viewType, itemHeightPx, itemWidthPx;
    /**
     * Per-stream levels and brightness, each starting at 10.
     */
    public int ringVolume = 10, callVolume = 10, alarmVolume = 10, musicVolume = 10, notificationVolume = 10, systemVolume = 10, brightness = 10;
   /**
    * Defaults to true. When true, rows use the left, back and up arrow drawables; when false, the
    * right, forward and down ones. For styles 4 and 22 it also decides whether iconMore is hidden.
    */
   public boolean isLayoutRtl= true;

    /**
     * Reads all prefs-derived values before the dp conversions, because those conversions depend
     * on them. Must run on a thread with a Looper because of the handler field initializer.
     */
    @SuppressLint("NotifyDataSetChanged")
    public VolumeAdapter(
            Context context, List<VolumeItem> volumeItems, @LayoutRes int layout,
            boolean isMuted, ActiveStyle style, boolean isCompact,
            RecyclerView recyclerView
    ) {
        this.tag = VolumeAdapter.class.getCanonicalName();
        this.context = context;
        this.items = volumeItems;
        this.itemLayoutRes = layout;
        this.muted = isMuted;
        this.settings = style;
        this.isCompactLayout = isCompact;
        // Copies the list as it stands now, so later changes to items do not reach itemsCopy.
        this.itemsCopy = new ArrayList<>(this.items);
        UiPrefs.isHandleShowType(context);
        this.cardRadius = UiPrefs.getSingleUiCorner(context);
        this.cardColor = UiPrefs.getBackgroundColor(context);
        this.tintColor = UiPrefs.getSeekbarColor(context);
        this.iconSize= UiPrefs.getSingleUiHeight(context);
        int singleUiWidth=UiPrefs.getSingleUiWidth(context);
        // viewType is fixed here from the style passed in. onCreateViewHolder's own viewType
        // parameter does not affect it.
        this.viewType = style.styleId;

        // applyDimension turns dp into pixels using the display density, and the int cast
        // truncates. For example, 45 dp at density 1.5 gives 67.5, stored as 67. itemHeightPx
        // comes from the width preference, and itemWidthPx comes from iconSize, the height
        // preference.
        itemHeightPx=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,singleUiWidth, context.getResources().getDisplayMetrics());
        itemWidthPx=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,iconSize, context.getResources().getDisplayMetrics());


       // Both runnables get this adapter and the same list object passed in. The adapter's own
       // methods only construct and hold them; none of them posts either one.
       this.updateRunnable = new ItemRefreshTask(this, volumeItems);
       this.resetRunnable = new TaskRunnable(this, volumeItems);



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same itemLayoutRes whatever viewType RecyclerView passes in.
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(this.context).inflate(this.itemLayoutRes, parent, false);

        return new VolumeViewHolder(itemView);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast cannot fail for holders made here, because onCreateViewHolder only returns
        // VolumeViewHolder.
        VolumeViewHolder holder = (VolumeViewHolder) viewHolder;
        VolumeItem item = this.items.get(position);
        // Only nameParts[0] is used, as the panel label. "Music Volume" gives "Music". A name with
        // a leading space gives an empty first part, and an empty name still yields one empty
        // element, so index 0 always exists.
        String[] nameParts = item.name.split(" ");
        Log.e(tag, "onBindViewHolder: "+viewType );

        // The card's existing params object is changed in the sizing block below and handed back
        // through setLayoutParams near the end of the method.
        ViewGroup.LayoutParams layoutParams = holder.cardVolume.getLayoutParams();

        // These styles never show the more icon. Because rows are recycled, the icon is hidden
        // explicitly on every bind.
        if (viewType == 8 || viewType == 16 || viewType==17
                || viewType==18 || viewType==21) {
            holder.iconMore.setVisibility(View.GONE);
        } else {
            // Non-compact rows place the more icon by style and position. Compact rows in the else
            // branch always hide it.
            if (!isCompactLayout) {

                // Style 19 puts the more icon and the optional viewSound view on the last row
                // only. Every other row hides both, so a recycled last row does not carry them
                // elsewhere.
                if (viewType == 19) {
                    if (position == this.items.size() - 1) {
                        holder.iconMore.setVisibility(View.VISIBLE);
                        if(holder.viewSound!=null) holder.viewSound.setVisibility(View.VISIBLE);
                        if(isLayoutRtl) holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null));
                           else
                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
                        // A new listener is made on each bind. It receives this adapter and the
                        // holder, so it acts on whichever row the holder currently shows.
                        holder.iconMore.setOnClickListener(new ClickActionListener(this,holder));

                    }else {
                        if(holder.viewSound!=null) holder.viewSound.setVisibility(View.GONE);
                        holder.iconMore.setVisibility(View.GONE);
                    }
                }else if(viewType==6){
                    // Style 6 moves the more icon on the first row. In RTL it is centred on
                    // titleText and the title and name stay visible; otherwise it is centred on
                    // the card and both texts are hidden.
                    if (position == 0) {

                        // The set starts as a copy of the row's current constraints, so only the
                        // iconMore edges changed below differ when it is applied back.
                        ConstraintSet cst = new ConstraintSet();
                        cst.clone(holder.rootLayout);
                        if(isLayoutRtl) {
                            ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null, holder.iconMore, cst, R.id.iconMore, ConstraintSet.TOP);
                            // The old bottom anchor is cleared first so the new TOP and BOTTOM
                            // connections fully replace the previous vertical placement.
                            cst.clear(R.id.iconMore, ConstraintSet.BOTTOM);
                            cst.connect(R.id.iconMore, ConstraintSet.TOP, R.id.titleText, ConstraintSet.TOP, 0);
                            cst.connect(R.id.iconMore, ConstraintSet.BOTTOM, R.id.titleText, ConstraintSet.BOTTOM, 0);
                            holder.titleText.setVisibility(View.VISIBLE);
                            holder.panelName.setVisibility(View.VISIBLE);
                        }else{
                            ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null, holder.iconMore, cst, R.id.iconMore, ConstraintSet.TOP);
                            cst.clear(R.id.iconMore, ConstraintSet.BOTTOM);
                            cst.connect(R.id.iconMore, ConstraintSet.TOP, R.id.cardVolume, ConstraintSet.TOP, 0);
                            cst.connect(R.id.iconMore, ConstraintSet.BOTTOM, R.id.cardVolume, ConstraintSet.BOTTOM, 0);
                            holder.titleText.setVisibility(View.GONE);
                            holder.panelName.setVisibility(View.GONE);
                        }

                // Nothing in the ConstraintSet reaches the layout until applyTo runs. It sits
                // after both branches so either placement is applied.
                cst.applyTo(holder.rootLayout);
                        holder.iconMore.setOnClickListener(new TermsClickListener(this));


                    }  else {
                        // Non-first rows restore panelName to visible, because position 0 in LTR
                        // may have hidden it on a recycled view.
                        holder.titleText.setVisibility(View.GONE);
                        holder.iconMore.setVisibility(View.GONE);
                        holder.panelName.setVisibility(View.VISIBLE);
                    }

                }
                else{

                    // Style 20 shows the more icon on the first and last rows. The first gets a
                    // back or forward arrow with a click listener, the last gets a settings icon
                    // tinted black, and the rest hide it.
                    if(viewType==20) {
                        holder.iconMore.setVisibility(View.VISIBLE);
                        if (position == 0) {
                            // Clears the black filter that a recycled last-row view may still
                            // carry from the branch below. Without this, the first row's arrow
                            // would also show black.
                            holder.iconMore.clearColorFilter();
                            if(isLayoutRtl) holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_arrow_back_24, null));
                               else
                            holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_arrow_forward_24, null));
                            holder.iconMore.setOnClickListener(new DialogActionListener(this,holder));

                        }else if (position == this.items.size() - 1) {
                            holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_settings, null));
                            holder.iconMore.setColorFilter(Color.BLACK);
                        }else{
                            holder.iconMore.setVisibility(View.GONE);
                        }
                    } else if(viewType==15){
                        // Style 15 is handled like style 6, except the icon is anchored to
                        // root_lyt. In RTL the card is re-anchored below the icon; otherwise the
                        // card and the icon both pin to the top of root_lyt.
                        if (position == 0) {
                            ConstraintSet set = new ConstraintSet();
                            set.clone(holder.rootLayout);
                            if (isLayoutRtl) {
                                ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null, holder.iconMore, set, R.id.iconMore, ConstraintSet.TOP);
                                set.clear(R.id.iconMore, ConstraintSet.BOTTOM);
                                set.connect(R.id.iconMore, ConstraintSet.TOP, R.id.root_lyt, ConstraintSet.TOP, 0);

                                // The card's old top anchor is cleared so that it hangs only from
                                // the icon's bottom edge and does not stay tied to its previous
                                // anchor.
                                set.clear(R.id.cardVolume, ConstraintSet.TOP);
                                set.connect(R.id.cardVolume, ConstraintSet.TOP, R.id.iconMore, ConstraintSet.BOTTOM, 0);


                            }else {
                                ImageViewBinder.bindImage(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null, holder.iconMore, set,  R.id.iconMore,ConstraintSet.TOP);
                                set.clear(R.id.iconMore,ConstraintSet.BOTTOM);
                                set.connect(R.id.iconMore,ConstraintSet.TOP, R.id.root_lyt, ConstraintSet.TOP,0);
                                set.connect(R.id.iconMore,ConstraintSet.BOTTOM, R.id.root_lyt, ConstraintSet.BOTTOM,0);
                                set.clear(R.id.cardVolume,ConstraintSet.TOP);
                                set.connect(R.id.cardVolume,ConstraintSet.TOP, R.id.root_lyt, ConstraintSet.TOP,0);
                            }
                            set.applyTo(holder.rootLayout);
                            holder.iconMore.setOnClickListener(new TermsClickListener(this));
                        }else{
                            // The icon is hidden on non-first rows. Constraints changed on a
                            // recycled first-row view are not reset here.
                            holder.iconMore.setVisibility(View.GONE);
                        }
                    }
                    else if(viewType==22){
                        Log.e("TAG", "oppoStyle: ");
                        // Style 22 hides the more icon on all rows in RTL. In LTR only the first
                        // row shows it, and viewSound is hidden on non-first rows in both cases.
                        if(isLayoutRtl){
                            holder.iconMore.setVisibility(View.GONE);
                            if (holder.viewSound != null) holder.viewSound.setVisibility(View.GONE);
                        }else{
                            if(position==0){
                                holder.iconMore.setVisibility(View.VISIBLE);

                            }else{
                                holder.iconMore.setVisibility(View.GONE);
                                if (holder.viewSound != null) holder.viewSound.setVisibility(View.GONE);
                            }

                        }
                    }
                    else{
                        // The fallback for the remaining non-compact styles shows the more icon
                        // only on the first row. Style 7 also shows its single-shortcut icon
                        // there.
                        if (position == 0) {

                            if (viewType == 7 && holder.iconSingleShortcut != null) holder.iconSingleShortcut.setVisibility(View.VISIBLE);

                            // Style 4 in RTL is the one case in this group where the first row
                            // also hides the more icon.
                            if (viewType == 4  && isLayoutRtl){
                                holder.iconMore.setVisibility(View.GONE);
                            }else{
                                holder.iconMore.setVisibility(View.VISIBLE);
                                // The drawable depends on the style, with a default of a left or
                                // right chevron by direction. Style 17 cannot reach this switch,
                                // because the earlier check sends it to the hidden branch.
                                switch (viewType) {
                                    case 1:
                                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_vert_24, null));
                                        break;
                                    case 17:
                                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_vert_24, null));
                                        break;
                                    case 4:
                                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                                        break;
                                    case 11:
                                    case 13:
                                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                                        break;
                                    case 12:
                                        if(isLayoutRtl) holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_arrow_back_24, null));
                                          else  holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_arrow_forward_24, null));
                                        break;
                                    case 10:
                                        if(isLayoutRtl) holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_double_arrow_left, null));
                                         else   holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_double_arrow_right, null));
                                        break;
                                    case 6:
                                    case 15:
                                        if(isLayoutRtl) holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_up_24, null));
                                          else   holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_down_24, null));
                                        break;
                                    case 23:
                                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_more_horiz_24, null));
                                        break;
                                    default:
                                        if(isLayoutRtl)
                                            holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_left_24, null));
                                        else
                                        holder.iconMore.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_baseline_keyboard_arrow_right_24, null));
                                        break;
                                }

                                holder.iconMore.setOnClickListener(new ActionClickListener(this, holder));


                            }

                        }
                        else {

                            // Non-first rows undo what position 0 may have shown on a recycled
                            // view: the shortcut icon, viewSound and the more icon.
                            if (viewType == 7 && holder.iconSingleShortcut != null) holder.iconSingleShortcut.setVisibility(View.GONE);
                            if (holder.viewSound != null) holder.viewSound.setVisibility(View.GONE);

                            holder.iconMore.setVisibility(View.GONE);

                        }
                    }
                }

            }else{
                // In compact mode, only style 7's first row shows the shortcut icon and only style
                // 6's first row shows the title. Both views are null-checked because some layouts
                // omit them.
                if(viewType==7 && position== 0){
                    if( holder.iconSingleShortcut!=null) holder.iconSingleShortcut.setVisibility(View.VISIBLE);
                }else{
                    if (holder.iconSingleShortcut != null) holder.iconSingleShortcut.setVisibility(View.GONE);
                }
                if(viewType==6 && position==0){
                    if(holder.titleText!=null) holder.titleText.setVisibility(View.VISIBLE);
                }else{
                    if(holder.titleText!=null)holder.titleText.setVisibility(View.GONE);
                }
                holder.iconMore.setVisibility(View.GONE);
            }


        }

        // muted decides which icon source runs. When it is true, applyUnmuteIcon picks the icon
        // and the shaping and sizing of the else branch are skipped.
        if (this.muted) {
            applyUnmuteIcon(holder, item.name);
        } else {
            // The separate shape background view is hidden whenever the row is not muted.
            holder.iconShapeBg.setVisibility(View.GONE);

            // Styles 6 and 7 keep the icon shape from their layout. Every other style gets uniform
            // corners: 20 px by default, or cardRadius when the style asks for custom corners.
            if(viewType!=6 && viewType!=7) {

                ShapeAppearanceModel.Builder shapeModel;
                if(!settings.useCustomCorners){
                    // The builder is made from the icon's current shape model. Only the corner
                    // sizes are then overridden before it is built and set back.
                    shapeModel = BuilderFactory.create(holder.iconMore.getShapeAppearanceModel(), holder.iconMore.getShapeAppearanceModel()).setAllCornerSizes(20);
                }else{
                     shapeModel = BuilderFactory.create(holder.iconMore.getShapeAppearanceModel(), holder.iconMore.getShapeAppearanceModel()).setAllCornerSizes(this.cardRadius);
                }
                ShapeAppearanceModel shapeAppearanceModel = shapeModel.build();
                holder.iconMore.setShapeAppearanceModel(shapeAppearanceModel);
                if (settings.tintBackground) {
                    holder.iconMore.setBackgroundTintList(ColorStateList.valueOf(this.tintColor));
                }
            }

                 // Style 20 keeps the icon's layout size. Compact rows and style 7 are also left
                 // alone, because neither assignment below applies to them.
                 if(viewType != 20 ) {
                     ViewGroup.LayoutParams bgParams = holder.iconMore.getLayoutParams();
                     if (!isCompactLayout) {
                         if (viewType == 14) {
                             // With itemHeightPx of 60, style 14 gets a 55 px tall by 60 px wide
                             // icon background, while other styles get 53 by 53.
                             bgParams.height = itemHeightPx - 5;
                             bgParams.width =itemHeightPx;
                         } else if (viewType != 7) {
                             bgParams.height = itemHeightPx - 7;
                             bgParams.width = itemHeightPx - 7;
                         }

                     }
                 }


        }


        // Styles 6, 15 and 16 size the card as itemHeightPx tall by itemWidthPx wide. Every other
        // style uses the reverse, itemWidthPx by itemHeightPx, unless a special case below
        // applies.
        if( viewType==6 || viewType==15 || viewType==16) {

            layoutParams.height = itemHeightPx;
              layoutParams.width=itemWidthPx;
        }else{
           // This worked example uses itemHeightPx 60 and itemWidthPx 40. For style 14's first
           // row, the card is 100 px tall when not compact and 40 px when compact, and 60 px wide
           // in both cases.
           if(viewType==14 && position==0) {
               if(!isCompactLayout)
                layoutParams.height = itemHeightPx+itemWidthPx;
               else layoutParams.height = itemWidthPx;
               layoutParams.width=itemHeightPx;
           }else if(viewType==7 && position==0 ) {
               if(isCompactLayout)
                 layoutParams.height = itemWidthPx+64;
               else
               layoutParams.height = itemHeightPx+32+itemWidthPx;
               layoutParams.width=itemHeightPx;
           }else if(viewType==23){
               layoutParams.height=itemWidthPx;
               layoutParams.width=itemHeightPx+24;
           }
           else{
               layoutParams.height=itemWidthPx;
               layoutParams.width=itemHeightPx;
           }
        }


            // Tinting runs only when the style asks for it. If it is off, the thumb, card and
            // progress colours stay as the layout defines them.
            if(settings.tintBackground) {

                SeekBar progress = holder.seekBar;
                Drawable thumbDrawable = progress.getThumb();
                if (thumbDrawable != null) {
                    // SRC_IN keeps the thumb's own shape and alpha and replaces its colour with
                    // tintColor. The thumb is set again so the seek bar picks up the filtered
                    // drawable.
                    thumbDrawable.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN);// Set the desired thumb color
                    progress.setThumb(thumbDrawable);
                }

                // Style 13 keeps the card background from its layout. All other styles get
                // cardColor both as the card colour and as the background tint.
                if(viewType!=13) {
                    holder.cardVolume.setCardBackgroundColor(this.cardColor);
                    holder.cardVolume.setBackgroundTintList(ColorStateList.valueOf(this.cardColor));
                }

                // This reads styleId straight from settings, not the viewType copy. It also tints
                // the icon background on muted rows, which the shaping block above skips.
                if (settings.styleId == 3) {
                    holder.iconMore.setBackgroundTintList(ColorStateList.valueOf(this.tintColor));
                }

                // The progress drawable must be a LayerDrawable whose progress and
                // secondaryProgress layers are ScaleDrawables and whose background layer is a
                // GradientDrawable.
                try {

                    LayerDrawable progressDrawable = (LayerDrawable) holder.seekBar.getProgressDrawable();
                    ScaleDrawable layerDrawableS = (ScaleDrawable) progressDrawable
                            .findDrawableByLayerId(R.id.progress);
                    ScaleDrawable layerDrawableSecondary = (ScaleDrawable) progressDrawable
                            .findDrawableByLayerId(R.id.secondaryProgress);
                    GradientDrawable backgroundGradient = (GradientDrawable) progressDrawable
                            .findDrawableByLayerId(R.id.background);
                    PorterDuffColorFilter highlightTint = new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
                    PorterDuffColorFilter secondProgressTint = new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
                    // mutate() gives each layer its own state, so its colour filter does not
                    // spread to other seek bars that share the same drawable resource.
                    layerDrawableSecondary.mutate().setColorFilter(secondProgressTint);
                    layerDrawableS.mutate().setColorFilter(highlightTint);
                    backgroundGradient.setColor(ContextCompat.getColor(this.context, R.color.bluish_grey_dark));
                    holder.seekBar.setProgressDrawable(progressDrawable);

                } catch (Exception e) {
                    // A cast failure, or a missing layer id causing a null dereference, ends up
                    // here. The row then keeps whatever tints were applied before the failing
                    // step.
                    Log.e("TAG", "onBindViewHolder: " + e.getMessage());
                }
            }

        // Style 6 keeps its layout's card radius. Every other style applies cardRadius as a pixel
        // radius, but only when custom corners are on.
        if(viewType!=6 ) if (settings.useCustomCorners)
            holder.cardVolume.setRadius(cardRadius);


          // setLayoutParams hands the changed params back and requests a new layout, so the card
          // sizes chosen above take effect.
          holder.cardVolume.setLayoutParams(layoutParams);
          holder.panelName.setText(nameParts[0]);

        // A single shared listener instance serves every row's seek bar, so it must not hold
        // per-row state.
        holder.seekBar.setOnTouchListener(ParentTouchListener.INSTANCE);
        // Seek bar setup is deferred to a task posted on the row view, so it runs after this bind
        // returns. The item and position are captured as they are at bind time.
        holder.itemView.post(new SeekBarSetupTask(this, holder, item, position));

    }

    @Override
    public int getItemCount() {
        // The count comes from the live list, not from the construction-time snapshot.
        return this.items.size();
    }

    /**
     * Only styles 0, 2, 3, 4, 9, 18, 21 and 23 are recoloured; others are left alone. Without
     * background tinting, only styles 2, 3 and 18 change. With it, the icon and percent text take
     * tintColor when selected and cardColor otherwise, and the more icon always takes cardColor.
     */
    public final void updateIconTint(VolumeViewHolder holder, int color, boolean selected) {

        if(viewType== 0 || viewType == 9 || viewType==18  || viewType==21|| viewType ==23 || viewType==2||viewType==3||viewType==4) {
            if(!settings.tintBackground) {
                if(viewType!=0 && viewType!=4 && viewType!=9 && viewType!=21 && viewType!=23) {

                    // When style 2 is selected, both the icon and the more icon get colorPrimary.
                    // When it is not selected, only the icon takes the passed colour, so the more
                    // icon keeps its earlier tint.
                    if(viewType==2) {
                        if (selected) {
                            holder.iconImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context,R.color.colorPrimary)));
                            holder.iconMore.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context,R.color.colorPrimary)));

                        } else {
                            holder.iconImage.setImageTintList(ColorStateList.valueOf(color));
                        }
                    }else {
                        holder.iconImage.setImageTintList(ColorStateList.valueOf(color));
                        holder.percentText.setTextColor(color);
                        // Style 3 stops after tinting the icon and percent text, so its more icon
                        // keeps its tint. Style 18 goes on to tint the more icon as well.
                        if(viewType==3) return;
                        holder.iconMore.setImageTintList(ColorStateList.valueOf(color));
                    }
                }
            } else {
                if (selected) {
                    holder.iconImage.setImageTintList(ColorStateList.valueOf(this.tintColor));
                    holder.percentText.setTextColor( this.tintColor);

                } else {
                    holder.iconImage.setImageTintList(ColorStateList.valueOf(this.cardColor));
                    holder.percentText.setTextColor( this.cardColor);
                }
                holder.iconMore.setImageTintList(ColorStateList.valueOf(this.cardColor));


            }
        }

        // This runs after the block above, so for style 23 it overrides any icon tint set there.
        // For example, with tintBackground on and selected true, the icon ends up white while the
        // percent text stays tintColor.
        if(viewType==23){
            if (selected) {
                holder.iconImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.white)));
            } else {
                holder.iconImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.light_grey)));
            }
        }



    }

    /**
     * Sets the muted icon for the row's item name. One group of styles uses the filled set,
     * another group uses the hollow set, and any style not listed leaves the icon unchanged.
     */
    public final void applyMuteIcon(VolumeViewHolder holder, String name) {
        switch (viewType) {
            case 1:
            case 0:
            case 4:
            case 6:
            case 9:
            case 10:
            case 16:
            case 15:
            case 21:
            case 23:
            case 22:
                // Names are matched exactly, including case and spacing. A name not listed falls
                // through and leaves the current icon in place.
                switch (name) {
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_mute, null));
                        break;
                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_system_mute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_notification_mute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_ring_mute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_call_mute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filledl_alarm_mute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_min, null));
                        break;
                }
                break;
            case 2:
            case 5:
            case 8:
            case 17:
            case 11:
            case 3:
            case 12:
            case 18:
            case 20:
            case 7:
            case 14:
            case 19:
                switch (name) {
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_music_single_mute, null));
                        break;
                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_mute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_mute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_mute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_mute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_mute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_min, null));
                        break;
                }
                break;

        }

        // Style 13 is in neither list above, so its row icon is not changed. It only gets a
        // rotated drawable placed inside the seek bar thumb.
        if(viewType==13) {
            Drawable drawable = null;
            switch (name) {
                case "Music Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_mute_rotated, null);
                    break;
                case "System Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_mute_rotated, null);
                    break;
                case "Notification Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_mute_rotated, null);
                    break;
                case "Ring Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_mute_rotated, null);
                    break;
                case "Call Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_mute_rotated, null);
                    break;
                case "Alarm Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_mute_rotated, null);
                    break;
                case "Brightness":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_min_rotated, null);
                    break;
                // An unknown name returns before setThumbIcon runs, so the thumb keeps its
                // previous icon and null is never set into the layer.
                default:
                    return;
            }
            setThumbIcon(drawable, holder);
        }
    }

    /**
     * This mirrors applyMuteIcon with the unmuted and maximum-brightness drawables. Here style 13
     * is in the hollow group, so it gets both the row icon and the rotated thumb icon.
     */
    public final void applyUnmuteIcon(VolumeViewHolder holder, String name) {
        switch (viewType) {
             case 1:
            case 0:
            case 4:
            case 6:
            case 9:
            case 10:
            case 16:
            case 15:
            case 21:
            case 22:
            case 23:
                switch (name) {
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_unmute, null));
                        break;
                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_system_unmute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_notification_unmute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_ring_unmute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_call_unmute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_filled_alarm_unmute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_max, null));
                        break;
                }
                break;
            case 2:
            case 5:
            case 8:
            case 17:
            case 11:
            case 3:
            case 12:
            case 18:
            case 13:
            case 20:
            case 7:
            case 14:
            case 19:
                switch (name) {
                    case "Music Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_music_single_unmute, null));
                        break;
                    case "System Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_unmute, null));
                        break;
                    case "Notification Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_unmute, null));
                        break;
                    case "Ring Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_unmute, null));
                        break;
                    case "Call Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_unmute, null));
                        break;
                    case "Alarm Volume":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_unmute, null));
                        break;
                    case "Brightness":
                        holder.iconImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_max, null));
                        break;
                }
                break;

        }

        // The rotated unmute drawable replaces the thumb icon layer. An unrecognised name returns
        // early and leaves the thumb untouched.
        if(viewType==13) {
            Drawable drawable = null;
            switch (name) {
                case "Music Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_music_unmute_rotated, null);
                    break;
                case "System Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_system_unmute_rotated, null);
                    break;
                case "Notification Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_notification_unmute_rotated, null);
                    break;
                case "Ring Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_ring_unmute_rotated, null);
                    break;
                case "Call Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_call_unmute_rotated, null);
                    break;
                case "Alarm Volume":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_alarm_unmute_rotated, null);
                    break;
                case "Brightness":
                    drawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hollow_brightness_max_rotated, null);
                    break;
                default:
                    return;
            }
            setThumbIcon(drawable, holder);
        }
    }

    /**
     * The thumb must be a LayerDrawable containing a layer with id R.id.icon; any other thumb type
     * makes the cast throw. The icon layer is swapped, then layer index 0 is resized.
     */
    public final void setThumbIcon(Drawable drawable, VolumeViewHolder holder) {
        LayerDrawable layerDrawable = (LayerDrawable) holder.seekBar.getThumb();
        layerDrawable.setDrawableByLayerId(R.id.icon, drawable);
        // Layer 0 becomes a square 15 px smaller than itemHeightPx on each side. For example,
        // itemHeightPx 60 gives 45 by 45.
        layerDrawable.setLayerSize(0,itemHeightPx-15,itemHeightPx-15 );
        // The thumb is set back so the seek bar re-measures it after the layer change. The zero
        // offset then lets the thumb sit flush with the track ends.
        holder.seekBar.setThumb(layerDrawable);
        holder.seekBar.setThumbOffset(0);
    }

    /**
     * Caches every child view the adapter touches, so binds avoid repeated id lookups. Any view
     * missing from the inflated layout is null.
     */
    public static class VolumeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public SeekBar seekBar;
        public CardView cardVolume;
        public ImageView iconImage;
        public ShapeableImageView iconMore;
        public ShapeableImageView iconShapeBg;
        public ShapeableImageView iconSingleShortcut;
        public FrameLayout bgShapeFrame;
        public TextView panelName, percentText, titleText;
        public View viewSound;

        /**
         * findViewById returns null for ids the layout lacks. Bind null-checks only viewSound,
         * iconSingleShortcut and, in compact mode, titleText; the other views are used without
         * checks and must exist in the layout.
         */
        public VolumeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.root_lyt);
            this.seekBar = itemView.findViewById(R.id.seekBar);
            this.cardVolume = itemView.findViewById(R.id.cardVolume);
            this.iconImage = itemView.findViewById(R.id.iconImage);
            this.iconMore = itemView.findViewById(R.id.iconMore);
            this.iconShapeBg = itemView.findViewById(R.id.iconShapeBg);
            this.iconSingleShortcut = itemView.findViewById(R.id.iconSingleShortcut);
            this.bgShapeFrame = itemView.findViewById(R.id.bgShapeFrame);
            this.panelName = itemView.findViewById(R.id.panelName);
            this.percentText = itemView.findViewById(R.id.textPercent);
            this.titleText = itemView.findViewById(R.id.titleText);
            this.viewSound = itemView.findViewById(R.id.viewSound);
        }
    }



}
