package ads;

/** Stand-in for the ads SDK's clock; nothing reads the time from it, so it declares no member. */
public interface Clock {
}
