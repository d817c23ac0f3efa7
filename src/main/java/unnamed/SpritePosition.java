/*
 * Holds a fixed point and draws a four-frame effect there. A static frame counter in
 * AnimationState is shared by every instance, and each draw call shows one of four bitmaps from
 * Activity_EditImage and moves the counter on.
 */
package unnamed;

import android.graphics.Canvas;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

public class SpritePosition {

    /**
     * Set once in the constructor and never changed, so a new position needs a new instance.
     */
    public final float posX;
    public final float posY;

    public SpritePosition(float posX, float posY) {
        super();
        this.posX = posX;
        this.posY = posY;
    }

    public void draw(Canvas canvas) {
        // Frames go 0→1→2→3→0 and draw effectBitmapA, B, C and D in turn. Because the counter is
        // shared, two sprites drawn in the same pass take consecutive frames: the first might draw
        // A and the second B.
        if (AnimationState.frame == 0) {
            AnimationState.frame = 1;
            canvas.drawBitmap(Activity_EditImage.effectBitmapA, this.posX,
                    this.posY, null);
            // Only frame 0 draws before pausing, while the other frames pause first and then draw.
            pause(10);
        } else if (AnimationState.frame == 1) {
            AnimationState.frame = 2;
            pause(10);
            canvas.drawBitmap(Activity_EditImage.effectBitmapB, this.posX,
                    this.posY, null);
        } else if (AnimationState.frame == 2) {
            AnimationState.frame = 3;
            pause(10);
            canvas.drawBitmap(Activity_EditImage.effectBitmapC, this.posX,
                    this.posY, null);
        } else if (AnimationState.frame == 3) {
            AnimationState.frame = 0;
            pause(10);
            canvas.drawBitmap(Activity_EditImage.effectBitmapD, this.posX,
                    this.posY, null);
        } else {
            // Any value outside 0 to 3 only calls System.gc and leaves the counter unchanged, so
            // nothing is drawn until something else resets it.
            System.gc();
        }
    }

    public float getPosY() {
        return this.posY;
    }

    public float getPosX() {
        return this.posX;
    }

    @Override
    public String toString() {
        // The text ends with a trailing separator: posX 1.5 and posY 2.0 give "1.5, 2.0, ".
        return this.posX + ", " + this.posY + ", ";
    }

    public void pause(int mseconds) {
        // Calling run rather than start executes PauseRunnable on the calling thread, so no new
        // thread begins and draw waits for it to return.
        new Thread(new PauseRunnable(this, mseconds)).run();
    }
}
