package unnamed;

public final class ContextSupport {
    public static final Object lock = new Object();
}
