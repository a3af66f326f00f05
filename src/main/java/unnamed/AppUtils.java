package unnamed;

public final class AppUtils {

    // the page the web view started on, loaded again by back when there is no history
    public static String startUrl;

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
