package n4;

/** Stand-in for the ads SDK's request parcel that q1_2 holds. */
public class d40 {
}
