package resources;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Stand-in under the name AdLoader imports for Material's MaterialAttributes (served). */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    public static int resolveOrThrow(Context context, int attributeResId, String errorMessageComponent) {
        return MaterialAttributes.resolveOrThrow(context, attributeResId, errorMessageComponent);
    }
}
