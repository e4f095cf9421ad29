package app.resources;

/** Resource look-ups: {@code ResourceHelper.DrawableLoader} is {@link app.drawables.DrawableLoader}. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static class DrawableLoader extends app.drawables.DrawableLoader {
    }
}
