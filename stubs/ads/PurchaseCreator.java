package ads;

/** Stand-in for the ads SDK's in-app purchase creator that AdLoader holds. */
public class PurchaseCreator {
}
