package ads;

/** Stand-in for the ads SDK's mediation adapter factory that AdLoader holds or passes on. */
public class AdapterFactory {
}
