package ads;

/** Stand-in for the ads SDK's signals context that AdLoader holds or passes on. */
public class SignalsContext {
}
