package mark;

/**
 * Told where a mark picture was saved; an empty path means the save failed.
 */
public interface SaveListener {
    void onSaved(String savedPath);
}
