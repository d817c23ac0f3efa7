package unnamed;

/**
 * Which colour picker a chosen colour comes from: the id its screen opened it with.
 */
public class ColorOption {
    public final int pickerId;

    public ColorOption(int pickerId) {
        this.pickerId = pickerId;
    }

    public int getPickerId() {
        return pickerId;
    }
}
