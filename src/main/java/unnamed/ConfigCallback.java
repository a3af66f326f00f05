package unnamed;

public interface ConfigCallback {
    void onLoaded(String url);
}
