package adapters;

/** Told of the rows of an ItemAdapter; ExpActivity is one. */
public interface ItemSelectListener {
}
