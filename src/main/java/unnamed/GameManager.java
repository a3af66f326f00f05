package unnamed;

public final class GameManager {
}
