package n4;

/** Stand-in for the ads SDK's (Dagger) provider: a() supplies the value. */
public interface en1<T> {
    T a();
}
