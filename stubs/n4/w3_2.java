package n4;

/** Stand-in for the ads SDK's request error listener. */
public interface w3_2 {
}
