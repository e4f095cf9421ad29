package ads;

/** Stand-in for the ads SDK's clock. */
public interface Clock {
    long currentTimeMillis();
}
