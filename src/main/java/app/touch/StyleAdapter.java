/*
 * Shows the list of panel styles in a RecyclerView. Each row gets the style's name, a preview
 * drawable chosen from its styleId, and a selection frame that is visible only when the row's name
 * matches the stored selection. The selection is read once from UiPrefs in the constructor and
 * kept in selectedStyle, which ItemClickListener later updates and uses to refresh rows. Rows are
 * inflated from item_view_style and wrapped in a binding whose views are looked up one by one,
 * throwing if any is absent. Each bind attaches a fresh ItemClickListener to the row.
 */
package app.touch;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.ActiveStyle;
import app.prefs.UiPrefs;
import views.ViewFinder;
import viewbinding.ItemViewStyleBinding;

import volumestyles.custom.volumecontrol.R;

/**
 * This is a raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts
 * it; only holders made by onCreateViewHolder are valid there.
 */
public class StyleAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * ItemClickListener casts this to StylesCallbackHolder. The constructor does not set it, so it
     * must be assigned before any row is tapped.
     */
    public ItemCallback callback;

    /**
     * Positions passed to onBindViewHolder index straight into this list.
     */
    public ArrayList<ActiveStyle> styles;

    /**
     * Loaded at construction and compared by name on every bind; ItemClickListener also writes the
     * tapped position into its styleId.
     */
    public ActiveStyle selectedStyle;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StyleAdapter.StyleViewHolder holder = (StyleAdapter.StyleViewHolder) viewHolder;
        // get throws IndexOutOfBoundsException if the list shrank without a matching notify call.
        ActiveStyle data = styles.get(position);

        ItemViewStyleBinding binding = holder.binding;
        TextView text = (TextView) binding.styleName;
        text.setText(data.name);

        ImageView icon;
        Resources resources;
        int drawableId;
        // Every branch resolves the same icon view and resources; only drawableId differs. Ids 1
        // to 14 and 16 to 18 use the design drawable with the same number, 15 uses design_19, and
        // 19 to 23 use the drawables numbered 20 to 24. Any other id, including 0 and negative
        // values, shows design_0.
        switch (data.styleId) {
            case 1:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_1;
                break;
            case 2:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_2;
                break;
            case 3:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_3;
                break;
            case 4:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_4;
                break;
            case 5:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_5;
                break;
            case 6:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_6;
                break;
            case 7:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_7;
                break;
            case 8:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_8;
                break;
            case 9:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_9;
                break;
            case 10:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_10;
                break;
            case 11:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_11;
                break;
            case 12:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_12;
                break;
            case 13:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_13;
                break;
            case 14:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_14;
                break;

            case 15:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_19;
                break;
            case 16:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_16;
                break;
            case 17:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_17;
                break;
            case 18:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_18;
                break;
            case 19:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_20_vivo_funtouch_os;
                break;
            case 20:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_21_oxygen_os;
                break;
            case 21:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_22_color_os;
                break;
            case 22:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_23_oppo;
                break;
            case 23:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_24_redmi;
                break;
            default:
                binding = holder.binding;
                icon = (ImageView) binding.iconStyle;
                resources = this.context.getResources();
                drawableId = R.drawable.design_0;
        }

        // Passing a null theme loads the drawable without resolving any theme attributes.
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, (Resources.Theme) null);
        icon.setImageDrawable(drawable);

        // Matching is by name, not by id or position, so two entries that share a name would both
        // show the frame. The GONE branch matters because holders are recycled and could keep a
        // frame that was visible from an earlier bind.
        if (selectedStyle.name.equals(data.name))
            ((FrameLayout) holder.binding.frameSelected).setVisibility(View.VISIBLE);
        else
            ((FrameLayout) holder.binding.frameSelected).setVisibility(View.GONE);

        // A new listener replaces the old one on every bind, so the captured position and style
        // always match the latest bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, data, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself and the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_style, parent, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first view that is absent. For example, if cardBrightness is found but frameSelected is
        // not, the message names frameSelected.
        int missingId = R.id.cardBrightness;
        CardView card = (CardView) ViewFinder.findView(view, R.id.cardBrightness);
        if (card != null) {
            missingId = R.id.frameSelected;
            FrameLayout frame = (FrameLayout) ViewFinder.findView(view, R.id.frameSelected);
            if (frame != null) {
                missingId = R.id.iconStyle;
                ImageView iconView = (ImageView) ViewFinder.findView(view, R.id.iconStyle);
                if (iconView != null) {
                    missingId = R.id.lytBrightness;
                    ConstraintLayout layout = (ConstraintLayout) ViewFinder.findView(view, R.id.lytBrightness);
                    if (layout != null) {
                        missingId = R.id.styleName;
                        TextView nameView = (TextView) ViewFinder.findView(view, R.id.styleName);
                        if (nameView != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // element must be that type.
                            ItemViewStyleBinding binding = new ItemViewStyleBinding((ConstraintLayout) view, card, frame, iconView, layout, nameView);
                            return new StyleAdapter.StyleViewHolder(binding);
                        }
                    }
                }
            }
        }

        // getResourceName turns the int id into its readable "package:type/name" form for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // The count follows the list directly, so additions to it show up once the adapter is
        // notified.
        return this.styles.size();
    }

    public StyleAdapter(ArrayList<ActiveStyle> list, Context context) {
        // The list is kept by reference, so later changes by the caller show up in the count and the binds.
        this.styles = list;
        this.context = context;
        // The selection is read from preferences only here; later preference changes are not seen
        // unless this field is replaced.
        this.selectedStyle = UiPrefs.getActiveShape(context);
    }

    public interface ItemCallback {
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class StyleViewHolder extends RecyclerView.ViewHolder {
        public ItemViewStyleBinding binding;

        public StyleViewHolder(ItemViewStyleBinding binding) {
            // The binding's root becomes itemView, which is the view that receives the click
            // listener on bind.
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
