package ads;

/** Stand-in for the ads SDK's request builder that AdLoader holds or passes on. */
public class RequestBuilder {
}
