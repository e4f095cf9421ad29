package parts;

/** Stand-in for a library part ViewBindings only holds in a slot; nothing is called on it. */
public class PrimaryPart {
}
