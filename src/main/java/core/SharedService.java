package core;

/** One instance for the whole process. */
public final class SharedService {
  private static final SharedService INSTANCE = new SharedService();

  private SharedService() {}

  public static SharedService getInstance() {
    return INSTANCE;
  }
}
