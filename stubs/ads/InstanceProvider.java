package ads;

/** Stand-in for the ads SDK's (Dagger) instance provider: always the instance given. */
public class InstanceProvider<T> implements ValueProvider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T provide() {
        return instance;
    }
}
