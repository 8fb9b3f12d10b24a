package app.model;

public final class DefaultTask extends AdResult {
    public static final DefaultTask INSTANCE = new DefaultTask();
}
