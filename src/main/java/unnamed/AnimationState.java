package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

import java.util.ArrayList;

/**
 * The art overlay: while touch is on, each touch leaves a sprite there, and every draw steps the
 * shared frame so the sprites cycle through the four effect bitmaps; once there are sprites, each
 * draw asks for the next. Art mode turns touch on, the other tools turn it off and their touches
 * pass through.
 */
public class AnimationState extends View {
    /** The next effect bitmap to draw (0 to 3), shared by every sprite. */
    public static int frame;
    /** Touch events since the effect was picked; a drag leaves a sprite on every fourth. */
    public static int counter;
    public String is_touch = "true";
    public ArrayList<SpritePosition> sprites = new ArrayList<>();

    public AnimationState(Context context) {
        super(context);
    }

    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!"true".equals(is_touch)) {
            return false;
        }
        if (counter++ % 4 == 0) {
            // centred on the finger
            sprites.add(new SpritePosition(event.getX() - Activity_EditImage.effectBitmapA.getWidth() / 2.0F,
                    event.getY() - Activity_EditImage.effectBitmapA.getHeight() / 2.0F));
            invalidate();
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (SpritePosition sprite : sprites) {
            sprite.draw(canvas);
        }
        if (!sprites.isEmpty()) {
            invalidate();
        }
    }
}
