package model;

/** Stand-in for WorkManager's work spec: the unit of work, known by its id. */
public class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
