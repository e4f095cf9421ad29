/*
 * A named stream panel stored by PanelStore, which matches panels by name.
 */
package app.model;

/** One stream panel of the volume panel, named by its stream, e.g. "Music Volume" or "Brightness". */
public class VolumeItem {
    public String name;

    public VolumeItem(String name) {
        this.name = name;
    }
}
