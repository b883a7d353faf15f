package unnamed;

/**
 * Base of the classes that hold the app's data, such as MachineManager.
 */
public class BaseRepository {
}
