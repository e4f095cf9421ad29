package ads;

/** Stand-in for the ads SDK's response parser that AdLoader holds or passes on. */
public class ResponseParser {
}
