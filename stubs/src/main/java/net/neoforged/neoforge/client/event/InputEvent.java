// Stand-in for the host (NeoForge): mouse input, posted on the game bus.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
        private final double scrollDeltaY;

        /**
         * Carries only the vertical delta; NeoForge's event also gives horizontal scroll, cursor
         * position and held buttons.
         */
        public MouseScrollingEvent(double scrollDeltaY) { this.scrollDeltaY = scrollDeltaY; }

        public double getScrollDeltaY() { return scrollDeltaY; }
    }

    public abstract static class MouseButton extends InputEvent {
        public static class Post extends MouseButton {
            private final int button;
            private final int action;

            public Post(int button, int action) {
                this.button = button;
                this.action = action;
            }

            public int getButton() { return button; }
            public int getAction() { return action; }
        }
    }
}
