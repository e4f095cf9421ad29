package z;

/** Stand-in for the ads SDK's view finder type that WebViewAdapter takes and does not keep. */
public class ViewFinder {
}
