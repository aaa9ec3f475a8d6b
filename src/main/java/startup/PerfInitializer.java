package startup;

/**
 * Starts performance monitoring and calls back once it is set up.
 */
public interface PerfInitializer {
    interface InitCallback {
        void onInit();
    }
}
