package solver;

/** Stand-in for the ConstraintLayout solver's variable; the solver cache only makes room for them. */
public class Variable {
}
