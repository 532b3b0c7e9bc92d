package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * A step posted after a layout pass. Kind 0: the carousel's size changed, so it drops its keylines
 * and lays out again (setting its own alignment again does both).
 */
public final class CarouselRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CarouselRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.target;
        layoutManager.setCarouselAlignment(layoutManager.getCarouselAlignment());
    }
}
