package app.model;

public final class EmptyTask extends AdResult {
    public static final EmptyTask INSTANCE = new EmptyTask();
}
