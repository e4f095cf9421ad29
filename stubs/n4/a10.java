package n4;

/** Stand-in for the ads SDK's parsed ad response part that ws0 is made from. */
public class a10 {
}
