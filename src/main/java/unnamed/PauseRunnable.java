package unnamed;

/**
 * Waits the given milliseconds on the thread that runs it, pacing a sprite's frames.
 */
public class PauseRunnable implements Runnable {
    public final SpritePosition sprite;
    public final int mseconds;

    public PauseRunnable(SpritePosition sprite, int mseconds) {
        this.sprite = sprite;
        this.mseconds = mseconds;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(mseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
