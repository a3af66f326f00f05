package unnamed;

public final class RemoteConfigHolder {
    public final RemoteConfig config = new RemoteConfig();
}
