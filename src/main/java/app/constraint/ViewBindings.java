/*
 * Holds four untyped slots whose meaning depends on the constructor: trackers, remote service
 * parts, views of a bound layout, or pools and maps chosen by kind. The static bind and inflate
 * methods look up each required child view in turn and throw a NullPointerException naming the
 * first id not found. Some layouts have a single container, and then the root view goes into two
 * slots. In the kind 3 form, slotA pools ArrayLists for loadList and saveList, and slotB maps each
 * node to its list of dependencies, which addNode registers and visit orders. getInstance keeps
 * one shared instance of the tracker form.
 */
package app.constraint;

import android.content.ComponentName;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pools;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;

import bindings.DrawerContentBinding;
import viewbinding.MainBinding;

import executors.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;

import parts.PrimaryPart;
import parts.SecondaryPart;

import remote.RemoteCallback;
import remote.RemoteService;

import volumestyles.custom.volumecontrol.R;

import views.ViewFinder;

public class ViewBindings {
    public static ViewBindings instance;

    public Object slotA;
    public Object slotB;
    public Object slotC;
    public Object slotD;

    /**
     * slotA gets a fresh Object, distinct for each instance.
     */
    public ViewBindings(RemoteService service, RemoteCallback callback, ComponentName componentName) {
        this.slotA = new Object();
        this.slotB = service;
        this.slotC = callback;
        this.slotD = componentName;
    }

    /**
     * All four trackers share the application context and the executor.
     */
    public ViewBindings(Context context, TaskExecutor taskExecutor) {
        Context applicationContext = context.getApplicationContext();
        this.slotA = new SystemTracker(applicationContext, taskExecutor);
        this.slotB = new DeviceTracker(applicationContext, taskExecutor);
        this.slotC = new ConstraintHelper(applicationContext, taskExecutor);
        this.slotD = new ResourceTracker(applicationContext, taskExecutor);
    }

    public ViewBindings(CardView cardView, RecyclerView recyclerView, TemplateView templateView, CardView cardView2) {
        this.slotA = cardView;
        this.slotB = recyclerView;
        this.slotC = templateView;
        this.slotD = cardView2;
    }

    public ViewBindings(MotionLayout motionLayout, ImageView imageView, ImageFilterView imageFilterView, MotionLayout motionLayout2) {
        this.slotA = motionLayout;
        this.slotB = imageView;
        this.slotC = imageFilterView;
        this.slotD = motionLayout2;
    }

    public ViewBindings(MotionLayout motionLayout, ImageView imageView, ImageView imageView2, MotionLayout motionLayout2) {
        this.slotA = motionLayout;
        this.slotB = imageView;
        this.slotC = imageView2;
        this.slotD = motionLayout2;
    }

    public ViewBindings(ConstraintLayout constraintLayout, CheckBox checkBox, ImageView imageView, TextView textView) {
        this.slotA = constraintLayout;
        this.slotB = checkBox;
        this.slotC = imageView;
        this.slotD = textView;
    }

    /**
     * The drawer layout fills both the first and the last slot.
     */
    public ViewBindings(DrawerLayout drawerLayout, MainBinding mainBinding, DrawerContentBinding drawerContentBinding, DrawerLayout drawerLayout2) {
        this.slotA = drawerLayout;
        this.slotB = mainBinding;
        this.slotC = drawerContentBinding;
        this.slotD = drawerLayout2;
    }

    public ViewBindings(PrimaryPart primary, PrimaryPart primary2, SecondaryPart secondary, SecondaryPart secondary2) {
        this.slotA = primary;
        this.slotB = primary2;
        this.slotC = secondary;
        this.slotD = secondary2;
    }

    /**
     * Kind 3 builds the graph state used by addNode, visit and the list pool. Kind 4 builds maps.
     * Any other kind builds three pools of 256 and a 32-slot SolverVariable array.
     */
    public ViewBindings(int kind) {
        switch (kind) {
            case 3:
                // A pool of up to 10 lists for loadList and saveList; visit reads slotB's values
                // as ArrayLists of dependencies.
                this.slotA = new Pools.SimplePool(10);
                this.slotB = new SimpleArrayMap();
                this.slotC = new ArrayList();
                this.slotD = new HashSet();
                break;
            case 4:
                this.slotA = new ArrayMap();
                this.slotB = new SparseArray();
                this.slotC = new LongSparseArray(10);
                this.slotD = new ArrayMap();
                break;
            default:
                this.slotA = new Pools.SimplePool(256);
                this.slotB = new Pools.SimplePool(256);
                this.slotC = new Pools.SimplePool(256);
                // The array starts with all 32 entries null.
                this.slotD = new SolverVariable[32];
                break;
        }
    }

    public static ViewBindings bindSingle(View view) {
        // viewId always holds the id looked up last, so the exception names the view that was
        // missing; the root must itself be a MotionLayout or the cast fails.
        int viewId = R.id.iconColorOsSingleShortcut;
        ImageView imageView = (ImageView) ViewFinder.find(view, R.id.iconColorOsSingleShortcut);
        if (imageView != null) {
            viewId = R.id.iconMoreColorOs;
            ImageView imageView2 = (ImageView) ViewFinder.find(view, R.id.iconMoreColorOs);
            if (imageView2 != null) {
                MotionLayout motionLayout = (MotionLayout) view;
                return new ViewBindings(motionLayout, imageView, imageView2, motionLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ViewBindings bindWindow10(View view) {
        int viewId = R.id.extraSettingsIconWindow10;
        ImageView imageView = (ImageView) ViewFinder.find(view, R.id.extraSettingsIconWindow10);
        if (imageView != null) {
            viewId = R.id.iconMoreExtraWindow10;
            ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.find(view, R.id.iconMoreExtraWindow10);
            if (imageFilterView != null) {
                MotionLayout motionLayout = (MotionLayout) view;
                return new ViewBindings(motionLayout, imageView, imageFilterView, motionLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public void addNode(Object obj) {
        // Only absent nodes are added, so a node already mapped to a dependency list keeps that
        // list instead of being reset to null.
        if (((SimpleArrayMap) this.slotB).indexOfKey(obj) < 0) {
            ((SimpleArrayMap) this.slotB).put(obj, null);
        }
    }

    public ArrayList loadList() {
        ArrayList arrayList = (ArrayList) ((Pools.SimplePool) this.slotA).acquire();
        // An empty pool yields a new list.
        return arrayList == null ? new ArrayList() : arrayList;
    }

    public void saveList(ArrayList arrayList) {
        // Clearing first means the next loadList returns an empty list; when the pool already
        // holds 10 lists, this one is simply not kept.
        arrayList.clear();
        ((Pools.SimplePool) this.slotA).release(arrayList);
    }

    public static synchronized ViewBindings getInstance(Context context, TaskExecutor taskExecutor) {
        // Only the first call's context and executor are used, and later arguments are ignored.
        if (instance == null) {
            instance = new ViewBindings(context, taskExecutor);
        }
        return instance;
    }

    /**
     * A depth-first walk that appends a node after all its dependencies: arrayList holds finished
     * nodes in order, and hashSet holds the nodes on the current path. With A depending on B and B
     * on C, visit(A) yields [C, B, A]. Nodes without a list in slotB are leaves, and a node that
     * is already finished returns at once.
     */
    public void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (!arrayList.contains(obj)) {
            if (!hashSet.contains(obj)) {
                hashSet.add(obj);
                ArrayList arrayList2 = (ArrayList) ((SimpleArrayMap) this.slotB).getOrDefault(obj, null);
                if (arrayList2 != null) {
                    int size = arrayList2.size();
                    for (int index = 0; index < size; index++) {
                        visit(arrayList2.get(index), arrayList, hashSet);
                    }
                }
                hashSet.remove(obj);
                arrayList.add(obj);
                return;
            }
            // Meeting a node that is still on the current path means the walk reached it again
            // through its own dependencies.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    public static ViewBindings inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false returns the item root rather than the parent, so the lookups and
        // the ConstraintLayout cast apply to it; addView attaches it when asked.
        View inflate = layoutInflater.inflate(R.layout.item_view_create_shortcut, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int viewId = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewFinder.find(inflate, R.id.checkbox);
        if (checkBox != null) {
            viewId = R.id.iconShortcut;
            ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.iconShortcut);
            if (imageView != null) {
                viewId = R.id.styleName;
                TextView textView = (TextView) ViewFinder.find(inflate, R.id.styleName);
                if (textView != null) {
                    return new ViewBindings((ConstraintLayout) inflate, checkBox, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
