package cpu;

abstract class CpuInfo {

    /**
     * The value comes from the runtime, can change during a run, and is always at least one.
     */
    static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
