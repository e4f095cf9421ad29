package n4;

/** Stand-in for the ads SDK's request info source: the parts DeferredTask reads from g to m. */
public class q20 {
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
}
