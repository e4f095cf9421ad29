/*
 * Searches for an id only below the root's direct children, never matching the root itself, and a
 * root that is not a ViewGroup always gives null. find and findView forward to that search.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a root view's children and their descendants, or null. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child's findViewById checks the child and its descendants; the first child
            // holding the id wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    public static View find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }
}
